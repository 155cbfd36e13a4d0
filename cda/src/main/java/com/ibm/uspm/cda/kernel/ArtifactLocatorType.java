/*
 * Describes one way of locating artifacts of a given artifact type and builds locator instances
 * from it. On construction a locator type registers itself with its artifact type. It keeps a bit
 * mask of flags that says which kind of locator it supports and whether it is a default, and holds
 * an optional list of argument types filled by addArgument. createLocator chooses between an
 * absolute locator over the artifact type's type container and a relative locator chained onto a
 * locator of the subclass's relative artifact type. The chosen instance must pass
 * finalizeConstruction, otherwise null is returned.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.client.IArtifactLocatorType;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.client.collections.IArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentTypeCollection;
import com.ibm.uspm.cda.kernel.utilities.Assert;
import com.ibm.uspm.cda.utilities.StringUtilities;

public abstract class ArtifactLocatorType implements IArtifactLocatorType, INamedObject
{
	/**
	 * Stays null until addArgument, getArgumentTypes or initializeArgumentTypes creates it.
	 */
	protected ArtifactArgumentTypeCollection m_argumentTypes ;
    private String m_locatorName;
	protected ArtifactType m_artifactType; 
    protected int m_iLocatorID;
    /**
     * Bit mask tested against LocatorFlags by isDefault and supportsLocatorType.
     */
    protected long m_lFlags;

	public interface LocatorFlags
	{
		static final int LOCATE_NONE = 0;					// None
		static final int LOCATE_IMMUTABLE_ID = 1;			// IS immutable identifier
		static final int LOCATE_DISPLAY_NAME = 2;			// Is display name 
		/**
		 * 5 is binary 101, the immutable-id bit plus bit 4, so a locator flagged as default
		 * identifier also passes the plain identifier test.
		 */
		static final int LOCATE_DEFAULT_IMMUTABLE_ID = 5;	// Is default immutable identifier
		/**
		 * 10 is binary 1010, the display-name bit plus bit 8, so a default display name also
		 * counts as a supported display name.
		 */
		static final int LOCATE_DEFAULT_DISPLAY_NAME = 10;	// Is default display name
	}

    /**
     * Registration with the artifact type happens inside the super call, before a subclass
     * constructor has assigned its own provider or relative type, so those fields are still unset
     * while addLocatorType runs.
     */
    public ArtifactLocatorType (int LocatorID, String locatorName, ArtifactType artifactType, long lFlags) throws Exception
    {
        m_iLocatorID = LocatorID;
        m_locatorName = locatorName;
        m_artifactType = artifactType;
        m_lFlags = lFlags;
        artifactType.addLocatorType(this);
    }

	public String getTypeName() throws Exception
	{
		if (Assert.isEnabled())
		{
	        Assert.warning(m_artifactType != null, this.getClass());
		}
		// The null check runs only when assertions are enabled; the dereference runs either way.
		return m_artifactType.getName();
	}

	public String getAdapterName() throws Exception
	{
		if (Assert.isEnabled())
		{
	        Assert.warning(m_artifactType != null, this.getClass());
		}

		TypeContainer typeContainer = m_artifactType.getTypeContainer();

		if (Assert.isEnabled())
		{
	        Assert.warning(typeContainer != null, this.getClass());
		}

		// Walks artifact type, then type container, then adapter; the container's adapter must be
		// an Adapter or the cast throws.
		Adapter adapter = (Adapter)typeContainer.getAdapter();

		if (Assert.isEnabled())
		{
	        Assert.warning(adapter != null, this.getClass());
		}
		
		return adapter.getName();
	}

    public String getName() 
    {
        return m_locatorName;
    }

    public String getKey() 
    {
        // Same unpunctuated form that ArtifactPropertyType uses for its keys.
        return StringUtilities.unpunctuate(getName());
    }

	/**
	 * Builds a new collection on every call, one argument per argument type in collection order.
	 */
	public IArtifactArgumentCollection getArguments()
		throws Exception
	{
		ArtifactArgumentCollection arguments = new ArtifactArgumentCollection();

		// Unlike getArgumentTypes this does not create the type collection, so a locator with no
		// arguments yields an empty collection.
		if (m_argumentTypes != null)
		{
			int count = m_argumentTypes.getCount();
			
			for (int i = 0 ; i < count ; i++)
			{
				ArtifactArgumentType argumentType = m_argumentTypes.getKItem(i);

				// Each argument gets its own new Object as its value.
				ArtifactArgument argument = new ArtifactArgument(argumentType, new Object());

				arguments.add(argument);
			}	
			
			return arguments;
		}
		else
		{
			
			return arguments;
		}
	}

	public ArtifactArgumentTypeCollection getArgumentTypes()
	{
		if(m_argumentTypes == null)
		{
			initializeArgumentTypes();			
		}
		
		return m_argumentTypes;
	}

	public IArtifactType locateArtifactType() throws Exception
	{
		return m_artifactType;
	}

	public ArtifactType locateKArtifactType() throws Exception 
	{
		return m_artifactType;
	}

    /**
     * Example: flags 5 give true for 0 and 1 and false for 2; flags 1 give false for every type,
     * because bit 4 is missing.
     */
    public boolean isDefault(int type) throws Exception
    {
        boolean bDefaultDN = ((m_lFlags & LocatorFlags.LOCATE_DEFAULT_DISPLAY_NAME) == LocatorFlags.LOCATE_DEFAULT_DISPLAY_NAME);
        boolean bDefaultID = ((m_lFlags & LocatorFlags.LOCATE_DEFAULT_IMMUTABLE_ID) == LocatorFlags.LOCATE_DEFAULT_IMMUTABLE_ID);

		switch (type)
		{
            case 0:		// any locator type
                return bDefaultDN || bDefaultID;
			case 1:		// immutable identifier
				return bDefaultID;
			case 2:		// display name
				return bDefaultDN;
			default:
				return false;
		}
    }

	public abstract boolean isRelative() throws Exception;
   
	/**
	 * Example: flags 10 contain bit 2, so 0 and 2 return true and 1 returns false; any type other
	 * than 0, 1 or 2 returns false.
	 */
	public boolean supportsLocatorType(
            int type) throws Exception
	{
		boolean bIsDN = ((m_lFlags & LocatorFlags.LOCATE_DISPLAY_NAME)        == LocatorFlags.LOCATE_DISPLAY_NAME);
		boolean bIsID = ((m_lFlags & LocatorFlags.LOCATE_IMMUTABLE_ID) == LocatorFlags.LOCATE_IMMUTABLE_ID);

		switch (type)
		{
			case 0:		// any locator type
				return bIsDN || bIsID;
			case 1:		// immutable identifier
				return bIsID;
			case 2:		// display name
				return bIsDN;
			default: 
				return false;
		}
	}

	public int getLocatorTypeID() throws Exception 
	{
        return m_iLocatorID;
    }

	ArtifactType getArtifactType()
	{
		return m_artifactType;
	}
	
	public final IArtifactType getRelativeArtifactType() throws Exception
	{
		return getKRelativeArtifactType();
	}

	public abstract ArtifactType getKRelativeArtifactType() throws Exception;

	/**
	 * Either overload appends to the argument types in call order and returns true unless
	 * construction throws; no check for a repeated ArgumentID is made here.
	 */
	public boolean addArgument(int ArgumentID, String artifactTypeName, ArtifactPropertyType pPropertyType, Object DefaultValue,
								boolean bRequired) throws Exception
	{
		boolean bSuccess = false;

		ArtifactArgumentType pArgumentType = new ArtifactArgumentType(m_artifactType, ArgumentID, artifactTypeName, pPropertyType,
														DefaultValue, bRequired);

		if (m_argumentTypes == null)
		{
			initializeArgumentTypes();
		}

		m_argumentTypes.add(pArgumentType);

		bSuccess = true;

		return bSuccess;
	}

	public boolean addArgument(int argumentID, String artifactTypeName, String argumentName, int dataTypeId,
							   int semanticDataType, long maxSize, Object defaultValue, boolean bRequired) throws Exception
	{
		boolean bSuccess = false;

		ArtifactArgumentType pArgumentType = new ArtifactArgumentType(m_artifactType, argumentID, artifactTypeName, argumentName,
														dataTypeId, semanticDataType, maxSize, defaultValue, bRequired);

		if(m_argumentTypes == null)
		{
			initializeArgumentTypes();			
		}

		m_argumentTypes.add(pArgumentType);

		bSuccess = true;

		return bSuccess;
	}

	/**
	 * An absolute subclass returns null here, so it goes straight to createAbsoluteLocator.
	 */
	public ArtifactLocator createLocator(int eLocatorType) throws Exception
	{	
		ArtifactLocator pLocatorInstance = null;

		ArtifactType pRelativeArtifactType = getKRelativeArtifactType();

		if(pRelativeArtifactType != null)
		{
			// A relative type equal to its own artifact type yields null instead of a locator.
			if(pRelativeArtifactType != m_artifactType)
			{
				ArtifactLocator contextLocator = pRelativeArtifactType.createKLocator(eLocatorType, true);

				if (contextLocator != null)
				{
					// The context locator for the containing type becomes the parent of the new
					// relative locator.
					pLocatorInstance = createRelativeLocator(contextLocator);
					
					// null if the adapter refused to finalize construction
				}
				else
				{
					// the locator of the containing type could not be resolved,
					// so no locator is created
				}
			}
			else
			{	
				pLocatorInstance = null;
				// a locator type cannot be relative to its own artifact type
			}
		}
		else
		{
			pLocatorInstance = createAbsoluteLocator();
		}

		return pLocatorInstance;
	}

	/**
	 * Returns null when finalizeConstruction reports false.
	 */
	public ArtifactLocator createRelativeLocator(ArtifactLocator contextLocator)
										throws Exception
	{
		ArtifactLocator locatorInstance = null;

		locatorInstance = new RelativeLocator(this, contextLocator);

		if (locatorInstance.finalizeConstruction(false) == false)
		{
			locatorInstance = null;
		}

		return locatorInstance;
	}

	/**
	 * The absolute locator is anchored on the type container of this locator's artifact type.
	 */
	public ArtifactLocator createAbsoluteLocator()
										throws Exception
	{
		ArtifactLocator locatorInstance = null;
		ArtifactType partifactType = getArtifactType();
		TypeContainer typeContainer = partifactType.getTypeContainer();

		locatorInstance = new AbsoluteLocator(this, typeContainer);

		if (locatorInstance.finalizeConstruction(false) == false)
		{
			// adapter rejected the locator instance
			locatorInstance = null;
		}

		return locatorInstance;
	}

	/**
	 * Repeated calls keep the existing collection and its contents.
	 */
	void initializeArgumentTypes()
	{
		if(m_argumentTypes == null)
		{
			m_argumentTypes = new ArtifactArgumentTypeCollection();			
		}
	}

	Object getContainer()
	{
		return m_artifactType;
	}

    public long getFlags() 
	{
		return m_lFlags;
	}

	/**
	 * Takes effect at once for later isDefault and supportsLocatorType calls.
	 */
	public void setFlags(long flags)
	{
		m_lFlags = flags;
	} 
	
}
