/*
 * Lets native code read a locator argument collection by count, position and name.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import com.ibm.uspm.cda.kernel.ArtifactArgument;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;

public class JniLocatorArguments
{
	private ArtifactArgumentCollection m_localArguments;
	
	//  Constructor
	public JniLocatorArguments( ArtifactArgumentCollection localArguments )
	{
		m_localArguments = localArguments;
	}
	
	public int getArgumentCount()
	{
		return m_localArguments.getCount();
	}
	
	public String getArgumentName( int argumentID ) throws Exception
	{
		// argumentID is one-based: ID 1 reads item 0 of the collection.
		ArtifactArgument arg = (ArtifactArgument)m_localArguments.getKItem( argumentID - 1 );
		return arg.getArgumentName();
	}

	public Object getArgumentValue(int argumentID) throws Exception
	{
		ArtifactArgument arg = (ArtifactArgument)m_localArguments.getKItem( argumentID - 1 );
		return arg.getValue();
	}
	
	public Object findArgumentValue(String Name) throws Exception
	{
		// The first argument with the given name is taken, and its value is returned.
		ArtifactArgument arg = (ArtifactArgument)m_localArguments.getFirstItem( Name );
		return arg.getValue();
	}
	
}
