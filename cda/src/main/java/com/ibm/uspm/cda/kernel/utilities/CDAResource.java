package com.ibm.uspm.cda.kernel.utilities;

import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class CDAResource 
{
  protected URL getPhysicalURL(String sRelativeURL)
  {
    if (sRelativeURL != null) {
      // A relative name resolves against this class's package; a leading "/" resolves from the
      // classpath root.
      return getClass().getResource(sRelativeURL);
    }
    return null;
  }
 
  //If no language/country is specified, the default locale is used

  public static final String CDA_KERNEL = "com.ibm.uspm.cda.resources.CDAKernel";
  
  public static int getResourceInt(String sTagName, int nDefaultVal)
  {
		return getResourceInt(CDA_KERNEL, sTagName, nDefaultVal);
  }
  
  public static int getResourceInt(String sLocalePropFilename, String sTagName, int nDefaultVal)
  {  
    int nValue = nDefaultVal;
    // The empty default marks a missing key, so a key present with an empty value also falls back
    // to nDefaultVal.
    String sValue = getResourceString(sLocalePropFilename, sTagName, "");
    if (sValue.equals("")) // ie. does not exist   
      return nDefaultVal;
    else {
      // A non-numeric value throws NumberFormatException to the caller instead of falling back to
      // the default.
      nValue = Integer.valueOf(sValue).intValue();
      return nValue;
    }
  }
  // _NLS_ - NL ready
  public static double getResourceDouble(String sTagName, double dbDefaultVal)
  {
    return getResourceDouble(CDA_KERNEL, sTagName, dbDefaultVal);
  }

  // _NLS_ - NL ready
  public static double getResourceDouble(String sLocalePropFilename, String sTagName, double dbDefaultVal)
  {
    double nValue = dbDefaultVal;
    String sValue = getResourceString(sLocalePropFilename, sTagName, "");
    if (sValue.equals("")) // ie. does not exist   
      return dbDefaultVal;

    else {
      // Parsed as a double, so the full double precision of the stored value is kept.
      nValue = Double.valueOf(sValue).doubleValue();
      return nValue;
    }
  }

  // _NLS_ - NL ready
  public static boolean getResourceBoolean(String sTagName, boolean bDefaultVal)
  {
      return getResourceBoolean(CDA_KERNEL, sTagName, bDefaultVal);
  }

  public static boolean getResourceBoolean(String sLocalePropFilename, String sTagName, boolean bDefaultVal)
  {
    boolean bValue = bDefaultVal;
    String sValue = getResourceString(sLocalePropFilename, sTagName, "");
    // Only "true" or "false" in any case are accepted; any other value, or a missing key, gives
    // the default.
    if (sValue.equalsIgnoreCase("true"))
      return true;

    else {
      if (sValue.equalsIgnoreCase("false"))
        return false;
      else
        return bValue;
    }
  }

   /**
  * Returns the value of a tag from the CDA kernel resource bundle, or the default.
  */
  public static String getResourceString(String sTagName, String sDefault)
  {
    return getResourceString(CDA_KERNEL, sTagName, sDefault);
  }


  /**
  * Returns the value of a tag from the given resource bundle in the default locale, or the default.
  */
// _NLS_ - NL ready
  public static String getResourceString(String sLocalePropFilename, String sTagName, String sDefault)
  {
	  Locale.getDefault();
	  String sTagValue = sDefault;
    try
    {
        ResourceBundle messages = ResourceBundle.getBundle(sLocalePropFilename,
                Locale.getDefault());
        // A missing bundle and a missing key both raise MissingResourceException, so both reach
        // the catch and return sDefault.
        sTagValue = messages.getString(sTagName);
        return sTagValue;
    }
    catch (MissingResourceException e)
    {
        CDATrace.Trace(4, 2, e.getMessage(), CDAResource.class);
    }
    return sDefault;
  }

    public static String getResourceString(String sTagName, String sLanguage, String sCountry, String sDefault)
    {
      return getResourceString(CDA_KERNEL, sTagName, sLanguage, sCountry, sDefault);
    }

   // _NLS_ - NL ready
   public static String getResourceString(String sLocalePropFilename, String sTagName, String sLanguage, String sCountry, String sDefault)
   {
       // Bundle lookup falls back to less specific locales and then to the default locale before
       // the base bundle.
       Locale useLocale = new Locale(sLanguage, sCountry);
  	   String sTagValue = sDefault;
       try
       {
           ResourceBundle messages = ResourceBundle.getBundle(sLocalePropFilename,
                   useLocale);
           sTagValue = messages.getString(sTagName);
           return sTagValue;
       }
       catch (MissingResourceException e)
       {
		   CDATrace.Trace(4, 2, e.getMessage(), CDAResource.class);
       }
		return sDefault;
   }
}
