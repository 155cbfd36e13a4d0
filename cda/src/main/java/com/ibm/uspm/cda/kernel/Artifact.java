package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IArtifactFilter;
import com.ibm.uspm.cda.client.IArtifactGUI;
import com.ibm.uspm.cda.client.IArtifactGraphicsFormatType;
import com.ibm.uspm.cda.client.IArtifactLocator;
import com.ibm.uspm.cda.client.IArtifactLocatorType;
import com.ibm.uspm.cda.client.IArtifactPersist;
import com.ibm.uspm.cda.client.IArtifactPropertyType;
import com.ibm.uspm.cda.client.IArtifactSort;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.client.IHotSpotMap;
import com.ibm.uspm.cda.client.IRelationshipSelection;
import com.ibm.uspm.cda.client.IRelationshipType;
import com.ibm.uspm.cda.client.collections.IArtifactCollection;
import com.ibm.uspm.cda.client.collections.IArtifactPropertyCollection;
import com.ibm.uspm.cda.client.collections.IArtifactTypeCollection;
import com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactProxy;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactLocatorTypeCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactPropertyCollection;
import com.ibm.uspm.cda.kernel.collections.providers.ICollectionProvider;
import com.ibm.uspm.cda.kernel.utilities.Assert;
import com.ibm.uspm.cda.kernel.utilities.CDAMessage;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;
import com.ibm.uspm.cda.kernel.utilities.CDATraceInterface;
import com.ibm.uspm.cda.kernel.utilities.CommonTrace;
import com.ibm.uspm.cda.kernel.utilities.ResourceFile;
import com.ibm.uspm.cda.utilities.StringUtilities;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Base class for all Artifact Implementations.
 */
public abstract class Artifact extends TypeContainer implements IArtifact, IArtifactPersist,
                                                                IArtifactGUI, INamedObject, IArtifactProxy 
{
	/**
	 * The Adapter of this Artifact.
	 */
	protected Adapter m_adapter;
	
    /**
     * The Artifact Type of this Artifact. It is replaced by the context type in setContextArtifact().
     */
    private ArtifactType m_artifactType;
    
    /**
     * The active TypeContainer for this Artifact, assigned at construction.
     */
    private TypeContainer m_contextTypeContainer;
    
    /**
     * The Artifact with the context (active TypeContainer) for this Artifact.
     */
    private Artifact m_contextArtifact;
    
    /**
     * The set of ArtifactProperties assoicated with this Artifact.
     */
    private ArtifactPropertyCollection m_properties;
    
    /**
     * The set of locator arguments associated with this artifact.
     */
    private ArtifactArgumentCollection m_arguments;

    /**
     * List of zero or more registered ROTKeys associated with this artifact.
     */
    private ArrayList m_ROTKeyList;

    /**
     * Create an instance of an Artifact of the specified type.
     * @param adapter The Adapter that this instance of the Artifact is associated with.
     * @param artifactType The Artifact Type that defines the implementation type of this Artifact.
     * @param contextTypeContainer The TypeContainer that will be asked to return it's
     *                  active TypeContainer.
     * @param args The set of location Artifact Arguments.
     */
	public Artifact(Adapter adapter, ArtifactType artifactType, 
                     TypeContainer contextTypeContainer, ArtifactArgumentCollection args) 
                                                                    throws Exception
	{
		// Initialize the class members:
		m_adapter = adapter;
        // This type is provisional. setContextArtifact replaces it with the type registered under
        // the same name in the context TypeContainer.
        m_artifactType = artifactType;
		
        // Determine the active-typecontainer, and store it.
		//  this is the TypeContainer that this instance of an
		//  ArtifactType is using within the context of it's hierarchical
		//  parent artifacts.
        m_contextTypeContainer = contextTypeContainer.getActiveTypeContainer();
		
        // Arguments are stored only for ROT-registered types. For any other type m_arguments stays
        // null, and getArgumentValue always returns null.
        if (m_artifactType.isROTRegistered() && args != null)
        {
            // Attach all of our locator arguments to the artifact.
            addLocatorArguments(args);
        }
    }


    /**
     * Perform any finalization for this Artifact.
     */
    public void finalize() throws Exception
    {
        // All recorded ROT keys are released only for ROT-registered types. This mirrors the
        // constructor, which keeps locator arguments only for such types.
        if (getKType().isROTRegistered())
        {
		    revokeFromROT();
        }
    }


	/// <summary>
	/// Find the parent artifact of this artifact.
	/// </summary>
    public abstract Artifact getParentArtifact () throws Exception;

	/// <summary>
	/// Find the parent artifact of this artifact.
	/// </summary>
	public final IArtifact getParent () throws Exception
	{
		// This delegates to getParentArtifact, so subclasses decide which parent chain the locator
		// search walks.
		return getParentArtifact ();
	}

	/// <summary>
	/// Create a relative locator that may be used to re-locate this artifact within
	/// this parent artifact type container
	/// </summary>
    /// <param name="locatorType">The type of locator to return (ArtifactBase.FullName,
    /// ArtifactBase.ShortName...)</param>
    public IArtifactLocator createLocator(int locatorType) throws Exception
	{
        // bCheckSubclasses is false for this artifact's own type. Only the parent lookups in the
        // search pass true.
        ArtifactLocator locator = findBestDefaultLocator(locatorType, false);
        if (locator == null)
        {
            return null;
        }

        // The message is built only when tracing is enabled.
        if (CommonTrace.isEnabled())
        {
            String msg = CDAMessage.getMessageString(
                "com.ibm.uspm.cda.resources.CDAKernel",
                ResourceFile.getResourceCodeString(248), 
                new Object[] {locator.getArtifactReference(2)});

            CommonTrace.Trace(
                CDATraceInterface.catLocator, 
                5, 
                msg, 
                "createLocator");
        }

        // Return the default locator:
        return (IArtifactLocator) locator;
	}

    public IArtifactLocator createLocatorEx(IArtifactLocatorType pkLocatorType,
                                            IArtifactLocator pkContextLocator)
                                                            throws Exception
    {
        // The ArtifactType knows how to create the locator:
        ArtifactLocator specificLocator = (ArtifactLocator) m_artifactType.createLocatorEx(pkLocatorType, pkContextLocator);

        // Attach the locator to this artifact:
        specificLocator.attachToArtifact(this);

        // Unlike createLocator, this message is built and traced on every call.
        String msg = CDAMessage.getMessageString(
            "com.ibm.uspm.cda.resources.CDAKernel",
            ResourceFile.getResourceCodeString(248), 
            new Object[] {specificLocator.getArtifactReference(2)});

        CDATrace.Trace(
            16, 
            4, 
            msg, 
            this.getClass());

        return specificLocator;
    }


	/**
	 * The search order is: relative to the nearest parent, then relative to farther ancestors,
	 * then absolute. It returns null if the type is missing or no default locator type fits.
	 */
	private ArtifactLocator findBestDefaultLocator(int locatorType, 
                                                   boolean bCheckSubclasses)
                                                                throws Exception
    {
        // Obtain our ArtifactType:
        ArtifactType pkArtifactType = getKType();
        if (pkArtifactType == null)
        {
            return null;
        }

        // Get the collection of default locator types from the ArtifactType:
        ArtifactLocatorTypeCollection kLocatorTypes = new ArtifactLocatorTypeCollection();
        pkArtifactType.getDefaultLocatorTypes(locatorType, kLocatorTypes, bCheckSubclasses);


        //
        //  Start the search for the best default locator type to use:
        //

        if (kLocatorTypes.getCount() > 0)
        {
            // Check to see if we can find a possible default locator type with an artifact locator
            //  relative to a parent of this artifact, or else an absolute one:
            ArtifactLocator pkLocator = 
                findBestDefaultLocatorUsingLocatorTypes(locatorType, kLocatorTypes);
            if (pkLocator != null)
            {
                return pkLocator;
            }
        }


        return null;    // no default path found...
    }

	
	/// <summary>
	/// Find the locator object that will locate this artifact within the hierarchy of it's
	/// parent artifacts. When a match is made; ArtifactLocators may then be created by the
	/// ArtifactType 
	/// </summary>
    /// <param name="LocatorType">The type of locator to return (ArtifactBase.FullName,
    /// ArtifactBase.ShortName...)</param>
    /// <param name="kLocatorTypes">The set of possible locators to use.</param>
	private ArtifactLocator findBestDefaultLocatorUsingLocatorTypes (
                                                int LocatorType, 
                                                ArtifactLocatorTypeCollection kLocatorTypes)
                                                                throws Exception
    {
        // Search up our parent-artifact list:
        Artifact pkParent = (Artifact) getParent();
        ArtifactType pkParentType = null;
        ArtifactLocator pkParentLocator;
        ArtifactLocatorType pkLocatorType;
        ArtifactType pkRelativeArtifactType;
        ArtifactLocator pkLocator;

        // Walk the ancestors nearest first. For each parent, the locator types are tried in
        // collection order. The first relative type that fits that parent and yields a locator
        // wins, so the order of the collection decides which locator is returned.
        while (pkParent != null)
        {
            pkParentType = pkParent.getKType();

            // Search through each possible locator type for the first one available:
            int count = kLocatorTypes.getCount();
            for (int lTypeID = 0; lTypeID < count; lTypeID++)
            {
                pkLocatorType = kLocatorTypes.getKItem(lTypeID);

                if (pkLocatorType.isRelative())
                {
                    // Relative to parent artifact?
                    pkRelativeArtifactType = pkLocatorType.getKRelativeArtifactType();
                    // A relative locator type fits when its relative type is the parent's type
                    // itself (compared by reference) or a type the parent's type derives from.
                    if ((pkRelativeArtifactType == pkParentType) ||
                        pkParentType.isDerivedFrom(pkRelativeArtifactType))
                    {
                        // The parent's own locator is found by recursing with bCheckSubclasses set
                        // to true. Each relative match therefore walks further up the chain, and
                        // the cost grows with the depth of the hierarchy.
                        pkParentLocator = pkParent.findBestDefaultLocator(LocatorType, true);
                        if (pkParentLocator != null)
                        {
                            // We can create this locator type relative to the parent locator!
                            pkLocator = pkLocatorType.createRelativeLocator(pkParentLocator);
                            if (pkLocator != null)
                            {
                                // Attach the locator to this artifact:
                                pkLocator.attachToArtifact(this);
                                return pkLocator;       // success!
                            }
                        }
                    }
                }
            }

            // No relative locator could be built against this parent, so the search moves one
            // level up.
            pkParent = (Artifact) pkParent.getParent();
        }


        // Try to make this artifact bare, using possible default locator types:
        int count = kLocatorTypes.getCount();
        // Absolute locator types are tried only after every ancestor has failed. Relative types
        // are skipped here because no parent is left to anchor them.
        for (int lTypeID = 0; lTypeID < count; lTypeID++)
        {
            pkLocatorType = kLocatorTypes.getKItem(lTypeID);

            if (! pkLocatorType.isRelative())
            {
                // Absolute locator?
                pkLocator = pkLocatorType.createAbsoluteLocator();
                if (pkLocator != null)
                {
                    // Attach the locator to this artifact:
                    pkLocator.attachToArtifact(this);
                    return pkLocator;
                }
            }
        }


        // couldn't find a match:
        return null;
	}
	

    /**
     * Get the Adapter this Artifact was created from.
     * @return This Artifact's Adapter.
     */
    public Adapter getKAdapter()
    {
        return m_adapter;
    }


    
    /**
     * Get the default CDA path that can re-locate this object.
     * @param locatorType The type of locator to use.
     * @returns The path, or null if no default locator was found.
     */
    public String getDefaultArtifactReference(int locatorType) throws Exception
    {
        // Search for a locator of the correct type:
        ArtifactLocator pkLocator = findBestDefaultLocator(locatorType, false);
        if (pkLocator == null)
        {
            return null;
        }

        return pkLocator.getArtifactReference(locatorType);
    }
    

	/**
	 * The description of this Artifact.
	 */
    public final String getDescription() throws Exception
    {
        // Ask for the value of the Description property type,
        //  an empty string is returned if no property
        //  exists with this type:
        ArtifactType artifactType = getKType();
        ArtifactPropertyType propertyType = 
            artifactType.getDescriptionPropertyType();
        if (propertyType == null)
        {
            // An empty string means the type defines no description property. That is different
            // from a missing value.
            return "";
        }

        // Unlike getName, exceptions from reading the value propagate to the caller.
        return getPropertyValue(propertyType).toString();
    }


    public IArtifactGUI getGUI() throws Exception
    {
        // This artifact serves as its own GUI object.
        return this;
    }

    public IHotSpotMap getHotSpotMap() throws Exception
    {
        return null;
    }

    /**
     * The name of the Artifact.
     * @return The name of the Artifact, an empty string if the Artifact does not have a name property,
     *         or null if the name could not be read.
     */
    public final String getName ()
	{
        ArtifactType artifactType = getKType();
        try
        {
            ArtifactPropertyType propertyType = 
                artifactType.getNamePropertyType();
            if (propertyType == null)
            {
                return "";
            }
    		// Any exception raised here, including one from toString on a null value, is caught
    		// below and makes getName return null.
    		return getPropertyValue(propertyType).toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
	}

   
    /**
    * Get a unique key for this Artifact.
    * @return The key.
    */
    public String getKey()
    {
        // The default implementation is the unpunctuated name.
        //  Descendants should override getKey() if
        //  this is not the situation they desire.
        return StringUtilities.unpunctuate(getName());
    }
    
    public IArtifactPersist getPersist() throws Exception
    {
        // This artifact serves as its own persistence object.
        return this;
    }
    
    /**
     * Get the read-only Property Collection for the Artifact.
     * @return The given Artifact's Property Collection.
     */
    public final IArtifactPropertyCollection getProperties() throws Exception
	{
    	return (IArtifactPropertyCollection) getKProperties();
	}


    /**
     * Get the read-only Property Collection for the Artifact.
     * @return The given Artifact's Property Collection.
     */
	public final ArtifactPropertyCollection getKProperties() throws Exception
	{
		// The collection is built once and then reused. When there is no type, null is returned
		// without caching, so the next call tries again.
		if (m_properties == null)
		{
            ArtifactType artifactType = getKType();
            if (artifactType == null)
            {
                // No type information is available for this artifact:
                return null;
            }
            m_properties = new ArtifactPropertyCollection();
            artifactType.loadPropertyCollection(this, m_properties);
        }

		return m_properties;
	}

    /**
     * Get all of the Properties of this Artifact's inheritance tree.
     * @return The given Artifact's Property Collection plus derived artifact property types.
     */
	public final ArtifactPropertyCollection getKAllProperties() throws Exception
	{
		// Get the set of properties for this type.
        ArtifactType artifactType = getKType();
        // A new collection is built on every call; nothing is cached here.
        ArtifactPropertyCollection allProperties = new ArtifactPropertyCollection();
        artifactType.loadAllPropertyCollection(this, allProperties);

		return allProperties;
	}

    /**
     * Get the Property Value of the given Property Type.
     * @param type The Property Type.
     * @return The value of the Property, or null if this Type of Property does not exist.
     */
	public abstract Object getPropertyValue(IArtifactPropertyType type)
                                                            throws Exception;


    public IArtifactTypeCollection getRegisteredTypes() throws Exception
    {
        return (IArtifactTypeCollection) getArtifactTypes();
    }

    /**
     * Re-declares the artifact types if this artifact supports dynamic type registration,
     * and reloads this artifact's type.
     */
    public void doDynamicTypeRegistration() throws Exception
    {
        if (supportsDynamicTypeRegistration())
        {
            declareArtifactTypes();
            
            // Reload us:
            m_artifactType = findArtifactType(m_artifactType.getName());
        }
    }
    
    /**
     * Get a related collection provider for the given type and filter.
     * @param relationshipType The type of the relationship.
     * @param filter The filter to apply to this artifact.
     * @param sort The sorter by which to sort these related artifacts.
     * @return The collection provider.
     */
    public abstract ICollectionProvider getRelatedArtifactProvider(RelationshipType relationshipType,
                                                                      ArtifactFilter filter,
                                                                      ArtifactSort sort)
                                                                    throws Exception;




    /**
     * Get all of the Relationships of the given type from the Artifact.
     * @param relationshipType The Relationship Type.
     * @param filter The Artifact Filter.
     * @param sort The Sorter.
     * @return The Artifact Collection.
     */
    public final IArtifactCollection getRelatedArtifacts(
                                        IRelationshipType relationshipType,
                                        IArtifactFilter   filter,
                                        IArtifactSort     sort)
                                                    throws Exception
    {
        return (IArtifactCollection) getKRelatedArtifacts((RelationshipType) relationshipType, (ArtifactFilter) filter, (ArtifactSort) sort);
    }

    /**
     * Get all of the Relationships of the given type from the Artifact.
     * @param relationshipType The Relationship Type.
     * @param filter The Artifact Filter.
     * @param sort The Sorter.
     * @return The Artifact Collection, or null on any error.
     */
	public final ArtifactCollection getKRelatedArtifacts(RelationshipType relationshipType,
                                                     ArtifactFilter   filter,
                                                     ArtifactSort     sort)
                                                     				throws Exception
	{
        // Every failure is printed and turned into a null result. Callers must check for null
        // rather than expect an exception.
        try
        {
            // The type of the artifacts on the other side of this relationship:
            ArtifactType relatedArtifactType = relationshipType.getKRelatedArtifactType();

            ICollectionProvider provider = getRelatedArtifactProvider(relationshipType,
                                                                      filter, sort);
            ArtifactCollection collection;

            // We cannot optimize this select if there is a filter:
            if (filter != null)
            {
                // Select all relationships of this type and filter them here:
                Iterator iterator = provider.getIterator();
                // With a filter, all related artifacts are pulled from the provider here and only
                // those that pass are copied in.
                collection = new ArtifactCollection();
                collection.setContainedArtifactType(relatedArtifactType);

                while (iterator.hasNext())
                {
                    // Select this artifact?
                    Artifact currentArtifact = (Artifact) iterator.next();

                    if (currentArtifact != null && filter.artifactApplies(currentArtifact))
                    {
                        collection.add(currentArtifact);
                    }
                }

                // Done populating this collection:
                return collection;
            }
            else
            {
                // No filter, there is nothing to check on:
                collection = new ArtifactCollection(provider);
                collection.setContainedArtifactType(relatedArtifactType);

                return collection;
            }
        }
        catch (Exception e)
        {
            // This text names another class; it is only a diagnostic label.
            System.out.println("EMFArtifact.getRelatedArtifacts() " + e);
            e.printStackTrace();
            return null;
        }
	}




	/**
     * Get all of the Relationships of the given type from the Artifact.
     * @param pRelationshipSelection The Relationship Type Selections.
     * @param pFilter The Artifact Filter.
     * @param pSort The Sorter.
     * @return Always null; selection-based lookup is not implemented.
     */
	public final IArtifactCollection getRelatedArtifacts(
                                        IRelationshipSelection pRelationshipSelection,
                                        IArtifactFilter   pFilter,
                                        IArtifactSort     pSort) throws Exception
    {
		// Selection-based lookup always returns null, whatever the arguments.
		return null;
	}

    /**
     * Gets the ArtifactType of this Artifact.
     */
    public final IArtifactType getType() throws Exception
    {
        return getKType();
    }

    /**
     * Gets the kernel-side ArtifactType of this Artifact. 
     */
    public ArtifactType getKType()
    {
        // A missing type only raises a warning, and null is still returned.
        if (Assert.isEnabled())
        {
            Assert.warning(m_artifactType != null,
                "Artifact does not have an Artifact Type!",
                this.getClass());
        }

        return m_artifactType;
    }

    public abstract String renderToFileImpl(ArtifactGraphicsFormatType pkGraphicsFormatType,
                                            String filename, String pszOptions) throws Exception;

    public void renderToFile(IArtifactGraphicsFormatType pGraphicsFormatType,
                             String filename)
                                                throws Exception
    {
        // Call the implementation:
        ArtifactGraphicsFormatType kFormat = (ArtifactGraphicsFormatType) pGraphicsFormatType;
        // The implementation receives an empty options string here.
        renderToFileImpl(kFormat, filename, "");
    }


    /**
     * This returns the text between the first "Path='" and the next single quote. For example,
     * "File(Path='c:\file.png')" gives "c:\file.png". There is no escaping, so a quote inside the
     * path ends it early. "Path=''" gives an empty string, not null.
     */
    private String quickHackToGetFileNameFromParameters(String parameters)
    {
        String pszToken = "Path='";
        int index = parameters.indexOf(pszToken);
        if (index == -1)
        {
            return null;
        }

        // Move to after the opening quote:
        index += pszToken.length();

        // Lookup the next single-quote:
        int nextQuote = parameters.indexOf('\'', index);
        if (nextQuote == -1)
        {
            return null;
        }
        else
        {
            // Yank out the substring name from the end:
            return parameters.substring(index, nextQuote);
        }
    }
    
    public String renderToFileEx(IArtifactGraphicsFormatType pGraphicsFormatType,
                                 String parameters)
                                                throws Exception
    {
        // Call the implementation:
        ArtifactGraphicsFormatType kFormat = (ArtifactGraphicsFormatType) pGraphicsFormatType;

        // The parameters are expected to be of the form: File(Path='c:\file.png')
        
        String fileName = quickHackToGetFileNameFromParameters(parameters);
        if (fileName == null)
        {
            throw new Exception("Artifact#renderToFileEx: No file name specified.");
        }
            
                    
        // The whole parameters string is passed on as the options, not only the extracted path.
        String formatInfoString = renderToFileImpl(kFormat, fileName, parameters);
        
        // Reconstruct the filename as a WSTURL:
        String returnInfo = "File(Path='" + fileName + "')|" + formatInfoString;
        // The result has the form "File(Path='c:\file.png')|" followed by the implementation's
        // format info.
        return returnInfo;
    }

    /**
     * Gets the parent TypeContainer of this Artifact.
     */
    public final TypeContainer getParentTypeContainer()
    {
        return m_contextTypeContainer;
    }

    /**
     * Walk up the hierarchy of the hierarchical parents of this artifact,
     * and return the first artifact that is said to be of the specified type.
     * @param pkParentType The type of parent to look for.
     * @return The parent to the Artifact.
     */
    public Artifact findParentOfType(ArtifactType pkParentType) throws Exception
    {
        int iDepth = 0;
        Artifact pkParent = getParentArtifact();
        while (pkParent != null)
        {
            iDepth++;
            
            ArtifactType pkParentArtifactType = pkParent.getKType();
            // The nearest matching ancestor is returned. The result is null when the chain ends
            // without a match.
            if (pkParentArtifactType.isSameKType(pkParentType))
            {
                return pkParent;
            }

            pkParent = pkParent.getParentArtifact();
        }

        // Not found:
        return null;
    }

    /**
     * Initialize this Artifact instance.
     */
    public final void setContextArtifact (Artifact contextArtifact) throws Exception
    {
        // Save off the context Artifact:
        m_contextArtifact = contextArtifact;
        
        // Get our current ArtifactType object from the new context. That is, we want 
        //  the ArtifactType in it's registered state from the TypeContainer-Context of this Artifact:
        ArtifactType contextArtifactType = (ArtifactType)
            m_contextTypeContainer.findArtifactType(m_artifactType.getName());

        // If the context container has no type by this name, the old type is kept and an exception
        // is thrown. m_contextArtifact has already been set at that point.
        if (contextArtifactType == null)
        {
            throw new Exception ("Error registering type " + m_artifactType.getName() + ".");
        }
        
        // Reflect the new context ArtifactType:
        m_artifactType = contextArtifactType;
    }
    
    /**
     * Get the arguments used to address this artifact.
     */
    public ArtifactArgumentCollection getArguments() throws Exception
    {
        // A new collection is returned every time. It is empty rather than null when no arguments
        // were set.
        ArtifactArgumentCollection args = new ArtifactArgumentCollection();

        // Add the locator/address for this artifact:
        if (m_arguments != null)
        {
            args.addCollection(m_arguments);
        }

        return args;
    }

    /**
     * Set the arguments for locating/addressing this Artifact from the client-side.
     */
    public void addLocatorArguments(ArtifactArgumentCollection argCollection)
                                                                throws Exception
    {
        // Replacing existing arguments is allowed, but reported:
        if (Assert.isEnabled())
        {
            // Replacing arguments only raises a warning; the new arguments are stored anyway.
            Assert.warning(m_arguments == null,
                "Replacing existing arguments for Artifact",
                this.getClass());
        }

        // A fresh collection drops any earlier arguments instead of merging with them.
        m_arguments = new ArtifactArgumentCollection ();
        m_arguments.addCollection(argCollection);
    }

    /**
     * Resolve an argument for this component by name.
     * @param strArgumentName Name of the argument to resolve.
     * @returns The value of the argument, or null if it is the named argument does not exist.
     */
    public Object getArgumentValue(String strArgumentName) throws Exception
    {
        // If a collection of arguments does not even exist, it's null:
        if (m_arguments == null)
        {
            return null;
        }

        // Get the first value with this name:
        ArtifactArgument arg = m_arguments.getFirstItem(strArgumentName);
        // Only the first argument with this name is used, so later duplicates are ignored.
        if (arg == null)
        {
            return null;
        }

        // Is this a nested argument? If it is then we cannot return anything for
        //  it:
        if (arg.getSemanticDataType() == 7)
        {
            // A nested argument gives null, just like a missing one, so callers cannot tell the
            // two apart.
            return null;
        }
        else
        {
            // Return this non-composite object:
            return arg.getValue();
        }
    }

    /////////////////////
    // 
    //  Kernel Specific Interfaces
    //


    /**
     * Get the unqalified type name, that is, the name of this Artifact's ArtifactType without
     *  qualification.
     */
    public String getTypeName()
    {
        return m_artifactType.getName();
    }


	/**
	 * Register this artifact in the RunningObjectTable under the given key, and remember
	 * the key if the registration succeeded. Keys already registered for this artifact are ignored.
	 */
    private void registerROTKey (String ROTKey) throws Exception
    {
        // The artifact is registered with the RunningObjectTable held by its own Adapter.
        RunningObjectTable pTable = getKAdapter().getRunningObjectTable();

        if (Assert.isEnabled())
        {
            Assert.warning(m_artifactType != null, this.getClass());
            Assert.warning(m_artifactType.isROTRegistered(), this.getClass());
            Assert.warning(pTable != null, this.getClass());
        }

		
    	// make sure this key was not already registered:
        if (! isROTKey(ROTKey))
        {
        	// The key is remembered only when the table accepts the registration. A refused key is
        	// never revoked later.
        	if (pTable.register(ROTKey, this))
        	{
        		if (m_ROTKeyList == null)
        		{
        			m_ROTKeyList = new ArrayList();
        		}
        		
        		m_ROTKeyList.add(ROTKey);
        	}
        }

    }


	/// <summary>
	/// Register this artifact in the RunningObjectTable under the key
	/// the table forms for it.
	/// </summary>
	public void registerInROT () throws Exception
	{
        RunningObjectTable pTable = getKAdapter().getRunningObjectTable();
        if (Assert.isEnabled())
        {
            Assert.warning(m_artifactType != null, this.getClass());
            Assert.warning(m_artifactType.isROTRegistered(), this.getClass());
            Assert.warning(pTable != null, this.getClass());
        }

		// form the ROT key for ourselves:
        String wstrKey = pTable.getKey(this); 
        // A null key from the table means nothing is registered.
        if (wstrKey != null)
        {
            registerROTKey (wstrKey);
        }
	}

	
	/// <summary>
	/// Revoke all of the keys this artifact registered in the RunningObjectTable.
	/// </summary>
	public void revokeFromROT () throws Exception
	{
        RunningObjectTable pTable = getKAdapter().getRunningObjectTable();
        if (Assert.isEnabled())
        {
            Assert.warning(m_artifactType != null, this.getClass());
            Assert.warning(m_artifactType.isROTRegistered(), this.getClass());
            Assert.warning(pTable != null, this.getClass());
        }

    	// do we have any ROTKeys?
		if (m_ROTKeyList != null)
		{
			// The key list is emptied after revoking, so the artifact may be registered again.
			int count = m_ROTKeyList.size();
			String key;
			
			for (int i = 0; i < count; i++)
			{
				key = (String) m_ROTKeyList.get(i);
				pTable.revoke(key);
			}

			m_ROTKeyList.clear();
		}
	}

    /// <summary>
    /// Find out if the given key is one of the ROTKeys registered for this object.
    /// </summary>
    /// <param name="ROTKey">The key to match to this object</param>
    /// <returns>true if the key was formed to this object. False otherwise.</returns>
    public boolean isROTKey (String ROTKey)
    {
        if (m_ROTKeyList != null)
        {
            int count = m_ROTKeyList.size();
            String wstrKey;
    		
            for (int i = 0; i < count; i++)
            {
                wstrKey = (String) m_ROTKeyList.get(i);
                // This is an exact string match. A null argument never matches.
                if (wstrKey.equals(ROTKey))
                {
                    return true;
                }
            }
    		
            return false;
        }
        else
        {
            // No key was ever registered for this object:
            return false;
        }

    }

	/**
     * Get the TypeContainer in context for this Artifact, searching the parent
     * artifacts for it if it is not yet known.
     */
    public TypeContainer getKContextTypeContainer () throws Exception
    {
        // The value set at construction is returned if present. The parent search runs only when
        // it is null, and its result is cached.
        if (m_contextTypeContainer != null)
        {
            return m_contextTypeContainer;
        }
        
        m_contextTypeContainer = searchForKContextTypeContainer ();
        
        return m_contextTypeContainer;
    }
    

    /**
     *  Search over the parent typecontainers of this artifact, if any, and return
     *  the available type container.
     */
    public TypeContainer searchForKContextTypeContainer () throws Exception
    {
        // We need to search the chain of Artifactes that this one is in for a
        //  match of an artifact that is also an active TypeContainer.
        
        Artifact pkParent = this;
        
        // The search starts with this artifact, so an artifact that is itself an active
        // TypeContainer is its own context.
        while (pkParent != null)
        {
            if (pkParent.isActiveTypeContainer())
            {
                return pkParent;
            }

            pkParent = pkParent.getParentArtifact();
        }

        // The parent TypeContainer was not found, leaving no more options but to
        //  return the Adapter.
        return m_adapter;
    }

	/**
	 * Get the Property Value of the given Property Type.
	 * @param cdaPropertyID The Property Type ID (IDs from the database).
	 * @return The value of the Property, or null if this property does not exist or was not accessible.
	 */
	public Object getPropertyValue(int cdaPropertyID)
	{
        try 
        {
            ArtifactPropertyType propType;
            // Any failure in looking up the type or reading the value ends in the catch and
            // returns null.
            propType = m_artifactType.getPropertyType(cdaPropertyID);
            
            return getPropertyValue(propType);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
	}

    /**
     * Get the Property Value of the given Property Type.
     * @param cdaPropertyKeyName The Property Type Key name (ArtifactType.getKey ()).
     * @returns The value of the Property parsed as an int, or 0 if this property does not exist or was not accessible.
     */
    public int findPropertyValue_int(String cdaPropertyKeyName)
    {
        String strPropertyValue = findPropertyValue_String(cdaPropertyKeyName);
        if (strPropertyValue == null)
        {
            return 0;
        }
        // A missing value gives 0. Text that is not an integer, such as "12.5", throws
        // NumberFormatException to the caller, while "12" gives 12.
        return Integer.parseInt(strPropertyValue);
    }

    /**
     * Get the Property Value of the given Property Type.
     * @param cdaPropertyID The Property Type ID (IDs from the database).
     * @returns The value of the Property parsed as an int, or 0 if this property does not exist or was not accessible.
     */
    public int getPropertyValue_int(int cdaPropertyID)
    {
        String strPropertyValue = getPropertyValue_String(cdaPropertyID);
        if (strPropertyValue == null)
        {
            return 0;
        }
        // A missing value gives 0. A non-integer text throws NumberFormatException, which is not
        // caught here.
        return Integer.parseInt(strPropertyValue);
    }


    /**
     * Get the Property Value of the given Property Type.
     * @param cdaPropertyKeyName The Property Type Key name (ArtifactType.getKey ()).
     * @returns The value of the Property parsed as a double, or 0.0 if this property does not exist or was not accessible.
     */
    public double findPropertyValue_double(String cdaPropertyKeyName)
    {
        String strPropertyValue = findPropertyValue_String(cdaPropertyKeyName);
        if (strPropertyValue == null)
        {
            return 0.0;
        }
        // A missing value gives 0.0. Text such as "1e3" parses to 1000.0, and unparsable text
        // throws NumberFormatException.
        return Double.parseDouble(strPropertyValue);
    }

    /**
     * Get the Property Value of the given Property Type.
     * @param cdaPropertyID The Property Type ID (IDs from the database).
     * @returns The value of the Property parsed as a double, or 0.0 if this property does not exist or was not accessible.
     */
    public double getPropertyValue_double(int cdaPropertyID)
    {
        String strPropertyValue = getPropertyValue_String(cdaPropertyID);
        if (strPropertyValue == null)
        {
            return 0.0;
        }
        // A missing value gives 0.0. Unparsable text throws NumberFormatException, which is not
        // caught here.
        return Double.parseDouble(strPropertyValue);
    }

    /**
     * Get the Property Value of the given Property Type.
     * @param cdaPropertyKeyName The Property Type Key name (ArtifactType.getKey ()).
     * @returns The value of the Property, or null if this property does not exist or was not accessible.
     */
    public Object findPropertyValue(String cdaPropertyKeyName)
    {
        try 
        {
            ArtifactPropertyType propType;
            propType = m_artifactType.findPropertyTypeWithKeyName(cdaPropertyKeyName);            

            if (propType == null)
            {
                // This exception is caught just below. An unknown key name therefore ends as a
                // printed trace and a null result, the same as a property with no value.
                throw new Exception("Invalid property key name " + cdaPropertyKeyName + ". "
                                    + "Properties must be specified by the name of it's key "
                                    + "(ArtifactType.getKey ()).");
            }
            return getPropertyValue(propType);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Get the Property Value of the given Property Type.
     * @param cdaPropertyID The Property Type ID (IDs from the database).
     * @return The value of the Property, or null if this property does not exist or was not accessible.
     */
    public String getPropertyValue_String(int cdaPropertyID)
    {
        Object propertyValue = getPropertyValue(cdaPropertyID);
        if (propertyValue == null)
        {
            return null;
        }
        else
        {
            return propertyValue.toString();
        }
    }

    /**
     * Get the Property Value of the given Property Type.
     * @param cdaPropertyKeyName The Property Type Key name (ArtifactType.getKey ()).
     * @return The value of the Property, or null if this property does not exist or was not accessible.
     */
    public String findPropertyValue_String(String cdaPropertyKeyName)
    {
        Object propertyValue = findPropertyValue(cdaPropertyKeyName);
        if (propertyValue == null)
        {
            return null;
        }
        else
        {
            return propertyValue.toString();
        }
    }

    /**
     * Get the artifacts that this component is related to through the given relationship.
     * @param cdaRelationshipId The relationship ID to be resolved (from the database).
     * @return An iterator over the related artifacts, or null on any error.
     */
    public Iterator getRelatedArtifacts(int cdaRelationshipId)
    {
        try 
        {
            ArtifactCollection artifacts;
            RelationshipType relType;
            relType = m_artifactType.getRelationshipType(cdaRelationshipId);
            artifacts = getKRelatedArtifacts(relType, null, null);
            // If getKRelatedArtifacts returned null, this call throws. The catch below then turns
            // it into a null iterator as well.
            return artifacts.getIterator();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get the artifacts that this component is related to through the given relationship.
     * @param cdaRelationshipKeyName The relationship key name to be resolved.
     * @return An iterator over the related artifacts, or null on any error.
     */
    public Iterator getRelatedArtifacts(String cdaRelationshipKeyName)
    {
        try 
        {
            ArtifactCollection artifacts;
            RelationshipType relType;
            relType = m_artifactType.findRelationshipTypeWithKeyName(cdaRelationshipKeyName);
            artifacts = getKRelatedArtifacts(relType, null, null);
            // A null from getKRelatedArtifacts ends in the catch below, so the result is a null
            // iterator.
            return artifacts.getIterator();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

	/**
	 * Locate an Artifact using a CDA artifact reference string.
	 * @param cdaArtifactReference The reference to resolve.
	 * @return The located Artifact, or null on any error.
	 */
	public IArtifactProxy locateArtifact(String cdaArtifactReference)
	{
        // Get the session from the adapter to perform the location:
        Session mySession = m_adapter.getSession();

        // Locate it with the Session.
        try
        {
            // Resolution goes through the Adapter's Session. Any failure is printed and gives
            // null.
            return mySession.locateKArtifact(cdaArtifactReference);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
	}
}
