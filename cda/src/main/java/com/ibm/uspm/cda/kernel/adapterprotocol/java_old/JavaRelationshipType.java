/*
 * Resolves, by reflection, a method on an artifact's product object whose name is "getRelated"
 * followed by the relationship name and which takes one IAdapterObjectResultSet parameter.
 * getMethod looks the method up once and caches it in m_method, so later calls reuse the Method
 * found on the first artifact's product object class. isFilteredMethod reads that cache and so may
 * only be called after a lookup has succeeded.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java_old;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterObjectDataSource;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RSEKernelException;
import com.ibm.uspm.cda.kernel.RelationshipType;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

import java.lang.reflect.Method;

/** 
 * Object-Model Implementation of Roles (Relationship).
 */
public class JavaRelationshipType extends RelationshipType 
{

	public JavaRelationshipType(ArtifactType pParentArtifactType, String RelationshipName,
							int eCategory, int eCardinality, 
							int iRelatedArtifactTypeID, boolean bDynamic, boolean bOverride,
							Object relationshipCallbackData  )throws java.lang.Exception
	{
		super (pParentArtifactType, RelationshipName, eCategory, eCardinality, 
					iRelatedArtifactTypeID, bDynamic);
		m_relationshipCallbackData = relationshipCallbackData;
	}

	public Method getMethod(JavaArtifact artifact) throws java.lang.Exception
	{
		final String METHOD_PREFIX = "getRelated";

		Object invocationTarget = null;

		// The lookup runs only while nothing is cached; once a method is found, later calls return
		// it without touching the artifact.
		if (m_method == null)
		{
			invocationTarget = artifact.getProductObject();

			try
			{
			// getDeclaredMethod searches only the product object's own class, at any visibility,
			// and not inherited methods. The parameter class is loaded into the shared static
			// field on first use. Example: a relationship named "Children" looks for
			// getRelatedChildren(IAdapterObjectResultSet).
			m_method = invocationTarget.getClass().getDeclaredMethod(
										METHOD_PREFIX + getName(),
										(iAdapterObjectResultSetClass != null) ? iAdapterObjectResultSetClass : 
											(iAdapterObjectResultSetClass = classForName("com.ibm.uspm.cda.adapterinterfaces.kernel.IAdapterObjectResultSet")));
			}
			catch (NoSuchMethodException e)
			{
				// A missing method leaves the cache empty, so the lookup is retried on the next
				// call, and control falls through to error 279 below.
				m_method = null;
			}
		}

		if (m_method == null)
		{
			// Traces the product object whose class lacked the method, then raises error 279 with
			// the artifact type name and the relationship name.
			CDATrace.Trace(-1, -1, "Invocation Target is " + invocationTarget, this.getClass());
			throw new RSEKernelException(279,new Object[] { getArtifactType().getName(), getName(), getName()});
		}

		return m_method;
	}

	/**
	 * The signature of this method will need to change depending on how we
	 * really store direct relationships defined via XML.
	 * TODO
	 */
	public IAdapterObjectDataSource callRelationshipMethod(JavaArtifact artifact) throws java.lang.Exception
	{
		Object invocationTarget = null;

		invocationTarget = artifact.getProductObject();

		if (m_method == null)
		{
			// Unlike getMethod, a missing method here propagates NoSuchMethodException directly
			// instead of raising error 279.
			m_method = invocationTarget.getClass().getDeclaredMethod(
										"getRelated" + getName(),
										(iAdapterObjectResultSetClass != null) ? iAdapterObjectResultSetClass : 
											(iAdapterObjectResultSetClass = classForName("com.ibm.uspm.cda.adapterinterfaces.kernel.IAdapterObjectResultSet")));
		}

		if (m_method == null)
		{
			throw new RSEKernelException(279,new Object[] { getArtifactType().getName(),
						getName(), getName()});
		}
		else
		{
			throw new RSEKernelException("Direct Relationships not implemented");
		}
	}

	public boolean isFilteredMethod() throws Exception
	{
		// m_method is non-null only after getMethod or callRelationshipMethod has found the
		// method, so this check enforces that call order.
		if (m_method == null)
		{
			throw new RSEKernelException("Class usage error.  Must call getMethod() first.");
		}
		else
		{
			return m_filtered;
		}
	}

	private Method		m_method;
	private boolean		m_filtered;
	//Not used right now
	private Object		m_relationshipCallbackData;
	static Class iAdapterObjectResultSetClass;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so a class
	 * can be loaded inline inside an argument expression without a try block.
	 */
	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
