package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactPropertyCollection;
import com.ibm.uspm.cda.kernel.collections.ROTKeyTypeCollection;
import com.ibm.uspm.cda.kernel.utilities.Assert;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Maps ROT keys to weak references to running artifacts, so the table does not keep an artifact
 * alive. A key can outlive its artifact until it is revoked.
 */
public class RunningObjectTable
{
	//----------------------------------------------------
	// Finds the running artifact that corresponds to the locator and returns it
	//----------------------------------------------------
	public Artifact findRunningArtifact( ArtifactLocator locator ) throws Exception
	{
		// Determine the key from the locator
		String key = getKey( locator );
		
		// Try to get the object out of the table
		return findRunningArtifact( key );		
	}
    
    //----------------------------------------------------
	// Finds the running artifact registered under the key and returns it
	//----------------------------------------------------
	public Artifact findRunningArtifact( String key )
	{
		// A null or empty key never matches an entry.
		if( m_Objects.isEmpty() )
			return null;
		
		// Try to get the object out of the table
		if( (key == null) || (key.equals("")) )
			return null;

		// A reference whose artifact has been collected returns null, the same as a missing key.
		WeakReference weakObjectRef = (WeakReference)m_Objects.get( key );
		
		// Did we find it?
		if( weakObjectRef == null )
			return null;
		
		// Return the object
		return (Artifact)weakObjectRef.get();
	}

	//----------------------------------------------------
	//Add an object to the Rot table.
	//It will create a new entry if it does not aleady exist
	//----------------------------------------------------
	public boolean register( String key, 
	                         Artifact artifact ) throws Exception
	{
        // If the key is already in the table, trace it and fail
        if( findRunningArtifact( key )!=null )
            CDATrace.Trace( -1, 3, "Registering DUPLICATE ROT key ["+key+"]", getClass() );
	    // Only a live artifact counts as a duplicate; a key whose artifact has been collected is
	    // overwritten.
	    if( findRunningArtifact( key )!=null )
	        return false;

		// Must have a well-defined key!
		if( Assert.isEnabled() )
		    Assert.warning( key.length()!=0 , getClass() );
		// An empty key is rejected and nothing is stored.
		if( key.length()==0 )
			return false;
	
		// Put it in the ROT
		m_Objects.put(key, new WeakReference( artifact ) );
	
		CDATrace.Trace( 16, 3, "Registering ROT key ["+key+"]", getClass() );

		return true;  // success
	}
	
	//----------------------------------------------------
	// Remove references to an object from the ROT table
	//----------------------------------------------------
	public void revoke( String key )
	{
		CDATrace.Trace( 16, 3, "Revoking ROT key ["+key+"]", getClass() );
		// Removing a key that is not present does nothing.
		m_Objects.remove( key );
	}
	
	public void revokeAll()
	{
	    m_Objects.clear();
	}
	
	public String getKey( Artifact artifact ) throws Exception
	{
		// Collect the ROT key values from the artifact's arguments and properties;
		// if any value is missing, no key is produced
		ArtifactArgumentCollection arguments = artifact.getArguments();
		ArtifactPropertyCollection properties = artifact.getKAllProperties();
		ArtifactType artifactType = (ArtifactType)artifact.getType();
		ROTKeyTypeCollection pKeys = artifactType.getROTKeyTypes();
		int count = pKeys.getCount();

		// Returns null as soon as one argument-based key value is missing, so the artifact gets no
		// key at all.
		ArrayList keyVector = new ArrayList( count );

		// Run through the ROT keys and save the values in a string vector
		{
			for( int i = 0 ; i < count; i ++ )
			{
				ROTKeyType pKey = (ROTKeyType)pKeys.getKItem( i );

				Object keyValue = getKeyVectorValue( pKey, arguments, properties );
				
				if( keyValue == null )
					return null;
				
				keyVector.add( keyValue );
			}

			return createROTKey( keyVector, artifact.getTypeName() );
		}
		
	}
	
	public String getKey( ArtifactLocator locator ) throws Exception
	{		
		ArtifactType artifactType = (ArtifactType)locator.locateArtifactType();
		ROTKeyTypeCollection pKeyTypes = artifactType.getROTKeyTypes();
		ArtifactArgumentCollection pArguments = locator.getNormalizedLocalArguments();
		if( Assert.isEnabled() )
		{
			Assert.warning(artifactType!=null, getClass());
			Assert.warning(pKeyTypes!=null, getClass());
		}
		
		int count = pKeyTypes.getCount();
		ArrayList keyVector = new ArrayList( count );
		
		// Run through the ROT keys and save the values in a string vector
		{
			for( int i = 0 ; i < count; i ++ )
			{
				ROTKeyType pKeyType = (ROTKeyType)pKeyTypes.getKItem(i);
				// Arguments are found by position here: argument ids are 1-based, so id 1 reads
				// item 0 of the normalized list.
				ArtifactArgument pArgument = (ArtifactArgument)pArguments.getItem( pKeyType.getArgumentID()-1 );
				if( Assert.isEnabled() )
				{
					Assert.warning(pArgument!=null, getClass());
					Assert.warning(pArgument.getArgumentName().equals(pKeyType.getKeyName()), getClass());
				}

				Object vtValue;
				
				vtValue = pArgument.getValue();
				
				keyVector.add( vtValue );
			}
			
			return createROTKey( keyVector, locator.getArtifactTypeName() );
		}
	}
	
	
	public String getKey( ArtifactType artifactType,
	                      ArtifactArgumentCollection pArguments ) throws Exception
	{		
		ROTKeyTypeCollection pKeyTypes = artifactType.getROTKeyTypes();
		
		if( Assert.isEnabled() )
		{
			Assert.warning(artifactType!=null, getClass());
			Assert.warning(pKeyTypes!=null, getClass());
		}
		
		int count = pKeyTypes.getCount();
		ArrayList keyVector = new ArrayList( count );
		
		
		// Run through the ROT keys and save the values in a string vector
		for( int i = 0 ; i < count; i ++ )
		{
			ROTKeyType pKeyType = (ROTKeyType)pKeyTypes.getKItem(i);
			// This overload finds each argument by key name rather than by position.
			ArtifactArgument pArgument = (ArtifactArgument)pArguments.getArg( pKeyType.getKeyName() );
			if( Assert.isEnabled() )
			{
				Assert.warning(pArgument!=null, getClass());
				Assert.warning(pArgument.getArgumentName().equals(pKeyType.getKeyName()), getClass());
			}

			Object vtValue;
			
			vtValue = pArgument.getValue();
			
			keyVector.add( vtValue );
		}
		
		return createROTKey( keyVector, artifactType.getName() );
	}
	
	/**
	 * Example: type name "Folder" with values "root" and 3 gives "Folder;root;3". A type with no
	 * key values gives just the type name. Values are joined through their string form.
	 */
	private String createROTKey( ArrayList keyVector, String TypeName )
	{
        String strKey = TypeName;
        for(int i=0,n=keyVector.size(); i < n; i ++)
        {
            strKey += ";";
            strKey += keyVector.get( i );
        }
        return strKey;
	}

	private Object getKeyVectorValue( ROTKeyType pKey,
								     ArtifactArgumentCollection arguments,
									 ArtifactPropertyCollection properties )
	 throws Exception
	{
		Object keyValue;
		String keyName = pKey.getKeyName();

		// Get the property for the key
		if( pKey.isPropertyType() )
		{
			ArtifactProperty property;
			
			property = (ArtifactProperty)properties.getFirstItem( keyName );
			
			if( Assert.isEnabled() )
				Assert.warning(property!=null, getClass());
			
			if( property != null ) 
			{
				keyValue = property.getValue();
			}
			else
			{
				// property has no value -- set to EMPTY
			    if( Assert.isEnabled() )
			    	Assert.warning(false, getClass());

				// A missing property still yields a key, with an empty part. A missing argument
				// yields null, which cancels the whole key.
				keyValue = "";
			}
		}
		else
		{
			if (arguments != null)
			{
				ArtifactArgument argument;
				argument = (ArtifactArgument) arguments.getFirstItem(keyName);
				
				if (argument == null)
				{
					// argument has no value
					return null;
				}
				
				if( Assert.isEnabled() )
					Assert.warning(argument.getArgumentName().equals(keyName), getClass());
				
				keyValue = argument.getValue();
			}
			else
				keyValue = "";
			
		}
	
		return keyValue;

	}
	
	// INSTANCE VARIABLE DEFINITIONS
	// -----------------------------
	private HashMap m_Objects = new HashMap();
}
