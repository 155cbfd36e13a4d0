/*
 * Eclipse UI plugin that, when its bundle starts, defaults the "enableSoDA" preference to true
 * and, if it is on, registers a running COM server under a fixed name through RJCB. Registration
 * first hands the plugin's class loader and install directory to Session, then posts the RJCB call
 * to the display thread. A flag records the server state, so unregistering before any successful
 * registration does nothing. The constructor marks Session as running in Eclipse and stores the
 * shared instance that the static helpers use.
 */
package com.ibm.uspm.cda;

import com.ibm.rjcb.RJCBUtilities;
import com.ibm.uspm.cda.kernel.Session;

import java.io.File;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class CdaPlugin extends AbstractUIPlugin implements IStartup {
	
	//The shared instance
	private static CdaPlugin plugin;
	
	//Resource bundle.
	private ResourceBundle resourceBundle;
	
	// Name under which the COM server is registered
	private static String SERVER_NAME = "CDA_COM_Server";
	
	// check if CDA COM Server is running or not
	private boolean bServerIsRunning = false;	
	
	public CdaPlugin() {
		super();
		Session.setIsRunningInEclipse(true);
		// getDefault and getResourceString read this field, so they work only after the plugin has
		// been constructed.
		plugin = this;
		try {
			resourceBundle = ResourceBundle.getBundle("com.ibm.uspm.cda.CdaPluginResources");
		} catch (MissingResourceException x) {
			// With no bundle, getResourceString hands back each key unchanged.
			resourceBundle = null;
		}
	}
	
	public void registerJavaCOMServer() {
		// The flag turns true only inside the posted task, after registerRunningServer returns.
		// Calls made before that task runs each post another registration.
		if (!bServerIsRunning){
			// Both Session settings are made before the registration task is posted.
			setCustomClassLoader();
			setCDAAdapterLocation();
	
			// register com server
			Display.getDefault().asyncExec(new Runnable(){
					public void run() {
						try {
							// The class loader used here belongs to the anonymous Runnable, which
							// is loaded with this plugin's classes.
							RJCBUtilities.registerRunningServer(SERVER_NAME, this.getClass().getClassLoader(), true);
							bServerIsRunning = true;
						} catch (Throwable t) {
							getLog().log(new Status(IStatus.ERROR, getBundle().getSymbolicName(), "CDA COM server registration failed", t));
						}
					}
				}
			);
		}
	}
	
	public void unregisterJavaCOMServer() {
		if (bServerIsRunning){

			// unregister COM server
			Display.getDefault().asyncExec(new Runnable(){
					public void run() {
						try {
							RJCBUtilities.unregisterRunningServer(SERVER_NAME);
							bServerIsRunning = false;
						} catch (Throwable t) {
							//TODO: log error
						}
					}
				}
			);
		}
	}
	
	private String getCDADirectory() {
		String filePath = null;
		Bundle myBundle;
		try {
			myBundle = getBundle();
			if (myBundle != null) {
				Bundle bundle = myBundle;
				// The bundle root entry is turned into a file URL by FileLocator, then made
				// absolute. Any exception leaves the result null, and setCDADirectory receives
				// that null.
				URL url = bundle.getEntry("/");
				URL fileURL = FileLocator.toFileURL(url);
				String path = fileURL.getFile();
				File file = new File(path);
				path = file.getAbsolutePath();
				filePath = path;
			}
		} catch (Exception e) {
			// the directory stays unknown; null is returned
		}

		return filePath;
	}
	
	private void setCustomClassLoader() {
		ClassLoader myClassLoader = this.getClass().getClassLoader();
		Session.setCustomClassLoader(myClassLoader);
	}
	
	private void setCDAAdapterLocation() {
		String directory = getCDADirectory();
		Session.setCDADirectory(directory);
	}
	
	public static final String P_BOOLEAN_ENABLE_SODA = "enableSoDA";
	
	public boolean isSoDAPreferenceEnabled () {
		boolean result = false;
		try {
			// getBoolean reads the store default when no value is stored, so start sets that
			// default before this check.
			result = getDefault().getPreferenceStore().getBoolean(P_BOOLEAN_ENABLE_SODA);
		} catch (Exception e){
			System.out.println("Exception in CdaPlugin.isSoDAPreferenceEnabled: " + e);
		}
		return result;
	}

	/**
	 * Call registerJavaCOMServer() if the preference is enabled.
	 * The registration itself runs asynchronously on the display thread.
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Must run before the preference check, or an unset preference reads as false.
		setPreferenceStoreDefaults();
		if (isSoDAPreferenceEnabled()) {
			registerJavaCOMServer();
		}
	}
	
	private void setPreferenceStoreDefaults() {
		IPreferenceStore store = getDefault().getPreferenceStore();
		store.setDefault(P_BOOLEAN_ENABLE_SODA, true);
	}

	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}
	
	// Returns the shared instance (IPlugin).
	public static CdaPlugin getDefault() {
		return plugin;
	}
	
	//Returns the string from the plugin's resource bundle, or 'key' if not found.
	public static String getResourceString(String key) {
		ResourceBundle bundle =  getDefault().getResourceBundle();
		try {
			// With no bundle, or a missing key, the key is returned as is; for example, "x" yields
			// "x".
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}

	//Returns the plugin's resource bundle.
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}
	
	/**
	 * @see org.eclipse.ui.IStartup#earlyStartup()
	 */ 
	public void earlyStartup() {
	// Do nothing.
	}
}
