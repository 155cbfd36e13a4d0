/*
 * Resolves, by reflection, the product-object method that serves a named relationship of a Java
 * artifact type, and caches it for reuse. getMethod looks up a method named "getRelated" plus the
 * relationship name, taking one IAdapterObjectResultSet, and caches it in m_method.
 * callRelationshipMethod and isFilteredMethod share that cached Method, so isFilteredMethod
 * depends on getMethod having run first.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterObjectDataSource;
import com.ibm.uspm.cda.adapterinterfaces.kernel.IAdapterObjectResultSet;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RSEKernelException;
import com.ibm.uspm.cda.kernel.RelationshipType;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

import java.lang.reflect.Method;

public class JavaRelationshipType extends RelationshipType
{
    /**
     * Resolved from the first artifact's product-object class and then reused for every later
     * artifact passed to getMethod or callRelationshipMethod.
     */
    private Method m_method;
    private boolean m_filtered;
    
	private Object m_relationshipCallbackData;	
	
	public JavaRelationshipType(	ArtifactType pParentArtifactType,
									String RelationshipName,
									int eCategory,
									int eCardinality,
									int iRelatedArtifactTypeID,
									boolean bDynamic,
                                    boolean bOverride,
									Object relationshipCallbackData
								) throws Exception
	{
		super(	pParentArtifactType,
				RelationshipName,
				eCategory,
				eCardinality,
				iRelatedArtifactTypeID,
				bDynamic );

		m_relationshipCallbackData = relationshipCallbackData;
	}

	/**
	 * For a relationship named "Children", this looks for
	 * getRelatedChildren(IAdapterObjectResultSet). getDeclaredMethod sees only methods declared on
	 * that exact class, not inherited ones.
	 */
	public Method getMethod( JavaArtifact artifact ) throws Exception
	{
		final String METHOD_PREFIX = "getRelated";

        Object invocationTarget = null;

		if ( m_method == null )
		{
			invocationTarget = artifact.getProductObject();
			
	        try
	        {
	        m_method = invocationTarget
	                .getClass()
	                .getDeclaredMethod(

	                        METHOD_PREFIX + getName(),
	                        new Class[] { IAdapterObjectResultSet.class });
	        }
	        catch ( NoSuchMethodException e )
	        {
	            // A missing method is turned into null so that the shared check below reports it
	            // as kernel error 279.
	            m_method = null;
	        }
		}
        
		if ( m_method == null )
        {
            CDATrace.Trace(-1,-1,"Invocation Target is "+invocationTarget,this.getClass());
            // Passes the artifact type name, then the relationship name twice, as the message
            // arguments.
            throw new RSEKernelException( 279 ,new Object[] {getArtifactType().getName(),getName(),getName()});
        }

        return m_method;
	}

	public IAdapterObjectDataSource callRelationshipMethod( JavaArtifact artifact ) throws Exception
	{
	    Object invocationTarget = null;

        invocationTarget = artifact.getProductObject();
        
        if (m_method == null) 
        {
            // If the method is missing, getDeclaredMethod throws NoSuchMethodException, which this
            // method does not catch as getMethod does.
            m_method = invocationTarget.getClass().getDeclaredMethod(
                    "getRelated" + getName(),
                    new Class[] { IAdapterObjectResultSet.class });
        }
        
        if ( m_method == null )
        {
            throw new RSEKernelException( 279 ,new Object[] {getArtifactType().getName(),getName(),getName()});
        }
        else
        {
        	// not yet supported
        	throw new RSEKernelException("Direct Relationships not implemented");
        }	
	}
	
	/**
	 * Throws until a Method has been cached by getMethod or callRelationshipMethod.
	 */
	public boolean isFilteredMethod() throws Exception
	{
		if ( m_method == null )
		{
			throw new RSEKernelException("Class usage error.  Must call getMethod() first.");
		}
		
		return m_filtered;
	}
}
