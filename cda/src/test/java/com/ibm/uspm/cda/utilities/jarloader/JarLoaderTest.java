/*
 * Builds a jar holding the Payload class bytes and four XML files under the EMF protocol resource
 * folder, runs TestApp against it, then reads the same jar through ZipXMLFileTable and
 * ZipInfoClassLoader. The XML table is queried per adapter for its configuration, type map, type
 * configuration and customization streams. The class loader must define Payload itself from the
 * jar. The jar sits at a fixed path outside any temporary directory, so it is deleted in finally
 * whether or not the checks pass.
 */
package com.ibm.uspm.cda.utilities.jarloader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;

/**
 * An adapter jar's XML files and classes. JarOutputStream writes its deflated entries with
 * data descriptors, as the JDK jar tool does, so their sizes are not in the local headers.
 */
class JarLoaderTest {

	/** Loaded from the jar only. */
	public static class Payload {
		public String toString() {
			return "payload";
		}
	}

	/**
	 * Prefix of every XML entry; the table built for "EMFProtocol" finds the UML2 adapter's files
	 * under it.
	 */
	static final String XML = "com/ibm/uspm/cda/adapters/protocol/emfprotocol/";

	static void put(JarOutputStream jar, String name, byte[] bytes) throws Exception {
		jar.putNextEntry(new JarEntry(name));
		jar.write(bytes);
		jar.closeEntry();
	}

	static String read(InputStream in) throws Exception {
		// The stream is closed once its bytes are read, even if decoding throws.
		try (in) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	void loadsXmlFilesAndClassesFromAJar() throws Exception {
		// TestApp reads this fixed name, which on Linux is a file in the working directory.
		Path jarFile = Paths.get("C:\\ViewStorage\\sample_view\\rse.src\\Java\\dist\\UML2Adapter.jar");
		// The class's resource name: dots become slashes and ".class" is appended.
		String payload = Payload.class.getName().replace('.', '/') + ".class";
		// Both streams close before TestApp runs, so the jar's central directory is written by
		// then.
		try (OutputStream out = Files.newOutputStream(jarFile); JarOutputStream jar = new JarOutputStream(out)) {
			put(jar, payload, Payload.class.getClassLoader().getResourceAsStream(payload).readAllBytes());
			put(jar, XML + "UML2.xml", "<Document><UML2 Protocol=\"EMF\"/></Document>".getBytes());
			put(jar, XML + "UML2/ArtifactTypeMap/ArtifactTypeMap.xml", "<ArtifactTypes/>".getBytes());
			put(jar, XML + "UML2/Package.xml", "<Package/>".getBytes());
			put(jar, XML + "UML2/customizations/Model.xml", "<Model/>".getBytes());
		}
		try {
			TestApp.main(new String[0]);

			ZipXMLFileTable xmlFiles = new ZipXMLFileTable(jarFile.toFile(), "EMFProtocol");
			AdapterXMLFileTable uml2 = xmlFiles.getAdapterXMLFileTable("UML2");
			assertEquals("<Document><UML2 Protocol=\"EMF\"/></Document>", read(uml2.getAdapterConfigurationXMLInputStream()));
			assertEquals("<ArtifactTypes/>", read(uml2.getArtifactTypeMapXMLInputStream()));
			// The upper-case name PACKAGE still finds Package.xml.
			assertEquals("<Package/>", read(uml2.getArtifactTypeConfigurationXMLInputStream("PACKAGE")));
			assertEquals("<Model/>", read(uml2.getArtifactTypeCustomizationXMLInputStream("Model")));
			// Model exists only under customizations, so it has no configuration file and the
			// lookup gives null.
			assertNull(uml2.getArtifactTypeConfigurationXMLInputStream("Model"));

			// Payload is also on the test class path, so the assertSame below passes only if this
			// loader defines the class from the jar's bytes.
			ZipInfoClassLoader loader = new ZipInfoClassLoader(jarFile.toFile(), null);
			Class loaded = loader.loadClass(Payload.class.getName());
			assertSame(loader, loaded.getClassLoader());
			assertEquals("payload", loaded.getConstructor().newInstance().toString());
		} finally {
			Files.delete(jarFile);
		}
	}
}
