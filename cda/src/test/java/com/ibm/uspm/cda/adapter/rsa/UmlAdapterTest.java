/*
 * Exercises the UML adapter through a kernel session on the shop.uml test model. Each test gets a
 * new Session and the model's location-based id, then locates artifacts by id strings, walks
 * relationships with or without a filter and reads properties by type name. The property helper
 * scans an artifact's property list, related resolves a relationship type by name and builds a
 * filter only when a filter string is given, and names reduces artifacts to names for
 * order-sensitive comparison. Tests cover locating, stereotypes, diagrams, filter syntax and
 * operators, and rendering a diagram to a GIF file.
 */
package com.ibm.uspm.cda.adapter.rsa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IArtifactFilter;
import com.ibm.uspm.cda.client.IArtifactGraphicsFormatType;
import com.ibm.uspm.cda.client.IArtifactProperty;
import com.ibm.uspm.cda.client.ILocatorCategory;
import com.ibm.uspm.cda.client.IRelationshipType;
import com.ibm.uspm.cda.client.collections.IArtifactCollection;
import com.ibm.uspm.cda.client.collections.IArtifactGraphicsFormatTypeCollection;
import com.ibm.uspm.cda.client.collections.IArtifactPropertyCollection;
import com.ibm.uspm.cda.kernel.RSEKernelException;
import com.ibm.uspm.cda.kernel.Session;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Browsing through a kernel session and the shipped UML adapter, on a small model with a
 * stereotype, documentation, an actor, a use case, a state machine and two diagrams.
 */
class UmlAdapterTest {

	private Session session;
	private String model;

	@BeforeEach
	void open() throws Exception {
		// model holds the absolute file path of the resource, so nested ids are built by appending
		// |Type(...) segments to it.
		session = new Session();
		model = "UML|Model(Location='" + Paths.get(getClass().getResource("/models/shop.uml").toURI()) + "')";
	}

	private IArtifact locate(String id) throws Exception {
		return session.locateArtifact(id);
	}

	/**
	 * Linear search by property type name; String.valueOf turns a null value into the text null,
	 * and a missing property fails the test with AssertionError rather than returning null.
	 */
	static String property(IArtifact artifact, String name) throws Exception {
		IArtifactPropertyCollection properties = artifact.getProperties();
		for (int i = 0; i < properties.getCount(); i++) {
			IArtifactProperty property = properties.getProperty(i);
			if (property.getType().getName().equals(name)) {
				return String.valueOf(property.getValue());
			}
		}
		throw new AssertionError("no property " + name);
	}

	static List<IArtifact> related(IArtifact artifact, String relationshipName, String filterString) throws Exception {
		IRelationshipType relationship = (IRelationshipType) artifact.getType().getRelationshipTypes().getObject(relationshipName);
		IArtifactFilter filter = null;
		// The filter is created from the relationship itself, so its string is read against that
		// relationship's targets; a null filterString means no filtering.
		if (filterString != null) {
			filter = relationship.createArtifactFilter();
			filter.setFilterString(filterString);
		}
		IArtifactCollection collection = artifact.getRelatedArtifacts(relationship, filter, null);
		// Copies the collection by index into a list so callers can use get and for-each.
		List<IArtifact> result = new ArrayList<>();
		for (int i = 0; i < collection.getCount(); i++) {
			result.add(collection.getArtifact(i));
		}
		return result;
	}

	static List<String> names(List<IArtifact> artifacts) {
		List<String> names = new ArrayList<>();
		artifacts.forEach(artifact -> names.add(artifact.getName()));
		return names;
	}

	@Test
	void modelIsLocatedByLocationAndByNameWithItsReferences() throws Exception {
		IArtifact shop = locate(model);
		assertEquals("Model", shop.getType().getName());
		assertEquals("Shop", shop.getName());
		assertEquals("public", property(shop, "Visibility"));
		// The DisplayName reference is the name-based id, and that id locates the same model.
		assertEquals("UML|Model(Name='Shop')", shop.getDefaultArtifactReference(ILocatorCategory.DisplayName));
		assertEquals("Shop", locate("UML|Model(Name='Shop')").getName());
		// The ImmutableID reference is located again and compared by Location, so it must resolve
		// back to the same file.
		assertEquals(property(shop, "Location"), property(locate(shop.getDefaultArtifactReference(ILocatorCategory.ImmutableID)), "Location"));
	}

	@Test
	void packagesHoldClassesActorsAndUseCases() throws Exception {
		IArtifact orders = locate(model + "|Package(QualifiedName='Shop::Orders')");
		assertEquals(List.of("Order", "OrderLine"), names(related(orders, "Classes", null)));
		assertEquals("Model Shop", orders.getParent().getType().getName() + " " + orders.getParent().getName());
		IArtifact shop = locate(model);
		assertEquals(List.of("Orders", "People"), names(related(shop, "Packages", null)));
		assertEquals(List.of("Customer"), names(related(shop, "AllActors", null)));
		assertEquals(List.of("Place Order"), names(related(shop, "AllUseCases", null)));
		assertTrue(names(related(shop, "AllOwnedElements", null)).contains("Customer"));
		assertEquals(List.of("Order"), names(related(shop, "AllOwnedElements", "Name = 'Order'")));
	}

	@Test
	void elementsAreLocatedByQualifiedNameInBothFormsAndByUri() throws Exception {
		String path = Paths.get(getClass().getResource("/models/shop.uml").toURI()).toString();
		IArtifact order = locate(model + "|Class(QualifiedName='Shop::Orders::Order')");
		assertEquals("Class", order.getType().getName());
		// NamedElement is a generic locator type: the artifact returned carries its concrete type,
		// here Actor, and in the next line Model.
		IArtifact absolute = locate("UML|NamedElement(Location='" + path + "', QualifiedName='Shop::People::Customer')");
		assertEquals("Actor Customer", absolute.getType().getName() + " " + absolute.getName());
		assertEquals("Model", locate("UML|NamedElement(Location='" + path + "', QualifiedName='Shop')").getType().getName());
		// The URI property read from an element locates that element again through the Element
		// type.
		assertEquals("Order", locate("UML|Element(URI='" + property(order, "URI") + "')").getName());
		assertEquals("Order", locate(order.getDefaultArtifactReference(ILocatorCategory.ImmutableID)).getName());
		// An unknown qualified name yields null rather than an exception.
		assertNull(locate(model + "|Class(QualifiedName='Shop::Orders::Nothing')"));
	}

	@Test
	void stereotypesDocumentationAndMultiplicity() throws Exception {
		IArtifact order = locate(model + "|Class(QualifiedName='Shop::Orders::Order')");
		assertEquals("Entity", property(order, "Stereotype"));
		assertEquals("An order & its lines", property(order, "Documentation"));
		IArtifact entity = related(order, "AppliedStereotypes", null).get(0);
		assertEquals("Entity", entity.getName());
		List<String> values = new ArrayList<>();
		for (IArtifact stereotypeProperty : related(entity, "StereotypeProperties", null)) {
			values.add(stereotypeProperty.getName() + "=" + property(stereotypeProperty, "Value"));
		}
		// Stereotype property values come back as text, in the stereotype's own order.
		assertEquals(List.of("table=ORDERS", "audited=true"), values);
		IArtifact lines = locate(model + "|Property(QualifiedName='Shop::Orders::Order::lines')");
		assertEquals("1..*", property(lines, "Multiplicity"));
	}

	@Test
	void stateMachineListsItsStates() throws Exception {
		IArtifact life = locate(model + "|StateMachine(QualifiedName='Shop::Orders::Order Life')");
		assertEquals(List.of("Open", "Closed"), names(related(life, "AllStates", null)));
	}

	@Test
	void relationshipsAreFilteredWithLogicalOperators() throws Exception {
		IArtifact shop = locate(model);
		assertEquals(List.of("Order"), names(related(shop, "AllClasses", "Name = 'Order' AND IsAbstract = FALSE")));
		assertEquals(List.of("Order", "OrderLine"), names(related(shop, "AllClasses", "Name = 'Order' OR Name = 'OrderLine'")));
		// AllClasses includes the state machine Order Life, so the negation returns it alongside
		// OrderLine.
		assertEquals(List.of("OrderLine", "Order Life"), names(related(shop, "AllClasses", "Name NOT = 'Order'")));
		// The misspelled operator AN is rejected with a message starting Wrong syntax instead of
		// being read as part of a value.
		RSEKernelException typo = assertThrows(RSEKernelException.class,
				() -> related(shop, "AllClasses", "Name = 'Order' AN IsAbstract = FALSE"));
		assertTrue(typo.getMessage().startsWith("Wrong syntax"), typo.getMessage());
		assertThrows(RSEKernelException.class, () -> related(shop, "AllClasses", "(Name = 'Order'"));
		// The parenthesised operand matches OrderLine only through its last OR term, so IsAbstract
		// = TRUE AND Name = 'X' must be grouped before that OR; grouping as IsAbstract = TRUE AND
		// (Name = 'X' OR ...) would drop OrderLine, which is not abstract.
		assertEquals(List.of("Order", "OrderLine"), names(related(shop, "AllClasses",
				"Name = 'Order' OR (IsAbstract = TRUE AND Name = 'X' OR Name = 'OrderLine')")));
	}

	@Test
	void filtersSkipArtifactsLackingThePropertyAndTakeValueListsAndRanges() throws Exception {
		IArtifact shop = locate(model);
		// Order Life matched Name NOT = 'Order' above but is expected to be absent here, so an
		// artifact without an IsAbstract property is left out rather than failing the filter.
		assertEquals(List.of("Order", "OrderLine"), names(related(shop, "AllClasses", "IsAbstract = FALSE")));
		// A dotted property path the classes do not have matches nothing and raises no error.
		assertEquals(List.of(), names(related(shop, "AllClasses", "Source.Element.Name = 'Order'")));
		IArtifact orders = locate(model + "|Package(QualifiedName='Shop::Orders')");
		assertEquals(List.of("Order Classes"), names(related(orders, "Diagrams", "Description = 'How orders hold their lines'")));
		assertEquals(List.of("Order", "OrderLine"), names(related(shop, "AllClasses", "Name IN ('Order', 'OrderLine')")));
		// By character order both names fall between the bounds: after Order, the next character,
		// L or a space, sorts before M, so each is below OrderM.
		assertEquals(List.of("OrderLine", "Order Life"), names(related(shop, "AllClasses", "Name BETWEEN 'Order' AND 'OrderM'")));
		IArtifact diagram = locate(model + "|Diagram(QualifiedName='Shop::Orders::Order Classes')");
		List<String> x = new ArrayList<>();
		// Both filters run in turn and their results are appended: 40 and 300 from the IN list,
		// then 40 alone from the range because 300 is above 100.
		for (String filter : List.of("X IN (40, 300)", "X BETWEEN 5 AND 100")) {
			for (IArtifact node : related(diagram, "DiagramNodes", filter)) {
				x.add(property(node, "X"));
			}
		}
		assertEquals(List.of("40", "300", "40"), x);
	}

	@Test
	void packageDiagramsAndTheirKinds() throws Exception {
		IArtifact orders = locate(model + "|Package(QualifiedName='Shop::Orders')");
		// Diagrams returns both kinds, and ClassDiagrams and UseCaseDiagrams each narrow to one.
		assertEquals(List.of("Order Classes", "Ordering"), names(related(orders, "Diagrams", null)));
		assertEquals(List.of("Order Classes"), names(related(orders, "ClassDiagrams", null)));
		assertEquals(List.of("Ordering"), names(related(orders, "UseCaseDiagrams", null)));
	}

	@Test
	void diagramNodesHavePositionsAndEdgesConnectElements() throws Exception {
		IArtifact diagram = locate(model + "|Diagram(QualifiedName='Shop::Orders::Order Classes')");
		assertEquals("How orders hold their lines", property(diagram, "Description"));
		List<String> nodes = new ArrayList<>();
		for (IArtifact node : related(diagram, "DiagramNodes", null)) {
			// A diagram node is not the model element; its Element relationship leads to the class
			// it shows.
			nodes.add(related(node, "Element", null).get(0).getName() + "@" + property(node, "X") + "," + property(node, "Y"));
		}
		assertEquals(List.of("Order@40,60", "OrderLine@300,60"), nodes);
		IArtifact edge = related(diagram, "DiagramEdges", null).get(0);
		// Edge ends are diagram nodes, so a further Element step reaches the class at each end.
		IArtifact source = related(edge, "Source", null).get(0);
		assertEquals("Order", related(source, "Element", null).get(0).getName());
		assertEquals("OrderLine", related(related(edge, "Target", null).get(0), "Element", null).get(0).getName());
	}

	@Test
	void diagramRendersToAFileOfTheChosenFormat(@TempDir Path directory) throws Exception {
		IArtifact diagram = locate(model + "|Diagram(QualifiedName='Shop::Orders::Ordering')");
		IArtifactGraphicsFormatTypeCollection formats = diagram.getType().getGraphicsFormats();
		IArtifactGraphicsFormatType gif = null;
		// The loop keeps the last format named GIF; if none were offered gif would stay null.
		for (int i = 0; i < formats.getCount(); i++) {
			if (formats.getFormatType(i).getName().equals("GIF")) {
				gif = formats.getFormatType(i);
			}
		}
		File file = directory.resolve("ordering.gif").toFile();
		// The target is given as a File(Path=...) locator string, and the returned string ends
		// with a Format descriptor.
		String result = diagram.renderToFileEx(gif, "File(Path='" + file + "')");
		BufferedImage image = ImageIO.read(file);
		// Width and height in the returned descriptor must match the image actually written.
		assertTrue(result.endsWith("Format(Type='GIF' Width='" + image.getWidth() + "' Height='" + image.getHeight() + "' UnitsPerInch='100')"), result);
		try (ImageInputStream input = ImageIO.createImageInputStream(file)) {
			// The reader is chosen from the file's contents, so this checks that the bytes are GIF
			// and not just the extension.
			ImageReader reader = ImageIO.getImageReaders(input).next();
			assertEquals("gif", reader.getFormatName().toLowerCase());
		}
	}
}
