package com.ibm.uspm.cda;

import com.ibm.rjcb.RJCBUtilities;
import com.ibm.uspm.cda.kernel.Session;

import java.io.File;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Plug-in activator; the constructor stores the single instance that getDefault returns, so static
 * helpers need it to have been constructed.
 */
public class CdaPlugin extends AbstractUIPlugin implements IStartup {

	// The shared instance.
	private static CdaPlugin plugin;
	// Resource bundle.
	private ResourceBundle resourceBundle;

	// The name used to register CDA_COM as an OLE Automation Server.
	private static String SERVER_NAME = "CDA_COM_Server";

	// Set once the COM server has been registered as running.
	private boolean bServerIsRunning = false;
	
	// Preference key for enabling SoDA
	public static final String P_BOOLEAN_ENABLE_SODA = "enableSoDA";

	/**
	 * The constructor.
	 */
	public CdaPlugin() {

		// Tells CDA that it is running as an Eclipse plugin.
		Session.setIsRunningInEclipse(true);

		// Save the instance of this plugin as a static data member for access in other parts
		// of the code. 
		plugin = this;

		// Initialize the resource bundle by obtaining the default based on the runtime locale.  If for
		// some reason we can't load it, set it to a null value, but don't die...
		try {
			// A missing bundle leaves resourceBundle null, and getResourceString then falls back
			// to returning the key.
			resourceBundle = ResourceBundle
					.getBundle("com.ibm.uspm.cda.CdaPluginResources");

		} catch (MissingResourceException x) {
			resourceBundle = null;
		}
	}

	public void registerJavaCOMServer() {
		if (!bServerIsRunning) {
			// The class loader and CDA directory are handed to Session before the registration is
			// queued, so they are already set when it runs.
			setCustomClassLoader();
			setCDAAdapterLocation();

			// Registration runs later on the UI thread, and the flag is set only after
			// registerRunningServer returns without throwing.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					try {
						// Inside the anonymous Runnable, this is the Runnable, so its class's
						// loader is the one passed.
						RJCBUtilities.registerRunningServer(SERVER_NAME,
								this.getClass().getClassLoader(), true);

						// If no exception thrown, set running server flag.
						bServerIsRunning = true;
						
					} catch (Throwable t) {
						// Registration failures are reported; the server stays not running.
						System.out.println("Exception in CdaPlugin.registerJavaCOMServer: " + t);
					}
				}
			});
		}
	}

	public void unregisterJavaCOMServer
	()
	{
		// Unregistration is queued only after an earlier registration succeeded.
		if( bServerIsRunning )
		{
			Display.getDefault().asyncExec(new Runnable() 
			{
				public void run()
				{ 
					try
					{
						RJCBUtilities.unregisterRunningServer(SERVER_NAME);
						bServerIsRunning = false;
					} 
					catch( Throwable t )
					{
						// Unregistration failures are ignored.
					}
				} ;  
			});
		}
	}


	/**
	 * Returns the plug-in root as an absolute file-system path; FileLocator.toFileURL may extract
	 * a packed bundle first. Returns null if there is no bundle or the conversion fails.
	 */
	private String getCDADirectory
	()
	{
		String filePath=null;
		try
		{
			// Get the bundle associated with this plug-in
			Bundle myBundle = getBundle();
			if( myBundle != null )
			{
				// Now get the URL in order to transform it to a File
				URL url = FileLocator.toFileURL( myBundle.getEntry( "/" ) );
				File f = new File(url.getFile());
				filePath = f.getAbsolutePath();
			}
		}
		catch( Exception e )
		{
			// Failures are ignored; null is returned.
		}


		return filePath;
	}

	private void setCustomClassLoader
	()
	{
		ClassLoader myClassLoader = this.getClass().getClassLoader() ;
		Session.setCustomClassLoader( myClassLoader );
	}

	private void setCDAAdapterLocation
	()
	{
		String directory = getCDADirectory();
		Session.setCDADirectory(directory);
	}
	
	public boolean isSoDAPreferenceEnabled()
	{
		boolean result = false;
		
		try
		{
			result = getDefault().getPreferenceStore().getBoolean(P_BOOLEAN_ENABLE_SODA);
		}
		catch (Exception e)
		{
			// On failure SoDA is treated as disabled.
			System.out.println("Exception in CdaPlugin.isSoDAPreferenceEnabled: " + e);
		}
		
		return result;
	}

	/**
	 * This method is called upon plug-in activation
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);

		// The default must be stored before it is read, so an unset preference reads as true and
		// the server is registered.
		setPreferenceStoreDefaults();
		
		boolean enableSoDA = isSoDAPreferenceEnabled();
		if (enableSoDA)
		{
			registerJavaCOMServer();
		}
	} 
	
	private void setPreferenceStoreDefaults()
	{
		IPreferenceStore store = getDefault().getPreferenceStore();
		store.setDefault(P_BOOLEAN_ENABLE_SODA, true);
	}

	// This method is called when the plug-in is stopped
	public void stop(BundleContext context) throws Exception
	{
		super.stop (context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static CdaPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the string from the plugin's resource bundle, or 'key' if not
	 * found.
	 */
	public static String getResourceString(String key) {
		// Throws NullPointerException if no plug-in instance has been constructed yet.
		ResourceBundle bundle = CdaPlugin.getDefault().getResourceBundle();
		try {
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/**
	 * Returns the plugin's resource bundle,
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	public void earlyStartup() {

	}

}
