/*
 * Looks up localized strings in a ResourceBundle by numeric message ID, turning ID n into the key
 * IDS_MSG_ID_n. The default-locale bundle is loaded once, in the constructor. A missing key is
 * traced as a resource warning and replaced by the caller's default, and the typed getters and
 * getMessageString build on getResourceString.
 */
package com.ibm.uspm.cda.kernel.utilities;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class represents POJO implementation of the
 * Resource file
 */
public class ResourceFile
{
    private String m_resourceFileName;
    private ResourceBundle m_defaultResourceBundle;
    
    public ResourceFile(String resourceFileName) 
    {
        m_resourceFileName = resourceFileName;
        Locale.getDefault();
        // getBundle throws MissingResourceException if no bundle with this base name exists, so
        // construction fails at once.
        m_defaultResourceBundle = ResourceBundle.getBundle(resourceFileName, Locale.getDefault());
    }
    
    
    public int getResourceInt(int iResourceID, int nDefaultVal)
    {
        // A missing key gives the empty default, which maps to nDefaultVal; a non-numeric value
        // throws NumberFormatException.
        String sValue = getResourceString(iResourceID, "");
        if( sValue.equals(""))
            return nDefaultVal;
        else {
            Integer val = Integer.valueOf( sValue );
            return val;
        }
    }

    
    public double getResourceDouble(int iResourceID, double dbDefaultVal)
    {
        String sValue = getResourceString(iResourceID, "");
        if( sValue.equals(""))
            return dbDefaultVal;
        else {
            // Parsed as double, so full double precision is kept.
            Double doubleval = Double.valueOf(sValue);
            double val = doubleval.doubleValue(); 
            return val;
        }
    }
    
    
    public boolean getResourceBoolean(int iResourceID, boolean bDefaultVal)
    {
        String sValue = getResourceString(iResourceID, "");
        if( sValue.equalsIgnoreCase("true") )
            return true;
        else if( sValue.equalsIgnoreCase("false")) 
            return false;
        else
            return bDefaultVal;
            
    }

    
    public String getResourceString(int iResourceID, String sDefault) 
    {
      String sTagName = getResourceCodeString(iResourceID);
      String sTagValue = sDefault;
      try {
        // Only MissingResourceException is caught. The warning is written only when CDATrace is
        // enabled and its mask and level allow resource warnings.
        sTagValue = m_defaultResourceBundle.getString(sTagName); 
      }
      catch (MissingResourceException e) {
        //value wasn't found
        CDATrace.Trace(CDATraceInterface.RESOURCE_BIT, CDATraceInterface.WARNING_LEVEL_NUM, e.getMessage(), getClass());
        return sDefault;
      }
      return sTagValue;
    }
    
    
    public String getResourceString(int iResourceID, String sLanguage, String sCountry, String sDefault)  
    {
        String sTagName = getResourceCodeString(iResourceID);
        Locale useLocale = new Locale(sLanguage, sCountry);
        ResourceBundle messages;
        String sTagValue = sDefault;
        try {
          // The bundle is loaded on each call. getBundle falls back to more general locales, so a
          // missing exact match for sLanguage and sCountry is not itself an error.
          messages = ResourceBundle.getBundle(m_resourceFileName, useLocale);
          sTagValue = messages.getString(sTagName);
        }
        catch (MissingResourceException e) {
          //value wasn't found
        CDATrace.Trace(CDATraceInterface.RESOURCE_BIT, CDATraceInterface.WARNING_LEVEL_NUM, e.getMessage(), getClass());
          return sDefault;
        }
        return sTagValue;
    }
    

    public static String formatMessage(String msgFormat, Object[] params) {
        String result = msgFormat;
        // format parameters into string, if any
        if (params!=null)
            result = MessageFormat.format(msgFormat,params);
        return result;
    }

    /**
     * An unknown ID gives an empty format and so an empty result. With null params, the text is
     * returned unformatted, so quotes and braces stay as written.
     */
    public String getMessageString(int iResourceID, Object[] params) 
    {
      String result = "";
      String format = getResourceString(iResourceID, ""); 
      result = formatMessage(format, params);
      return result;
    }


    /**
     * For example, code 42 gives the key IDS_MSG_ID_42.
     */
    public static String getResourceCodeString(int code) {
    	return "IDS_MSG_ID_"+code;
    }
    
}
