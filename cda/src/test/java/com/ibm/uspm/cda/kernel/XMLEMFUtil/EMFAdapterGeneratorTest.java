/*
 * Runs the EMF adapter generator into a temporary CDA directory and checks, through XPath queries,
 * the adapter, type map and artifact type XML it writes. It then runs the previewer twice, once on
 * the fresh output and once after a type file is hand-edited and an extra file is added. run
 * points CDA_DIRECTORY at the temporary directory and captures System.out around each tool's main,
 * restoring both afterwards. A final generation shows that the previewer left the edit in place
 * and that the generator puts the property's type back.
 */
package com.ibm.uspm.cda.kernel.XMLEMFUtil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Adapter XML generated from the UML metamodel, and the previewer reporting changes. */
class EMFAdapterGeneratorTest {

	/**
	 * Parses the file anew on each call and returns the result as a string, so count() queries
	 * come back as text such as "2" and are compared as strings.
	 */
	static String xpath(Path file, String expression) throws Exception {
		return XPathFactory.newInstance().newXPath().evaluate(expression,
				DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toFile()));
	}

	/** Runs a tool's main with CDA_DIRECTORY set to cda and returns what it printed. */
	static String run(Path cda, Runnable tool) {
		// setProperty returns the earlier value, or null when there was none; the finally block
		// uses it to clear or restore the property, so later tests see the original setting.
		String shipped = System.setProperty("CDA_DIRECTORY", cda.toString());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			tool.run();
		} finally {
			System.setOut(out);
			if (shipped == null) {
				System.clearProperty("CDA_DIRECTORY");
			} else {
				System.setProperty("CDA_DIRECTORY", shipped);
			}
		}
		// Read only after System.out has been swapped back, so the text holds just what the tool
		// printed.
		return printed.toString();
	}

	@Test
	void generatesAdapterTypeMapAndTypeFilesThenPreviewsAChange(@TempDir Path cda) throws Exception {
		String printed = run(cda, () -> EMFAdapterGenerator.main(new String[0]));
		assertTrue(printed.contains("Generation complete."), printed);

		Path emf = cda.resolve("adapters/EMFProtocol");
		Path adapter = emf.resolve("RSAAdapter.xml");
		assertEquals("EMF", xpath(adapter, "/Document/RSA/@Protocol"));
		assertEquals("com.ibm.uspm.cda.adapter.rsa", xpath(adapter, "/Document/RSA/@CustomizationPackage"));
		assertEquals("http://www.eclipse.org/uml2/3.0.0/UML",
				xpath(adapter, "//org.eclipse.uml2.uml.internal.impl.UMLPackageImpl/@NsURI"));

		Path map = emf.resolve("RSAAdapter/ArtifactTypeMap/ArtifactTypeMap.xml");
		assertEquals("org.eclipse.uml2.uml.Class", xpath(map, "/ArtifactTypes/Class/@EMFName"));
		assertEquals("2", xpath(map, "count(/ArtifactTypes/Class/Extends/*)"));
		assertEquals("1", xpath(map, "count(/ArtifactTypes/Class/Extends/BehavioredClassifier)"));

		Path namedElement = emf.resolve("RSAAdapter/NamedElement.xml");
		assertEquals("String", xpath(namedElement, "/NamedElement/Properties/Name/@Type"));
		assertEquals("EEnumImpl", xpath(namedElement, "/NamedElement/Properties/Visibility/@Type"));
		assertEquals("ZeroToOne", xpath(namedElement, "/NamedElement/Relationships/Namespace/@Cardinality"));
		assertEquals("ZeroToMany", xpath(namedElement, "/NamedElement/Relationships/ClientDependency/@Cardinality"));
		assertEquals("Dependency", xpath(namedElement, "/NamedElement/Relationships/ClientDependency/@RelatedArtifactType"));

		// A second preview sees nothing to change.
		printed = run(cda, () -> EMFAdapterPreviewer.main(new String[0]));
		// The header followed directly by the end marker means the previewer listed no file to
		// change.
		assertTrue(printed.contains("The following files will be changed:" + System.lineSeparator() + "end of preview"), printed);

		// A renamed property with a wrong type, and a file the generator does not write.
		Path classFile = emf.resolve("RSAAdapter/Class.xml");
		// Renames the IsActive element to Active and changes its type to String while keeping
		// EMFName isActive; the checks at the end expect the name Active to survive with its Type
		// back to Boolean.
		String edited = Files.readString(classFile).replace("<IsActive EMFName=\"isActive\" Type=\"Boolean\"/>",
				"<Active EMFName=\"isActive\" Type=\"String\"/>");
		Files.writeString(classFile, edited);
		Files.writeString(emf.resolve("RSAAdapter/Stale.xml"), "<Stale/>");

		printed = run(cda, () -> EMFAdapterPreviewer.main(new String[0]));
		assertTrue(printed.contains(classFile + " will be modified."), printed);
		assertTrue(printed.contains("[Stale.xml] is not used and should be deleted!"), printed);
		// The preview only reports: the edited file is still byte for byte what the test wrote.
		assertEquals(edited, Files.readString(classFile));

		run(cda, () -> EMFAdapterGenerator.main(new String[0]));
		assertEquals("Boolean", xpath(classFile, "/Class/Properties/Active/@Type"));
		// A single property child means the generator did not add an IsActive element beside
		// Active.
		assertEquals("1", xpath(classFile, "count(/Class/Properties/*)"));
	}
}
