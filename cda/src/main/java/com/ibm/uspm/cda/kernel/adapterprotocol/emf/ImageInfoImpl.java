package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import com.ibm.uspm.cda.kernel.adapterprotocol.emf.adapterframework.ImageInfo;

/**
 * Implementation of the ImageInfo interface
 */
public class ImageInfoImpl implements ImageInfo
{
	protected String m_targetFileName;
	protected int    m_width;
	protected int    m_height;
	protected int	 m_unitsPerInch;
  
	/**
     * Constructor.  Sets up this structure without resolution or dimensions.
     * @param targetFileName The name of result file--do not include any file extensions.
     */
	public ImageInfoImpl( String targetFileName )
	{
		m_targetFileName = targetFileName;
		// Width and height start at 0, meaning no dimensions, until the setters are called.
		m_width = 0;
		m_height = 0;
		// Default resolution is 1000 units per inch, as the setUnitsPerInch documentation states.
		m_unitsPerInch = 1000;
	}
  
	/** 
     * Get the name of the target file.
     * @return The name of the target file.
     */
	public String getTargetFileName()
	{ 
		return m_targetFileName;
	}
	
	/** 
     * Specifies the width of the output image.  
     * @param width The width of the output image.  
     */ 
	public void setWidth (int width)
	{ 
		// No range check; zero or negative values are stored as given, as in the other setters.
		m_width = width;
	}
  
   /**
     * Specifies the height of the output image.  
     * @param height The height of the output image.  
     */
   	public void setHeight(int height)
  	{ 
  		m_height = height;
  	}
 
 	/** 
     * Set units per inch of the result file.  Default is 1000 units/inch.
     * @param ppi The number of units per inch for the result file. 
     */
   	public void setUnitsPerInch(int ppi)
  	{ 
  		m_unitsPerInch = ppi;
  	}
}
