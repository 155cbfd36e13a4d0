/*
 * Shares one PluginHost across the tests, started before all of them and closed after. Before each
 * test, the COM server registration and the kernel's static class loader and directory are reset.
 * Each test then sets the enableSoDA preference, runs the plug-in's start and stop, and checks
 * what start left behind.
 */
package com.ibm.uspm.cda.examples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.rjcb.RJCBUtilities;
import com.ibm.uspm.cda.CdaPlugin;
import com.ibm.uspm.cda.kernel.Session;

import java.io.File;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The plug-in's start hands the kernel its class loader and CDA directory and registers the
 * COM server, unless the enableSoDA preference is false. Needs a display (run under xvfb-run).
 */
class PluginHostTest {

	private static final String SERVER_NAME = "CDA_COM_Server";
	/**
	 * Relative to the working directory; the first test compares its absolute path with what start
	 * hands the kernel.
	 */
	private static final File ROOT = new File("../cda/target/cda");
	private static PluginHost host;

	@BeforeAll
	static void startPlatform() throws Exception {
		host = new PluginHost(ROOT);
	}

	@AfterAll
	static void stopPlatform() throws Exception {
		host.close();
	}

	@BeforeEach
	void forgetEarlierStarts() {
		// These are static and outlive a test, so without the reset one test could see the other's
		// values.
		RJCBUtilities.unregisterRunningServer(SERVER_NAME);
		Session.setCustomClassLoader(null);
		Session.setCDADirectory(null);
	}

	@Test
	void startHandsTheKernelClassLoaderAndDirectoryAndRegistersTheServer() throws Exception {
		// With the preference removed, start takes its default, which these checks expect to
		// register the server.
		InstanceScope.INSTANCE.getNode(PluginHost.PLUGIN_ID).remove(CdaPlugin.P_BOOLEAN_ENABLE_SODA);
		host.run();

		assertSame(CdaPlugin.class.getClassLoader(), Session.getCustomClassLoader());
		assertEquals(ROOT.getAbsolutePath(), Session.getCDADirectory());
		assertSame(CdaPlugin.class.getClassLoader(), RJCBUtilities.getRunningServers().get(SERVER_NAME).classLoader());
	}

	@Test
	void startRegistersNothingWhenSoDAIsDisabled() throws Exception {
		InstanceScope.INSTANCE.getNode(PluginHost.PLUGIN_ID).putBoolean(CdaPlugin.P_BOOLEAN_ENABLE_SODA, false);
		host.run();

		assertFalse(RJCBUtilities.getRunningServers().containsKey(SERVER_NAME));
		// With SoDA off, start also leaves the kernel's CDA directory unset.
		assertNull(Session.getCDADirectory());
	}
}
