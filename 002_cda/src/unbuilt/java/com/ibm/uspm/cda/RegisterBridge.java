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
 * Installs the CDA_COM bridge with RJCB.
 */
public class RegisterBridge {

	private static final String USPM_CDA_PLUGIN_ID = "com.ibm.uspm.cda";
	private static final String RJCB_CORE_PLUGIN_ID = "com.ibm.xtools.rjcb.core";
	private static final String jvmId = "CDA_COM_JVM";
	private static final String cdaDirectoryOption = "-DCDA_DIRECTORY=";
	private static final String JVM_LIBRARY_NAME = "jvm.dll";

	/**
	 * Get the path of the installed plugin with the given id.
	 * @return The absolute path of the plugin, or null if it cannot be found.
	 */
	private String getInstalledPluginDir(String pluginId) {
		String result = null;
		try {
			Bundle rjcbBundle = Platform.getBundle(pluginId);
			if (rjcbBundle != null) {
				URL url = rjcbBundle.getEntry("/");
				URL fileURL = FileLocator.toFileURL(url);
				String path = fileURL.getFile();
				File file = new File(path);
				result = file.getAbsolutePath();
			}
		} catch (Exception e) {
			logError("Exception during getInstalledPlugindir(" + pluginId + "): ", e);
		}
		return result;
	}
	
	/**
	 * Needs CdaPlugin to be started, since getDefault() supplies the log and the plug-in id.
	 */
	private void logError(String message, Throwable t) {
		ILog log = CdaPlugin.getDefault().getLog();
		Status status = new Status(IStatus.ERROR,
				CdaPlugin.getDefault().getBundle().getSymbolicName(),
				IStatus.ERROR, message, t);
		log.log(status);
	}
	
	/**
	 * This methods checks to see if the CDA_COM bridge is installed.  If not, it will install
	 * the bridge and register the server with COM.
	 */
	public void register() {
		RJCBInstallUtilities.JavaVMInfo[] info = RJCBInstallUtilities.getRegisteredJavaVMs();
		String cdaPluginDir = getInstalledPluginDir(USPM_CDA_PLUGIN_ID);
		boolean alreadyInstalled = false;
		// Looks for a CDA_COM_JVM entry whose CDA_DIRECTORY option names this plugin's current
		// directory. An entry for another directory counts as not installed, so the bridge is
		// registered again.
		for (int i=0; !alreadyInstalled && i<info.length; i++) {
			if (jvmId.equals(info[i].jvmId)) {
				for (int j=0; !alreadyInstalled && j<info[i].jvmOptions.length; j++) {
					String option = info[i].jvmOptions[j];
					// The directory always follows the 16-character prefix "-DCDA_DIRECTORY=", so
					// a match is found at index 16 and "> 0" is enough.
					alreadyInstalled = option.startsWith(cdaDirectoryOption) && option.indexOf(cdaPluginDir) > 0;
				}
			}
		}
		// The work runs later on the display thread. register() returns without waiting and always
		// asks for an install.
		if (!alreadyInstalled)
			Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						performRegistration(true);
					}
				}
			);
	}
	
	/**
	 * Completes the installation/uninstallation of COM bridge.
	 * @param doInstall If TRUE, performs the registration.  If FALSE,
	 * 		performs the unregistration.
	 */
	private void performRegistration(boolean doInstall) {
		try {
			String jvmLibrary = findJVMLibrary();
			String cdaPluginDir = getInstalledPluginDir(USPM_CDA_PLUGIN_ID);
			String rjcbPluginDir = getInstalledPluginDir(RJCB_CORE_PLUGIN_ID);
			// If any of the three is missing, nothing is registered and only an error is logged.
			if ((jvmLibrary == null) || (cdaPluginDir == null) || (rjcbPluginDir == null)) {
				logError("CDA_COM bridge registe could find either the CDA " +
						"or RJCB plug-ins. CDA_COM bridge registration was not performed.", null);
			} else { 
				String bridgePath = cdaPluginDir + File.separator + "bridge";
				String bridgeDll = bridgePath + File.separator + "CDA_COMBridge.dll";
				String bridgeTlb = bridgePath + File.separator + "CDA_COM.tlb";
				String javaClassProgId = "CDA_COM.Session";
				// Install order: DLL server, type library, Java class bound to jvmId, then the JVM
				// entry that class runs in.
				if (doInstall) {
					// Install the CDA_COM bridge
					RJCBInstallUtilities.registerDllServer(bridgeDll);
					RJCBInstallUtilities.registerTypeLibrary(bridgeTlb);
					String javaClassId = "{09FF0C89-09CA-4bd8-88A9-B7E0D350D7F5}";
					String javaClassName = "com.ibm.uspm.cda.client.rjcb.impl.SessionStub";
					RJCBInstallUtilities.registerJavaClass(javaClassProgId, javaClassId, javaClassName,
							jvmId, null);
					// The debug options below are not passed to the JVM; add them to the array to enable debugging
					String optCdaDirectory = cdaDirectoryOption + cdaPluginDir;
					String optJvmClasspath = "-Djava.class.path=" + cdaPluginDir + File.separator + "CDA_COM.jar"
							+ File.pathSeparator + rjcbPluginDir + File.separator + "rjcbrt.jar"
							+ File.pathSeparator + cdaPluginDir + File.separator + "CommonDataAccess.jar"
							+ File.pathSeparator + cdaPluginDir + File.separator + "CDAClient.jar"
							+ File.pathSeparator + cdaPluginDir + File.separator + "CDAUtilities.jar"; 
					String optRjcbTrace = "-DRJCB_TRACE";
					String optDebug1 = "-Xdebug";
					String optDebug2 = "-Xrunjdwp:transport=dt_socket,server=y,suspend=n,address=8000";
					// Only these three options are stored. The CDA_DIRECTORY option is what
					// register() checks on a later start.
					String[] options = { optCdaDirectory, optJvmClasspath, optRjcbTrace };
					RJCBInstallUtilities.registerJavaVM(jvmId, jvmLibrary, options);
				} else {
					// Uninstall the CDA_COM bridge
					RJCBInstallUtilities.unregisterDllServer(bridgeDll);
					RJCBInstallUtilities.unregisterTypeLibrary(bridgeTlb);
					RJCBInstallUtilities.unregisterJavaClass(javaClassProgId);
					RJCBInstallUtilities.unregisterJavaVM(jvmId);
				}
			}
		} catch (Exception e) {
			logError("SoDA custom install handler could find either the CDA or RJCB " +
					"plug-ins. CDA_COM bridge registration was not performed.", e);
		}
	}
	
	/**
	 * Locates the path of a JVM library (jvm.dll).
	 * @return The absolute path of the JVM library.
	 */
	private String findJVMLibrary() {
		// The JVM library is searched for under the JRE that runs this code.
		String jreDirectory = System.getProperty("java.home");
		File directory = new File(jreDirectory);
		return searchDirectoryForJvm(directory);	
	}
	
	// Recursively searches the directory tree for the JVM library
	private String searchDirectoryForJvm(File directory) {
		// Depth-first search. A jvm.dll in the current directory wins over any subdirectory.
		// Subdirectories are tried in listFiles order, and the first match ends the search.
		// Returns null if none is found.
		String jvmLibrary = null;
		File[] files;
		files = directory.listFiles(new FilenameFilter() {
				public boolean accept(File dir, String name) {
					return (JVM_LIBRARY_NAME.equals(name));
				}
			}
		);
		if (files.length > 0) {
			jvmLibrary = files[0].getAbsolutePath();
		} else {
			files = directory.listFiles(new FileFilter() {
				public boolean accept(File file) {
					return (file.isDirectory());
				}
			});
			for (int i=0; (jvmLibrary == null) && (i<files.length); i++) {
				jvmLibrary = searchDirectoryForJvm(files[i]);
			}
		}
		return jvmLibrary;
	}
}
