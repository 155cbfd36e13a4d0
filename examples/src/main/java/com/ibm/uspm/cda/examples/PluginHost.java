package com.ibm.uspm.cda.examples;

import com.ibm.rjcb.RJCBInstallUtilities;
import com.ibm.rjcb.RJCBUtilities;
import com.ibm.uspm.cda.kernel.Session;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;
import org.w3c.dom.Element;

/**
 * Does Eclipse's part for the CDA plug-in and no more. It finds the plug-in's manifest on
 * the class path, creates the activator the manifest names, starts it, runs the SWT display loop
 * until the work the start queued has run, calls earlyStartup as the plug-in's startup extension
 * asks, and stops the plug-in.
 * <p>
 * The BundleContext is an embedded Equinox framework's, with its preference service and platform
 * started from the class path as Eclipse starts them before the plug-in (instance preferences are
 * kept in memory). The plug-in itself is not installed in the framework: its requirements are
 * not served, so the host plays its Bundle, which answers only what AbstractUIPlugin and CdaPlugin
 * ask: the symbolic name from the manifest and the plug-in root's entries as file URLs.
 * <p>
 * Usage: PluginHost [plug-in root] (default: the CDA_DIRECTORY system property, else
 * cda/target/cda). Needs a display (DISPLAY, e.g. under xvfb-run).
 */
public class PluginHost implements AutoCloseable {

	/** The plug-in's id, its Bundle-SymbolicName. */
	public static final String PLUGIN_ID = "com.ibm.uspm.cda";

	private final File root;
	private final Path storage;
	private final Framework framework;
	private final BundleContext system;
	private final org.eclipse.core.internal.preferences.Activator preferences =
			new org.eclipse.core.internal.preferences.Activator();
	private final Display display;

	/** Starts the framework, the preference service and the platform, and opens the display. */
	public PluginHost(File root) throws Exception {
		this.root = root.getAbsoluteFile();
		storage = Files.createTempDirectory("pluginhost");
		Framework started = null;
		int step = 0;
		try {
			started = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(Map.of(
					Constants.FRAMEWORK_STORAGE, storage.toString(), "osgi.instance.area", "@none"));
			framework = started;
			framework.start();
			system = framework.getBundleContext();
			preferences.start(system);
			step = 1;
			InternalPlatform.getDefault().start(system);
			step = 2;
			display = Display.getDefault();
		} catch (Throwable e) {
			try {
				if (step > 1) {
					InternalPlatform.getDefault().stop(started.getBundleContext());
				}
				if (step > 0) {
					preferences.stop(started.getBundleContext());
				}
				if (started != null) {
					started.stop();
					started.waitForStop(10000);
				}
			} catch (Throwable suppressed) {
				e.addSuppressed(suppressed);
			}
			try (Stream<Path> files = Files.walk(storage)) {
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			} catch (Throwable suppressed) {
				e.addSuppressed(suppressed);
			}
			throw e;
		}
	}

	/** Starts the plug-in, lets its queued work run, calls earlyStartup, stops it; returns its activator. */
	public BundleActivator run() throws Exception {
		URL manifestUrl = findManifest();
		Attributes manifest;
		try (InputStream in = manifestUrl.openStream()) {
			manifest = new Manifest(in).getMainAttributes();
		}
		BundleContext context = context(bundle(manifest.getValue(Constants.BUNDLE_SYMBOLICNAME).split(";")[0]));
		BundleActivator activator = (BundleActivator) Class.forName(manifest.getValue(Constants.BUNDLE_ACTIVATOR))
				.getDeclaredConstructor().newInstance();
		activator.start(context);

		// Runnables run in the order they were queued: once this one has run, so has the plug-in's.
		boolean[] queuedWorkRan = { false };
		display.asyncExec(() -> queuedWorkRan[0] = true);
		while (!queuedWorkRan[0]) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}

		// A startup element with no class attribute means the plug-in class itself.
		try (InputStream in = new URL(manifestUrl, "../plugin.xml").openStream()) {
			Element startup = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("startup").item(0);
			if (startup != null) {
				IStartup early = startup.hasAttribute("class")
						? (IStartup) Class.forName(startup.getAttribute("class")).getDeclaredConstructor().newInstance()
						: (IStartup) activator;
				early.earlyStartup();
			}
		}
		activator.stop(context);
		return activator;
	}

	/** The class path's manifest whose Bundle-SymbolicName is the plug-in's id. */
	private static URL findManifest() throws Exception {
		Enumeration<URL> manifests = PluginHost.class.getClassLoader().getResources("META-INF/MANIFEST.MF");
		while (manifests.hasMoreElements()) {
			URL url = manifests.nextElement();
			try (InputStream in = url.openStream()) {
				String name = new Manifest(in).getMainAttributes().getValue(Constants.BUNDLE_SYMBOLICNAME);
				if (name != null && name.split(";")[0].trim().equals(PLUGIN_ID)) {
					return url;
				}
			}
		}
		throw new IllegalStateException("No manifest of plug-in " + PLUGIN_ID + " on the class path");
	}

	/** The plug-in's Bundle: its symbolic name, and entries of its root as plain file URLs. */
	private Bundle bundle(String symbolicName) {
		return (Bundle) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> switch (method.getName()) {
				case "getSymbolicName", "toString" -> symbolicName;
				case "getEntry" -> {
					File entry = new File(root, (String) args[0]);
					yield entry.exists() ? new URL("file", null, entry.getPath() + (entry.isDirectory() ? "/" : "")) : null;
				}
				case "hashCode" -> System.identityHashCode(proxy);
				case "equals" -> proxy == args[0];
				default -> throw new UnsupportedOperationException("PluginHost does not play Bundle." + method.getName());
				});
	}

	/** The framework's context, except that its bundle is the plug-in's. */
	private BundleContext context(Bundle bundle) {
		return (BundleContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { BundleContext.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getBundle") && args == null) {
						return bundle;
					}
					try {
						return method.invoke(system, args);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
	}

	/** Stops the platform, the preference service and the framework, and closes the display. */
	@Override
	public void close() throws Exception {
		display.dispose();
		InternalPlatform.getDefault().stop(system);
		preferences.stop(system);
		framework.stop();
		framework.waitForStop(10000);
		try (Stream<Path> files = Files.walk(storage)) {
			files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
	}

	public static void main(String[] args) throws Exception {
		File root = new File(args.length > 0 ? args[0] : System.getProperty("CDA_DIRECTORY", "cda/target/cda"));
		try (PluginHost host = new PluginHost(root)) {
			BundleActivator activator = host.run();
			System.out.println("Plug-in " + PLUGIN_ID + " started and stopped; activator " + activator.getClass().getName()
					+ ", root " + root.getAbsolutePath());
			System.out.println("Running servers recorded by the COM bridge stand-in:");
			for (RJCBUtilities.RunningServer server : RJCBUtilities.getRunningServers().values()) {
				System.out.println("  " + server.name() + " (class loader " + server.classLoader() + ", flag " + server.flag() + ")");
			}
			System.out.println("Java VMs registered with the COM bridge stand-in: " + RJCBInstallUtilities.getRegisteredJavaVMs().length);
			System.out.println("Kernel Session class loader: " + Session.getCustomClassLoader()
					+ (Session.getCustomClassLoader() == activator.getClass().getClassLoader() ? " (the plug-in's)" : ""));
			System.out.println("Kernel Session CDA directory: " + Session.getCDADirectory());
		}
	}
}
