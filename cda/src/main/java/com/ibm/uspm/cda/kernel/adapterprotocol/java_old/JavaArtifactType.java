/*
 * Represents an artifact type served by a Java adapter class: it creates JavaArtifact instances
 * for adapter objects and resolves the adapter class and its constructor by reflection. The class
 * is found through the adapter's full name for m_className and cached in m_Class. The constructor
 * is then looked up on that class and cached in m_Constructor. The Class objects for the fixed
 * constructor parameters are loaded once into static fields that all instances share.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java_old;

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


	public JavaArtifactType( String name, TypeContainer typeContainer,
							 IArtifactTypeDetailRegistrationSource detailRegistrationSource,
							 String className, String productClassName)
			throws Exception
	{
		super(name,typeContainer,detailRegistrationSource);
		m_className = className;
		m_productClassName = productClassName;
	}

	/**
	* Creates a Java artifact of this type for the given adapter object.
	*
	* @return	Artifact	The new artifact.
	*/
	public Artifact createArtifact( Adapter adapter, IAdapterObject AdapterObject, TypeContainer contextTypeContainer, ArtifactArgumentCollection arguments )
			throws Exception
	{
		// A missing context type container only raises a warning, and only while assertions are
		// enabled; the artifact is created anyway.
		if (Assert.isEnabled())
		{
			Assert.warning( contextTypeContainer != null, getClass() );
		}
		return new JavaArtifact( adapter, AdapterObject,
								 this, contextTypeContainer, arguments );
	}
	public String getJavaAdapterClassName()
	{
		return m_className;
	}
	public Class getJavaAdapterClass()
			throws Exception
	{
		if (m_Class==null)
		{
			// getAdapter() must return a JavaAdapter or the cast fails. If Class.forName throws
			// ClassNotFoundException, m_Class stays null and the next call tries again.
			m_Class = Class.forName(((JavaAdapter)getAdapter()).getFullAdapterClassName(getJavaAdapterClassName()));
		}
		return m_Class;
	}
	public Constructor getJavaAdapterClassConstructor(Class[] additionalConstructArgs)
			throws Exception
	{
		// Once found, the constructor is cached and returned on every later call, whatever
		// additionalConstructArgs is then passed.
		if (m_Constructor == null)
		{
			Class[] params;
			if (additionalConstructArgs != null)
			{
				// The four fixed parameter types come first and the extra ones follow. For
				// example, two extra types give an array of six, with the extras at indices 4 and
				// 5.
				params = new Class[4 + additionalConstructArgs.length];
			}
			else
			{
				params = new Class[4];
			}
			params[0] = adapterObjectClass == null ? (adapterObjectClass = loadClass("com.ibm.uspm.cda.adapterinterfaces.IAdapterObject")) : adapterObjectClass;
			params[1] = javaArtifactTypeClass == null ? (javaArtifactTypeClass = loadClass("com.ibm.uspm.cda.kernel.adapterprotocol.java_old.JavaArtifactType")) : javaArtifactTypeClass;
			params[2] = typeContainerClass == null ? (typeContainerClass = loadClass("com.ibm.uspm.cda.kernel.TypeContainer")) : typeContainerClass;
			params[3] = artifactArgumentCollectionClass == null ? (artifactArgumentCollectionClass = loadClass("com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection")) : artifactArgumentCollectionClass;
			if (additionalConstructArgs != null)
			{
				for(int i=0; i < additionalConstructArgs.length; i++)
				{
					params[i+4] = additionalConstructArgs[i];
				}
			}
			try
			{
				// getConstructor matches only public constructors whose parameter types equal
				// params exactly and in order.
				m_Constructor = getJavaAdapterClass().getConstructor(params);
			}
			catch (NoSuchMethodException ex)
			{
				// Before the exception is rethrown, the failure is traced with the adapter class
				// name and every expected parameter type name, one per line.
				String argmessage = "";
				for (int i=0; i < params.length; i++)
				{
					argmessage += params[i].getName()+"\n";
				}
				String message = CDAMessage.getMessageString( "com.ibm.uspm.cda.resources.CDAKernel",
															  ResourceFile.getResourceCodeString(275),
															  new Object[]{getJavaAdapterClass().getName(), argmessage} );
				CDATrace.Trace( 64,
								4,
								message, getClass() );
				throw ex;
			}
		}
		return m_Constructor;
	}
	static Class
	adapterObjectClass,
	javaArtifactTypeClass,
	typeContainerClass,
	artifactArgumentCollectionClass;
	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError, so the lazy static lookups above need
	 * no checked-exception handling.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	private String m_className;
	private String m_productClassName;
	private Class m_Class;
	private Constructor m_Constructor;
}
