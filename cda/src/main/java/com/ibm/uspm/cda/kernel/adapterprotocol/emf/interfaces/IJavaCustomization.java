package com.ibm.uspm.cda.kernel.adapterprotocol.emf.interfaces;

/**
 * 
 * <p><b>Purpose:</b> java object customization interface</p>
 *
 */
public interface IJavaCustomization {
	
	/**
	 * get the underlying java object
	 */
	public Object getObject(); 
	
	/**
	 * set the underlying java object
	 * @param obj
	 */
	public void setObject(Object obj);

};
