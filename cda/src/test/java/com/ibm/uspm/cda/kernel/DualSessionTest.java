/*
 * Checks the session objects a client gets against the kernel. A session built the way the COM
 * runtime builds it must report the same adapters as a kernel Session and locate the same
 * artifacts, and the JNI client session must come up over the native kernel. The COM server
 * session is created by reflection through its no-argument constructor, and the test that changes
 * CDA_DIRECTORY restores it in finally.
 */
package com.ibm.uspm.cda.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.ibm.uspm.cda.client.collections.IAdapterCollection;
import com.ibm.uspm.cda.client.jni.AdapterCollection;
import com.ibm.uspm.cda.client.rjcb.IArtifact;
import com.ibm.uspm.cda.client.rjcb.ISession;

import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The COM server's session, created as the COM runtime creates it, is a DualSession
 * that lists the kernel's adapters (the native kernel stand-in has none); client.Session(false)
 * gives a working RDSISession over the native kernel stand-in (java.library.path).
 */
class DualSessionTest {

	private static ISession createComServerSession() throws Exception {
		// Loaded by class name and built through the no-argument constructor, with no kernel
		// object passed in.
		return (ISession) Class.forName("com.ibm.uspm.cda.client.rjcb.impl.SessionStub").getDeclaredConstructor()
				.newInstance();
	}

	@Test
	void comServerSessionListsTheKernelsAdapters(@TempDir Path cdaDirectory) throws Exception {
		// Reuses JdbcAdapterTest's jar builder so that both sessions see exactly one adapter,
		// Inventory, in the temporary CDA directory.
		JdbcAdapterTest.jarAdapter("jdbc-adapter", cdaDirectory, "JDBCProtocol");
		String shippedDirectory = System.setProperty("CDA_DIRECTORY", cdaDirectory.toString());
		try {
			ISession session = createComServerSession();
			com.ibm.uspm.cda.client.rjcb.IAdapterCollection adapters = session.getAdapters();
			List<String> names = new ArrayList<>();
			for (int i = 0; i < adapters.getCount(); i++) {
				names.add(adapters.getItem(i).getName());
			}
			IAdapterCollection kernelAdapters = new Session().getAdapters();
			List<String> kernelNames = new ArrayList<>();
			for (int i = 0; i < kernelAdapters.getCount(); i++) {
				kernelNames.add(kernelAdapters.getAdapter(i).getName());
			}
			assertEquals(List.of("Inventory"), kernelNames);
			// The COM session must list the same names in the same order as the kernel session.
			assertEquals(kernelNames, names);
			session.GarbageCollect();
			session.SessionTerminate();
		} finally {
			if (shippedDirectory == null) {
				System.clearProperty("CDA_DIRECTORY");
			} else {
				System.setProperty("CDA_DIRECTORY", shippedDirectory);
			}
		}
	}

	@Test
	void comServerSessionLocatesAUmlArtifactInTheShippedCdaDirectory() throws Exception {
		URL model = getClass().getResource("/models/shop.uml");
		// Skips instead of failing when the model resource is absent.
		assumeTrue(model != null, "no UML test model in this tree");
		ISession session = createComServerSession();
		IArtifact order = session.LocateArtifact("UML|Model(Location='" + Paths.get(model.toURI())
				+ "')|Class(QualifiedName='Shop::Orders::Order')");
		assertEquals("Class", order.getType().getName());
		assertEquals("Order", order.getProperties().getGetObject("Name").getValue());
		session.SessionTerminate();
	}

	@Test
	void jniClientSessionWorksOverTheNativeKernel() throws Exception {
		com.ibm.uspm.cda.client.Session session = new com.ibm.uspm.cda.client.Session(false);
		IAdapterCollection adapters = session.getAdapters();
		assertInstanceOf(AdapterCollection.class, adapters);
		// The native kernel reports no adapters, so the collection is empty.
		assertEquals(0, adapters.getCount());
		session.garbageCollect();
		session.sessionTerminate();
	}
}
