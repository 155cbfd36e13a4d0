/*
 * Resolves the value of one artifact property for a Java adapter, either by asking the adapter
 * object for a dynamic property or by calling a no-argument getter through reflection. The
 * constructor fixes the dynamic and override flags, and callPropertyMethod uses them to choose
 * where the value comes from. The reflected Method is looked up on the first non-dynamic call and
 * kept for later calls.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java_old;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterObject;
import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RSEKernelException;

import java.lang.reflect.Method;

public class JavaArtifactPropertyType extends ArtifactPropertyType
//=======================================================================================================================
{
  // Cached Method Data
  private Method            m_method;
  /**
   * When true, the getter is looked up on the adapter object by the derived name "getProperty"
   * plus the property name, and m_methodName is not used.
   */
  private boolean           m_bOverride;
  private String            m_methodName;
  /**
   * Passed on unchanged to getDynamicProperty for dynamic properties.
   */
  private Object            m_propertyCallbackData;

  //-------------------------------------------------------------------------------------------------------------------
  public JavaArtifactPropertyType(  ArtifactType      artifactType,
                                    String            propertyName,
                                    String            keyName,
                                    int               dataTypeId,
                                    int               semanticDataType,
                                    long              maxSize,
                                    boolean           bDynamic,
                                    boolean           bOverride,
                                    String            methodName,
                                    Object            propertyCallbackData) throws Exception
  //-------------------------------------------------------------------------------------------------------------------
  {
    super(  artifactType,
            propertyName,
            keyName,
            dataTypeId,
            semanticDataType,
            maxSize,
            bDynamic,
            true);

    // Of the four flag combinations, only dynamic without override is rejected, so every dynamic
    // type is also an overridden one.
    if( bDynamic && !bOverride )
    {
      throw new Exception("Invalid Property Type Flags");
    }

    m_bOverride = bOverride;
    m_methodName = methodName;
    m_propertyCallbackData = propertyCallbackData;
  }


  //-------------------------------------------------------------------------------------------------------------------
  public Object callPropertyMethod(JavaArtifact artifact) throws Exception
  //-------------------------------------------------------------------------------------------------------------------
  {
    Object invocationTarget = null;

    // Dynamic properties skip reflection entirely, so m_method is never set for them.
    if( isDynamicType() )
    {
      IAdapterObject ao = artifact.getAdapterObject();
      return ao.getDynamicProperty(this.getClassID(), getPropertyID(), getName(), m_propertyCallbackData);
    }

    if( isOverriddenProperty() )
    {
      // Overridden properties read from the adapter object, and all others read from the product
      // object.
      invocationTarget = artifact.getAdapterObject();
    }

    else
    {
      invocationTarget = artifact.getProductObject();
    }

    if( m_method==null )
    {
      if( isOverriddenProperty() )
      {

        // For a property named "Size" this looks up "getPropertySize" with no parameters;
        // getDeclaredMethod searches only the runtime class itself, not its superclasses.
        m_method = invocationTarget.getClass().getDeclaredMethod("getProperty"+getName(), null);

        if ( m_method == null )
        {
          throw new RSEKernelException(
            274,
            new Object[]  {
                            getArtifactType().getName(),
                            getName(),
                            "getProperty"+getName()
                          });
        }
      }
      else
      {
        // The configured method name is used as given, also with no parameters.
        m_method = invocationTarget.getClass().getDeclaredMethod(m_methodName, null);

        if ( m_method == null )
        {
          throw new RSEKernelException(
            274,
            new Object[]  {
                            getArtifactType().getName(),
                            getName(),
                            m_methodName
                          });
        }
      }
    }

    // Called with no arguments, and any exception from the getter reaches the caller wrapped by
    // reflection.
    return m_method.invoke(invocationTarget, null);
  }

  //-------------------------------------------------------------------------------------------------------------------
  public boolean isOverriddenProperty()
  //-------------------------------------------------------------------------------------------------------------------
  {
    return m_bOverride;
  }
}
