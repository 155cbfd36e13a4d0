package com.ibm.uspm.cda.kernel.adapterprotocol.java;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterObject;
import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RSEKernelException;

import java.lang.reflect.Method;

/**
 * Property type answered either by a reflective no-argument call or, for dynamic properties, by
 * the adapter object's getDynamicProperty().
 */
public class JavaArtifactPropertyType extends ArtifactPropertyType
{
	private Method   m_method;
	private boolean  m_bOverride;
	private String   m_methodName;
	private Object   m_propertyCallbackData;
	
	public JavaArtifactPropertyType	(	ArtifactType 	m_artifactType, 
	               			    		String 			propertyName, 
	               			    		int  		 	dataTypeId, 
	               			    		int  			semanticDataType, 
	               			    		long         	maxSize, 
	               			    		boolean 		bDynamic,
	               			    		boolean			bOverride,		//  True if the property is to be overridden by the retrieved value.  False otherwise.
           								String			methodName,		//  The method name to execute in order to obtain the value associated this property.
           								Object			propertyCallbackData)
        throws Exception
	{
		super(m_artifactType, propertyName, null, dataTypeId, semanticDataType, maxSize, bDynamic, true);
		
		//	If this is a purely dynamic property (i.e. there is no pre-defined property type)
		//  then this property must be an override property, as by definition, if a property is dynamic
		//  it is IMPOSSIBLE to add a static record for that property (i.e. it is impossible to
		//  statically declare the property) even though the property may exist in the Artifact.  
		//  Therefore, property type flags *MAY* use 'Dynamic/Override', but must never use 'Dynamic', or 'Dynamic/Non-Override'.
		if(bDynamic && !bOverride)
			throw new Exception("Invalid Property Type Flags");
		
		m_bOverride = bOverride;
		m_methodName = methodName;
		m_propertyCallbackData = propertyCallbackData;
	}

	/**
	 * A missing method surfaces as NoSuchMethodException, and an exception thrown inside the
	 * called method surfaces as InvocationTargetException. JavaArtifact.getPropertyValue() reports
	 * both as code 261.
	 */
	public Object callPropertyMethod(JavaArtifact artifact) throws Exception
	{
		Object invocationTarget = null;

		if(isDynamicType())
		{
			//	Dynamic properties are answered by the adapter object itself.
			
			//	Dynamic property types must _always_ have the override bit set to 'true'.  So we don't
			//	need to explicitly check that here.
			IAdapterObject ao = artifact.getAdapterObject();
			// The callback data given at construction is passed through unchanged.
			return ao.getDynamicProperty(getClassID(), getPropertyID(), getName(), m_propertyCallbackData);
		}
		else
		{

			//	Overridden properties are read from the adapter object through a
			//	"getProperty<Name>" method; all others from the product object.
			if(this.isOverriddenProperty())
	            invocationTarget = artifact.getAdapterObject();
	        else
	            invocationTarget = artifact.getProductObject();
			
			// The Method is cached per property type and reused for every artifact. It is looked
			// up on the runtime class of the first target, so later targets must be instances of
			// that class. Only methods declared directly on that class are found, not inherited
			// ones.
			if(null == m_method)
			{
				if(this.isOverriddenProperty())
				{
					// For a property named "Size" this looks up getPropertySize() on the adapter
					// object.
					m_method = invocationTarget.getClass().getDeclaredMethod("getProperty" + getName(), null);
					
					//	If we couldn't get the method then throw an exception
					if(m_method == null)
					{
						throw new RSEKernelException(274,new Object[]{ this.getArtifactType().getName(), this.getName(), "getProperty" + getName()});
					}
				}
				else
				{
					m_method = invocationTarget.getClass().getDeclaredMethod(m_methodName, null);
					
					//	If we couldn't get the method then throw an exception
					if(m_method == null)
					{
						throw new RSEKernelException(274,new Object[]{ this.getArtifactType().getName(), this.getName(), m_methodName});
					}
				}
			}

			// A null argument array means the method is called with no arguments.
			return m_method.invoke(invocationTarget, null);
		}
	}
	
	public boolean isOverriddenProperty()
	{
		return this.m_bOverride;
	}
	
	
}
