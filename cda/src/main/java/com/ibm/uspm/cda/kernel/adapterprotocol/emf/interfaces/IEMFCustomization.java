package com.ibm.uspm.cda.kernel.adapterprotocol.emf.interfaces;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * <p><b>Purpose:</b> EMF object customization interface</p>
 *
 */
public interface IEMFCustomization {
	
	/**
	 *  get the underlying EMFObject
	 */
	public EObject getEObject(); 
	
	/**
	 * set the underlying EMFObject
	 * @param obj
	 */
	public void setEObject(EObject obj);

};
