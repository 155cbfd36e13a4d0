package com.ibm.uspm.cda;

import com.ibm.rjcb.RJCBInstallUtilities;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

/**
 * Registers the CDA_COM bridge DLL, type library, Java class and dedicated JVM with RJCB.
 * Registration is skipped when a matching JVM entry already exists.
 */
public class RegisterBridge {
	private static final String USPM_CDA_PLUGIN_ID					="com.ibm.uspm.cda";
	private static final String RJCB_CORE_PLUGIN_ID					="com.ibm.xtools.rjcb.core";
	/**
	 * This id ties the Java class registration to the JVM registration it must run in.
	 */
	private static final String jvmId								="CDA_COM_JVM";                 // JVM identifier for the CDA_COM bridge

	private static final String cdaDirectoryOption					="-DCDA_DIRECTORY=";

	private static final String JVM_LIBRARY_NAME = "jvm.dll";


	// Get the absolute path of any installed plugin directory
	private String getInstalledPluginDir(String plugin)
	{
		String result = null;

		try
		{
			Bundle rjcbBundle  = Platform.getBundle( plugin );
			if( rjcbBundle != null )
			{
				URL url = FileLocator.toFileURL( rjcbBundle.getEntry( "/" ) ); 
				File f = new File(url.getFile());
				result = f.getAbsolutePath();
			}
		}
		catch( Exception e )
		{
			logError("Exception during getInstalledPlugindir(" + plugin + "): ", e);
		}

		return result;
	}

	// Log error to Eclipse error log with stack trace
	private void logError( String message, Throwable t)
	{
		// Log the error with the Eclipse logging system.
		ILog log = CdaPlugin.getDefault().getLog();
		// Uses the CDA plug-in's symbolic name, so logging requires CdaPlugin to be active.
		Status status = new Status( IStatus.ERROR,
				CdaPlugin.getDefault().getBundle().getSymbolicName(),
				IStatus.ERROR, message, t );

		log.log(status);		
	}

	// Register the CDA COM bridge.  This will not do anything if the bridge
	// is already registered.  If it is not registered or is registered
	// improperly, it will be (re-)registered properly.
	public void register() {
		RJCBInstallUtilities.JavaVMInfo[] info = RJCBInstallUtilities.getRegisteredJavaVMs(); 

		// get the absolute path to the CDA plugin directory
		String cdaPluginDir = getInstalledPluginDir(USPM_CDA_PLUGIN_ID);

		// look for our CDA_COM JVM id and for the expected CDA directory option command line argument
		boolean alreadyInstalled=false;
		// An entry counts as installed only if the CDA_COM_JVM entry has a -DCDA_DIRECTORY= option
		// that contains the current plug-in path. For example, "-DCDA_DIRECTORY=C:\p" with path
		// "C:\p" gives index 16 > 0. A moved plug-in directory therefore triggers re-registration.
		for (int i=0; !alreadyInstalled && i < info.length; i++)
		{
			String theId = info[i].jvmId; 

			if ( jvmId.equals(theId) )
			{
				for (int j=0; !alreadyInstalled && j < info[i].jvmOptions.length; j++)
				{
					String option = info[i].jvmOptions[j];

					alreadyInstalled = option.startsWith(cdaDirectoryOption) && option.indexOf(cdaPluginDir) > 0;
				}
			}
		}

		if (!alreadyInstalled)
		{
			// register the bridge asynchronously
			Display.getDefault().asyncExec( new Runnable() {
				public void run() {  performRegistration( /*install=*/true ); }
			} );
		}
	}

	private void performRegistration(boolean install)
	{
		try {
			// find the jvm library path
			String jvmLibrary = findJVMLibrary();

			// get the absolute path to the CDA plugin directory
			String cdaPluginDir = getInstalledPluginDir(USPM_CDA_PLUGIN_ID);
			// get the absolute path to the RJCB core plugin directory
			String rjcbPluginDir = getInstalledPluginDir(RJCB_CORE_PLUGIN_ID);

			// If any path cannot be resolved, nothing is registered and an error is logged.
			if ( jvmLibrary!=null && cdaPluginDir!=null && rjcbPluginDir!=null) {
				
				// compute details
				String bridgePath = cdaPluginDir + File.separator + "bridge";
				String bridgeDll = bridgePath + File.separator + "CDA_COMBridge.dll";
				String bridgeTlb = bridgePath + File.separator + "CDA_COM.tlb";
				String javaClassProgId = "CDA_COM.Session";
				if (install) {
					// register the bridge
					RJCBInstallUtilities.registerDllServer(bridgeDll);
					String javaClassId = "{09FF0C89-09CA-4bd8-88A9-B7E0D350D7F5}";
					RJCBInstallUtilities.registerTypeLibrary(bridgeTlb);
					String javaClassName = "com.ibm.uspm.cda.client.rjcb.impl.SessionStub";

					RJCBInstallUtilities.registerJavaClass(javaClassProgId,javaClassId, javaClassName, jvmId, null);

					// register the JVM
					String optCdaDirectory = cdaDirectoryOption + cdaPluginDir;
					String optRjcbTrace = "-DRJCB_TRACE";
					String optDebug1 = "-Xdebug";
					String optDebug2 = "-Xrunjdwp:transport=dt_socket,server=y,suspend=n,address=8000";
					String optJvmClasspath = "-Djava.class.path=" + cdaPluginDir + File.separator 
					+ "CDA_COM.jar" + File.pathSeparator
					+ rjcbPluginDir + File.separator + "rjcbrt.jar" + File.pathSeparator
					+ cdaPluginDir + File.separator + "CommonDataAccess.jar"+ File.pathSeparator
					+ cdaPluginDir + File.separator + "CDAClient.jar"+ File.pathSeparator
					+ cdaPluginDir + File.separator + "CDAUtilities.jar";

					String[] options = new String[3];
					options[0] = optCdaDirectory;
					options[1] = optJvmClasspath;
					options[2] = optRjcbTrace;

					// The JVM is registered last, after the DLL, type library and class that refer
					// to its id.
					RJCBInstallUtilities.registerJavaVM(jvmId, jvmLibrary, options);
				}
				else {
					RJCBInstallUtilities.unregisterDllServer(bridgeDll);
					RJCBInstallUtilities.unregisterTypeLibrary(bridgeTlb);
					RJCBInstallUtilities.unregisterJavaClass(javaClassProgId);
					RJCBInstallUtilities.unregisterJavaVM(jvmId);
				} 
			}
			else {
				logError("CDA_COM bridge registe could find either the CDA or RJCB plug-ins. CDA_COM bridge registration was not performed.", null);
			}
		} 
		catch (Exception e) {
			logError("SoDA custom install handler could find either the CDA or RJCB plug-ins. CDA_COM bridge registration was not performed.", e);
		}
	}

	/**
	 * Searches depth-first under java.home for jvm.dll and returns the first match, or null.
	 */
	private String findJVMLibrary() {
		String jreDirectory = System.getProperty("java.home");

		File directory = new File(jreDirectory);

		// walk directory searching for specified library file
		return searchDirectoryForJvm(directory);
	}

	// walk directory searching for specified library file
	private String searchDirectoryForJvm(File directory) {
		String jvmLibrary=null;

		// search for jvm.dll in directory
		File[] files = directory.listFiles(new FilenameFilter() {
			public boolean accept(File d, String name) { return JVM_LIBRARY_NAME.equals(name); }
		} );

		// listFiles returns null for an unreadable path or a non-directory, which counts as no
		// match.
		if (files != null && files.length > 0) {
			// got it
			jvmLibrary = files[0].getAbsolutePath();
		}
		else {
			// search sub-directories
			File[] dirs = directory.listFiles(new FileFilter() {
				public boolean accept(File f) { return f.isDirectory(); }
			} );

			// unreadable directories are skipped
			if (dirs == null) {
				return null;
			}

			// Stops at the first sub-directory that yields a match; the order follows listFiles.
			for (int i=0; jvmLibrary==null && i < dirs.length; i++) {
				jvmLibrary = searchDirectoryForJvm(dirs[i]);
			}
		}
		return jvmLibrary;
	}

}
