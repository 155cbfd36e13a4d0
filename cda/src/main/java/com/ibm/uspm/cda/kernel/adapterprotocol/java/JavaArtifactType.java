/*
 * Describes an artifact type whose behaviour comes from a Java adapter class and creates
 * JavaArtifact instances for it. The adapter class is resolved by name through the owning
 * JavaAdapter and cached. Its public constructor is then located by reflection and also cached.
 * That constructor takes IAdapterObject, JavaArtifactType, TypeContainer and
 * ArtifactArgumentCollection, followed by any extra argument types the caller supplies.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterObject;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeDetailRegistrationSource;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.utilities.Assert;
import com.ibm.uspm.cda.kernel.utilities.CDAMessage;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;
import com.ibm.uspm.cda.kernel.utilities.ResourceFile;

import java.lang.reflect.Constructor;

public class JavaArtifactType extends ArtifactType

{
	private String				m_className;
	private String				m_productClassName;
	
	private Class					m_Class;
	private Constructor				m_Constructor;

	/**
	 * Parameter classes are loaded on first use and shared by all artifact types.
	 */
	static Class	adapterObjectClass;             
	static Class	javaArtifactTypeClass;          
	static Class	typeContainerClass;             
	static Class	artifactArgumentCollectionClass;

	
	public JavaArtifactType(	String 									name, 
								TypeContainer 							typeContainer, 
								IArtifactTypeDetailRegistrationSource	detailRegistrationSource, 
								String 									className, 
								String 									productClassName) throws Exception
	{
		super(name, typeContainer, detailRegistrationSource );
		
		m_className = className;
		m_productClassName = productClassName;
	}
	

	
	public Artifact createArtifact(Adapter adapter, IAdapterObject adapterObject, TypeContainer contextTypeContainer, ArtifactArgumentCollection arguments) throws Exception
	{
		if(Assert.isEnabled()){
			// A null context container only raises an assertion warning when assertions are
			// enabled; the artifact is still created.
			Assert.warning(contextTypeContainer != null, this.getClass());
		}
		
		return new JavaArtifact(adapter, adapterObject, this, contextTypeContainer, arguments);
	}
	
	
	public String getJavaAdapterClassName()
	{
		return m_className;
	}
	


	public Class getJavaAdapterClass() throws Exception
	{
		if(m_Class == null)
		{
			// Throws ClassCastException unless the owning adapter is a JavaAdapter; the name is
			// expanded by getFullAdapterClassName before loading, and the loaded class is kept for
			// later calls.
			m_Class = Class.forName(((JavaAdapter)this.getAdapter()).getFullAdapterClassName(getJavaAdapterClassName()));
		}
		
		return m_Class;
	}
	


	/**
	 * Only the first call's additionalConstructArgs take effect; later calls return the cached
	 * constructor whatever they pass.
	 */
	public Constructor getJavaAdapterClassConstructor(Class[] additionalConstructArgs) throws Exception
	{
		if(m_Constructor == null)
		{
			Class[] params;
			if(additionalConstructArgs != null)
			{
				// For example, two extra argument types give an array of six, with the extras
				// placed at indexes 4 and 5 after the four fixed types.
				params = new Class[4 + additionalConstructArgs.length];
			}
			else
			{
				params = new Class[4];
			}
			
			//	The adapter class must have a public constructor taking
			//	(IAdapterObject, JavaArtifactType, TypeContainer, ArtifactArgumentCollection),
			//	followed by any additional constructor argument types.

			params[0] = (adapterObjectClass == null             ? (adapterObjectClass             = loadClass("com.ibm.uspm.cda.adapterinterfaces.IAdapterObject")) : adapterObjectClass);
			params[1] = (javaArtifactTypeClass == null          ? (javaArtifactTypeClass          = loadClass("com.ibm.uspm.cda.kernel.adapterprotocol.java.JavaArtifactType")) : javaArtifactTypeClass);
			params[2] = (typeContainerClass == null             ? (typeContainerClass             = loadClass("com.ibm.uspm.cda.kernel.TypeContainer")) : typeContainerClass);
			params[3] = (artifactArgumentCollectionClass == null? (artifactArgumentCollectionClass= loadClass("com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection")) : artifactArgumentCollectionClass);

			if(additionalConstructArgs != null)
			{
				for(int i = 0; i < additionalConstructArgs.length; i++)
				{
					params[i + 4] = additionalConstructArgs[i];
				}
			}
			

			try
			{
				// getConstructor matches public constructors only, with parameter types exactly in
				// this order.
				m_Constructor = getJavaAdapterClass().getConstructor(params);
			}
			catch(NoSuchMethodException ex)
			{
				// Builds one line per parameter type name, so the traced message lists the full
				// expected signature before the exception is rethrown unchanged.
				String argmessage = "";
				
				for(int i = 0; i < params.length; i++)
				{
					argmessage = argmessage + params[i].getName() + "\n";
				}
				
				String message = CDAMessage.getMessageString(
									"com.ibm.uspm.cda.resources.CDAKernel", 
									ResourceFile.getResourceCodeString(275),
									new Object[]{this.getJavaAdapterClass().getName(), argmessage }
									 );
				CDATrace.Trace(
									64, 4, 
									message, this.getClass()
									);
				throw ex;
			}
		}
		
		return m_Constructor;
	}
	
	
	/**
	 * Converts ClassNotFoundException into NoClassDefFoundError, so a missing kernel class fails
	 * as an Error.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError( ex.getMessage() );
		}
	}
	
}
