package com.ibm.uspm.cda.kernel.adapterprotocol.emf.adapterframework;

/**
 * 
 * <p><b>Purpose:</b> interface for receiving image information</p>
 *
 */
public interface ImageInfo {

	/**
	 * Returns the name of the file that is the target of rendering
	 */
	public String getTargetFileName();
	
	/**
	 * Sets the width in pixels of the image
	 * @param width
	 */
	public void setWidth(int width);
	
	/**
	 * Sets the height in pixels of the image
	 * @param height
	 */
	public void setHeight(int height);
	
	/**
	 * Sets number of units moved per inch (the dpi used in rendering).
	 * @param dpi
	 */
	public void setUnitsPerInch(int dpi);
	
};
