/*
 * Lets native code fill in and run an ArtifactLocator. It reads the argument count, argument IDs
 * and target type name, sets argument values by ID or by name, then finds a running artifact or
 * locates one. The result comes back wrapped in a JniArtifactSink so the native side can get its
 * adapter handle.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactArgument;
import com.ibm.uspm.cda.kernel.ArtifactLocator;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;

public class JniLocatorSink
{
	private ArtifactLocator m_locator;
	
	//  Constructor
	public JniLocatorSink( ArtifactLocator pLocator )
	{
		m_locator = pLocator;
	}
	
	public int getArgumentCount()
	{
		return m_locator.getArgumentCount();		
	}
	
	public int getArgIndex( String ArgName ) throws Exception
	{
		return m_locator.findArgumentID( ArgName );
	}
	
	public String getTypeName() throws Exception
	{
		return m_locator.getArtifactTypeName();
	}
	
	public void setArgValueByIndex(int ArgumentID, Object ArgumentValue) throws Exception
	{
		// Values are set on the locator's own argument collection, found by ID here and by first
		// matching name in setArgValueByName.
		ArtifactArgumentCollection locatorArguments = m_locator.getKArguments();
		ArtifactArgument argument = locatorArguments.findArgument( ArgumentID );
		argument.setValue( ArgumentValue );
	}
	
	public void setArgValueByName(String ArgumentName, Object ArgumentValue)throws Exception
	{
		ArtifactArgumentCollection locatorArguments = m_locator.getKArguments();
		ArtifactArgument argument = locatorArguments.getFirstItem( ArgumentName );
		argument.setValue( ArgumentValue );
	}
	
	public JniArtifactSink findRunningArtifact() throws Exception
	{
		Artifact artifact = m_locator.findRunningArtifact();
		// A null result stays null rather than becoming a sink around nothing.
		if ( artifact == null )
			return null;
		return new JniArtifactSink(artifact);
	}
	
	public JniArtifactSink locateArtifact() throws Exception
	{
		Artifact artifact = m_locator.locateKArtifact();
		if ( artifact == null )
			return null;
		return new JniArtifactSink(artifact);
	}

}
