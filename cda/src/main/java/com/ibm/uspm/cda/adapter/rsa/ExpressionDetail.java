/*
 * Carries an expression's language and body strings, fixed at construction and returned unchanged
 * by both getters, which ignore their EObject argument.
 */
package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.uspm.cda.kernel.adapterprotocol.emf.interfaces.IEMFCustomization;

import org.eclipse.emf.ecore.EObject;

public class ExpressionDetail implements IEMFCustomization
{
	String ExpressionLanguage;
	String ExpressionBody;
    
	public ExpressionDetail(String Language, String Body) 
	{
		ExpressionLanguage = Language;
		ExpressionBody = Body;
	}
	
	public String getLanguage( EObject ignored ) 
	{
        return ExpressionLanguage;
	}

	public String getBody( EObject ignored ) 
	{
 		return ExpressionBody;
	}

	/**
	 * No backing model object exists, so getEObject returns null and setEObject does nothing.
	 */
	public org.eclipse.emf.ecore.EObject getEObject() 
	{ return null;}
	public void setEObject(org.eclipse.emf.ecore.EObject thisObject)
	{ }
	 
}
