/*
 * Loads a Java properties file once, during construction, and serves typed lookups over it with
 * caller-supplied defaults. If the file is absent, nothing is loaded and every lookup returns its
 * default. Read errors are printed, not thrown. The numeric getters parse the stored text and
 * throw NumberFormatException on non-numeric values.
 */
package com.ibm.uspm.cda.kernel.utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertySettingsFile extends Properties 
{
	
	private String m_propertiesFileName;

	
	public PropertySettingsFile(String propertiesFileName)
	{
		m_propertiesFileName = propertiesFileName;
		initialize();

	}
	
	
	private void initialize()
	{
		File propertiesFile = new File(m_propertiesFileName);
		if ( propertiesFile.exists() )
		{
		  // try-with-resources closes the stream even when load fails.
		  try (InputStream inputStream = new FileInputStream(propertiesFile))
		  {
		    load(inputStream);
		  }
		  catch(FileNotFoundException e)
		  {
			e.printStackTrace();
		  }
		  catch (IOException e)
		  {
		    e.printStackTrace();
	      }
	    }
	}
	
	public String getPropertyValue(String propertyName, String defaultValue)
	{
		return super.getProperty(propertyName, defaultValue);
	}
	
	public String getPropertyValue(String propertyName)
	{
		return getPropertyValue(propertyName, "");
	}

	public int getIntPropertyValue(String propertyName, int nDefaultVal)
	{
		String sValue = getPropertyValue(propertyName, "");
		// An absent key and a key set to an empty string both count as missing and yield
		// nDefaultVal.
		if( sValue.equals(""))
			return nDefaultVal;
		else {
		    Integer val = Integer.valueOf( sValue );
			return val;
		}
	}

	public double getDoublePropertyValue(String propertyName, double dbDefaultVal)
	{
		String sValue = getPropertyValue(propertyName, "");
		if( sValue.equals(""))
			return dbDefaultVal;
		else {
			// Parsed as double, so full double precision is kept.
			Double doubleval = Double.valueOf(sValue);
			double val = doubleval.doubleValue(); 
			return val;
		}
	}
	
	public boolean getBooleanPropertyValue(String propertyName, boolean bDefaultVal)
	{
		String sValue = getPropertyValue(propertyName, "");
		// Any text other than true or false, ignoring case, returns bDefaultVal rather than false.
		if( sValue.equalsIgnoreCase("true") )
			return true;
		else if( sValue.equalsIgnoreCase("false")) 
			return false;
		else
			return bDefaultVal;
			
	}
	
	

}
