package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgument;
import com.ibm.uspm.cda.client.IArtifactArgument;
import com.ibm.uspm.cda.kernel.utilities.Assert;
import com.ibm.uspm.cda.utilities.StringUtilities;

/**
** This class encapsulates an argument to a logical method.  It allows
** the logical method to expose values to its interface that have
** semantic meaning to the logical method and may be needed for further
** processing.
**
*/
public class ArtifactArgument implements IArtifactArgument, ILocatorArgument, INamedObject
    {
    /**
    ** Creates an argument of the given argument type holding the given value.<br>
    */
    public ArtifactArgument(ArtifactArgumentType pArgumentType, Object Value) throws Exception
        {
        m_argumentType = pArgumentType;
        // The value goes through setValue, so an overriding setValue in a subclass also runs here,
        // before that subclass's own fields are initialized.
        setValue(Value);
        }

    /**
    ** Creates an argument that has only a name and no argument type.
    **
    */
    public ArtifactArgument(String strArgumentName, Object Value) throws Exception
        {
        m_argumentType = null;        
        m_strArgumentName = strArgumentName;
        setValue(Value);
        }

    /**
    ** Creates an argument of the given argument type holding an artifact value.
    **
    */
    public ArtifactArgument(ArtifactArgumentType pArgumentType, Artifact pArtifact) throws Exception
        {
        // m_strArgumentName is left null, as the argument type supplies the name.
        // m_Value also stays null.
        m_argumentType = pArgumentType;
        m_artifactValue = pArtifact;
        if (Assert.isEnabled())
            {
            Assert.warning(m_artifactValue != null, "m_artifactValue != null", this.getClass());
            }
        }

    
    ///////////
    // Common Code for Exposed CLIENT Interface of the class
    //////////

    // IArtifactArgument implementation

    // Documentation inherited from client interface definition.
    public String getArgumentName()
        {
        // An argument built with only a name reports that name. Once an argument type is set, the
        // type supplies the name.
        if (m_argumentType == null)
            return(m_strArgumentName);            
        else
            return m_argumentType.getArgumentName();
        }

    public String getName()
        {
        return getArgumentName();
        }

    public String getKey()
        {
        return StringUtilities.unpunctuate(getName());
        }

    // Documentation inherited from client interface definition.
    public String getArtifactTypeName() throws Exception
        {
        if (m_argumentType == null)
            return("");            
        else
            return m_argumentType.getArtifactTypeName();
        }

    // Documentation inherited from client interface definition.
    public String getDataType() throws Exception
        {
        if (m_argumentType == null)
            return("String");
        else
            return m_argumentType.getDataType();
        }

    // Documentation inherited from client interface definition.
    public int getDataTypeId() throws Exception
        {
        if (m_argumentType == null)
            return(5);
        else
            return m_argumentType.getDataTypeId();
        }
        
    // Documentation inherited from client interface definition.
    public Object getDefaultValue() throws Exception
        {
        // A new Object is made on each call, so two default values from typeless arguments are
        // never the same reference.
        if (m_argumentType == null)
            return(new Object());
        else
            return m_argumentType.getDefaultValue();
        }

    // Documentation inherited from client interface definition.
    public boolean getRequired() throws Exception
        {
        // An argument without an argument type is always reported as required.
        if (m_argumentType == null)
            return(true);
        else
            return m_argumentType.getRequired();
        }

    // Documentation inherited from client interface definition.
    public int getSemanticDataType() throws Exception
        {
        if (m_argumentType == null)
            return(0);
        else
            return m_argumentType.getSemanticDataType();
        }

    // Documentation inherited from client interface definition.
    public Object getValue() throws Exception
        {
        return m_Value;
        }

    /**
    ** Returns the value as a string, or null if there is no value.
    **
    */
    public String getStringValue() throws Exception
      {      
      // A missing value yields null rather than the text "null".
      if (m_Value == null)
         return null;
      else 
         return m_Value.toString();
      }

    // Documentation inherited from client interface definition.
    public void setValue(Object pValue) throws Exception
        {
        m_Value = pValue;
        }


    ///////////
    // Non Exposed Kernel Methods
    //////////
    public Artifact getArtifactValue()
        {
        return m_artifactValue;
        }

    public void setArtifactValue(Artifact pArtifact) throws Exception
        {
        // pArtifact must not be null. Its type must match getValueArtifactType(). On a mismatch
        // RSEKernelException(50) is thrown and the stored artifact is left unchanged.
        ArtifactType pArtifactType = (ArtifactType) pArtifact.getType();
        ArtifactType pArgumentArtifactType = this.getValueArtifactType();
        if (pArtifactType.isSameType(pArgumentArtifactType))
            this.m_artifactValue = pArtifact;
        else
            throw new RSEKernelException(50);
        }
    
    public void setArgumentType(ArtifactArgumentType pArgumentType)
      {
      // The stored name is cleared because the type now supplies the name. If null is set here
      // later, getArgumentName returns "", not the earlier name.
      m_argumentType = pArgumentType;
      m_strArgumentName = "";
      }

    public ArtifactArgumentType getArgumentType()
      {
      return m_argumentType;
      }
      
    public ArtifactType getValueArtifactType() throws Exception
      {
      // The stored artifact's own type takes precedence. With neither an artifact value nor an
      // argument type, dereferencing m_argumentType throws NullPointerException.
      if (m_artifactValue != null)
         return (ArtifactType) m_artifactValue.getType();
      else
         return m_argumentType.getValueArtifactType();
      }


    ///////////
    // Instance Variables
    //////////
    protected ArtifactArgumentType m_argumentType;
    
    /**
    ** Name used when there is no argument type.
    */
    protected String m_strArgumentName;
    protected Object m_Value;
    protected Artifact m_artifactValue;
    }
