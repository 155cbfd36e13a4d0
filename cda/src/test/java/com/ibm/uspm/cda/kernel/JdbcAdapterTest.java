/*
 * Builds a JDBC adapter jar from test resources inside a temporary CDA directory and points
 * CDA_DIRECTORY at it. Through a kernel Session it then checks that the adapter registers and that
 * its static artifact types, property data types and relationship read back as defined. jarAdapter
 * is also used by DualSessionTest. The system property is restored in finally, so later tests see
 * the earlier directory.
 */
package com.ibm.uspm.cda.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ibm.uspm.cda.client.IAdapter;
import com.ibm.uspm.cda.client.IArtifactPropertyType;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.client.IRelationshipType;
import com.ibm.uspm.cda.client.collections.IAdapterCollection;
import com.ibm.uspm.cda.client.collections.IArtifactPropertyTypeCollection;
import com.ibm.uspm.cda.client.collections.IArtifactTypeCollection;
import com.ibm.uspm.cda.client.collections.IRelationshipTypeCollection;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A JDBC adapter definition found in a jar under the CDA directory registers, and its type
 * model can be browsed through a kernel session.
 */
class JdbcAdapterTest {

	/** Jars the files under a test resource folder into dir/adapters/protocolDir/name.jar. */
	static void jarAdapter(String resourceFolder, Path cdaDirectory, String protocolDir) throws Exception {
		// The resource folder must be a directory on the test classpath; a missing folder makes
		// getResource return null and this line throw.
		Path source = Paths.get(JdbcAdapterTest.class.getResource("/" + resourceFolder).toURI());
		// The jar goes to adapters/protocolDir/folder.jar, for example
		// adapters/JDBCProtocol/jdbc-adapter.jar under the CDA directory.
		Path jar = cdaDirectory.resolve("adapters").resolve(protocolDir).resolve(resourceFolder + ".jar");
		Files.createDirectories(jar.getParent());
		// Resources close in reverse order, so the jar stream writes its central directory before
		// the file stream closes, and the Files.walk stream is closed too.
		try (OutputStream out = Files.newOutputStream(jar); JarOutputStream jarOut = new JarOutputStream(out);
				Stream<Path> files = Files.walk(source)) {
			// Only regular files become entries; directories are implied by the entry paths.
			for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
				// Entry names are relative to the resource folder, with backslashes turned into
				// the forward slashes that jar entry names use.
				jarOut.putNextEntry(new JarEntry(source.relativize(file).toString().replace('\\', '/')));
				jarOut.write(Files.readAllBytes(file));
				jarOut.closeEntry();
			}
		}
	}

	@Test
	void jdbcAdapterRegistersAndItsTypeModelCanBeBrowsed(@TempDir Path cdaDirectory) throws Exception {
		jarAdapter("jdbc-adapter", cdaDirectory, "JDBCProtocol");
		// setProperty returns the earlier value so the finally block can restore it or clear the
		// property.
		String shippedDirectory = System.setProperty("CDA_DIRECTORY", cdaDirectory.toString());
		try {
			Session session = new Session();
			IAdapterCollection adapters = session.getAdapters();
			IAdapter inventory = null;
			for (int i = 0; i < adapters.getCount(); i++) {
				// The adapter is found by name, not position in the collection.
				if ("Inventory".equals(adapters.getAdapter(i).getName())) {
					inventory = adapters.getAdapter(i);
				}
			}
			assertNotNull(inventory, "the JDBC adapter is registered");

			IArtifactTypeCollection types = inventory.getStaticArtifactTypes();
			// Static artifact types are expected in the order Supplier, Part.
			assertEquals(List.of("Supplier", "Part"), names(types));

			IArtifactType supplier = types.getArtifactType(0);
			IArtifactPropertyTypeCollection properties = supplier.getPropertyTypes();
			assertEquals(2, properties.getCount());
			IArtifactPropertyType name = properties.getPropertyType(0);
			assertEquals("Name", name.getName());
			assertEquals(IArtifactPropertyType.dt_String, name.getDataTypeId());
			// getDataType gives the type's name while getDataTypeId gives the dt_ constant.
			assertEquals("Double", properties.getPropertyType(1).getDataType());
			assertEquals(IArtifactPropertyType.dt_Integer,
					types.getArtifactType(1).getPropertyTypes().getPropertyType(1).getDataTypeId());

			IRelationshipTypeCollection relationships = supplier.getRelationshipTypes();
			assertEquals(1, relationships.getCount());
			IRelationshipType parts = relationships.getRelationship(0);
			assertEquals("Parts", parts.getName());
			assertEquals("Part", parts.getRelatedArtifactType().getName());
			// The Parts relationship reports cardinality 1.
			assertEquals(1, parts.getCardinality());
		} finally {
			if (shippedDirectory == null) {
				System.clearProperty("CDA_DIRECTORY");
			} else {
				System.setProperty("CDA_DIRECTORY", shippedDirectory);
			}
		}
	}

	private static List<String> names(IArtifactTypeCollection types) throws Exception {
		List<String> names = new java.util.ArrayList<>();
		for (int i = 0; i < types.getCount(); i++) {
			names.add(types.getArtifactType(i).getName());
		}
		return names;
	}
}
