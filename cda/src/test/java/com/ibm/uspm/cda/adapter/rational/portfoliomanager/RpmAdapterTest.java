/*
 * Drives the RPM adapter through kernel sessions against an H2 in-memory database and checks the
 * projects, pivots and work items it returns. The connection URL's INIT script creates the schema,
 * the rows are loaded once before all tests, and the service is pointed at that database through
 * the rpm.ws.jdbc.url system property. Each test locates the repository by its absolute id, then
 * walks relationships and reads properties through the related and value helpers, which look types
 * up by name on the artifact's own type. One test swaps the property to an empty database to check
 * error reporting, and the earlier value is put back after all tests.
 */
package com.ibm.uspm.cda.adapter.rational.portfoliomanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.uspm.cda.adapters.protocol.rpm.rpmadapter.framework.AttributesValueMap;
import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IArtifactPropertyType;
import com.ibm.uspm.cda.client.IRelationshipType;
import com.ibm.uspm.cda.client.collections.IArtifactCollection;
import com.ibm.uspm.cda.client.collections.IArtifactPropertyTypeCollection;
import com.ibm.uspm.cda.kernel.Session;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The portfolio server browsed through the RPM adapter shipped in the CDA directory, against
 * the web-service stand-in over an in-memory database holding rpm-rows.sql.
 */
class RpmAdapterTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its last connection closes,
	 * so rows loaded in startService are still there when the service connects later; INIT runs
	 * the schema script on each new connection.
	 */
	static final String DATABASE = "jdbc:h2:mem:rpm-adapter-test;DB_CLOSE_DELAY=-1;"
			+ "INIT=RUNSCRIPT FROM 'classpath:rpm-stand-in/schema.sql'";
	static final String REPOSITORY =
			"RPM|Repository(ServerAddress='localhost:9080/rpm', Protocol='http', ApplicationName='Test')";
	static String previousDatabase;

	@BeforeAll
	static void startService() throws Exception {
		// This connection exists only to load the rows, and closing it does not drop them because
		// of the close delay in the URL.
		try (Connection connection = DriverManager.getConnection(DATABASE)) {
			connection.createStatement().execute("RUNSCRIPT FROM 'classpath:rpm-rows.sql'");
		}
		// setProperty returns the earlier value, which stopService uses to restore exactly what
		// was there, including its absence.
		previousDatabase = System.setProperty("rpm.ws.jdbc.url", DATABASE);
	}

	@AfterAll
	static void stopService() {
		if (previousDatabase == null) {
			System.clearProperty("rpm.ws.jdbc.url");
		} else {
			System.setProperty("rpm.ws.jdbc.url", previousDatabase);
		}
	}

	@Test
	void repositoryLocatedByAbsoluteIdListsPublishedProjects() throws Exception {
		IArtifact repository = new Session().locateArtifact(REPOSITORY);
		assertEquals("localhost:9080/rpm", repository.getName());
		assertEquals("Test", value(repository, "ApplicationName"));
		IArtifactCollection projects = related(repository, "PublishedProjects");
		assertEquals(List.of("Apollo", "Borealis"), names(projects));
		assertEquals("P1", value(projects.getArtifact(0), "Project ID"));
		List<String> iterated = new ArrayList<>();
		// Walking the iterator must give the same order as index access.
		projects.getIterator().forEachRemaining(project -> iterated.add(((IArtifact) project).getName()));
		assertEquals(List.of("Apollo", "Borealis"), iterated);
	}

	@Test
	void projectHealthPivotIsOneRow() throws Exception {
		IArtifactCollection health = related(project(0), "GeneralHealthPivot");
		assertEquals(List.of("Apollo"), names(health));
		assertEquals("3", value(health.getArtifact(0), "Scope Elements"));
		assertEquals("70", value(health.getArtifact(0), "Percent Complete"));
	}

	@Test
	void scopeElementRowsHaveTypeNamesAndOneAttributePropertyPerClassification() throws Exception {
		IArtifactCollection rows = related(project(0), "GeneralScopeElementsPivot");
		assertEquals(List.of("Login page", "Vendor delay", "Report layout"), names(rows));
		IArtifact login = rows.getArtifact(0);
		IArtifact delay = rows.getArtifact(1);
		assertEquals("Requirement", value(login, "Type Name"));
		assertEquals("Risk", value(delay, "Type Name"));

		List<String> attributes = new ArrayList<>();
		IArtifactPropertyTypeCollection propertyTypes = login.getType().getPropertyTypes();
		for (int i = 0; i < propertyTypes.getCount(); i++) {
			String name = propertyTypes.getPropertyType(i).getName();
			// Only the classification properties are kept; the row type also carries fixed
			// properties such as Type Name.
			if (name.startsWith("Attribute (")) {
				attributes.add(name);
			}
		}
		assertEquals(List.of("Attribute (Priority, Business Value)", "Attribute (Risk, Impact)",
				"Attribute (Status, Approval)"), attributes);
		assertEquals("High", value(login, "Attribute (Priority, Business Value)"));
		assertEquals("Approved", value(login, "Attribute (Status, Approval)"));
		assertEquals("Cost = 12000", value(delay, "Attribute (Risk, Impact)"));
		// The property types belong to the row type, so a Risk row still has Status, Approval, and
		// a classification with no value reads as an empty string, not null.
		assertEquals("", value(delay, "Attribute (Status, Approval)"));
	}

	@Test
	void workItemsOfAProjectWhoseIdHoldsAQuote() throws Exception {
		IArtifact borealis = project(1);
		// The id contains a single quote, so the request for this project's work items must carry
		// it through intact.
		assertEquals("P'2", value(borealis, "Project ID"));
		IArtifactCollection items = related(borealis, "WorkManagementItems");
		assertEquals(List.of("Plan"), names(items));
		assertEquals("2024-03-01", value(items.getArtifact(0), "Start Date"));
	}

	@Test
	void serviceErrorIsPrintedAndTheRelationshipComesBackEmpty() throws Exception {
		// A database without the schema: every call is answered with the service's error chunk.
		System.setProperty("rpm.ws.jdbc.url", "jdbc:h2:mem:rpm-adapter-test-empty");
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			IArtifact repository = new Session().locateArtifact(REPOSITORY);
			// The service error does not propagate: the relationship yields zero artifacts and the
			// service's message goes to standard error instead.
			assertEquals(0, related(repository, "PublishedProjects").getCount());
		} finally {
			// Restoring standard error and the database URL in finally keeps later tests working
			// even when the assertion above fails.
			System.setErr(err);
			System.setProperty("rpm.ws.jdbc.url", DATABASE);
		}
		assertTrue(printed.toString().contains("An error occurred during a call to the RPMPJCWebService."
				+ "  Error code 90022"), printed.toString());
	}

	@Test
	void attributesValueMapReadsFiveLineGroups() {
		// This prefix sits in front of the text on each group's fourth line; the expected values
		// show it is not part of what the map returns.
		String ids = "0".repeat(96);
		// Each group is five lines: a code, the classification, the attribute, the prefixed fourth
		// line and a fifth line; per the assertions, S gives the fourth line's text (High), M
		// gives the fifth line (Approved), and LS joins both as fourth = fifth (Cost = 12000).
		AttributesValueMap map = new AttributesValueMap(String.join("\n", "S", "Priority", "Business Value",
				ids + "High", "", "M", "Status", "Approval", ids + "Approval", "Approved", "LS", "Risk", "Impact",
				ids + "Cost", "12000"));
		assertEquals("High", map.getPropertyValue("Priority", "Business Value"));
		assertEquals("Approved", map.getPropertyValue("Status", "Approval"));
		assertEquals("Cost = 12000", map.getPropertyValue("Risk", "Impact"));
		// An unknown pair and a null source both give an empty string.
		assertEquals("", map.getPropertyValue("Risk", "Probability"));
		assertEquals("", new AttributesValueMap(null).getPropertyValue("Risk", "Impact"));
	}

	/**
	 * Each call opens a new Session and relocates the repository, so tests share no session state.
	 */
	private static IArtifact project(int index) throws Exception {
		return related(new Session().locateArtifact(REPOSITORY), "PublishedProjects").getArtifact(index);
	}

	/**
	 * Passes no filter and null as the third argument, so all related artifacts come back.
	 */
	private static IArtifactCollection related(IArtifact artifact, String relationship) throws Exception {
		return artifact.getRelatedArtifacts(
				(IRelationshipType) artifact.getType().getRelationshipTypes().getObject(relationship), null, null);
	}

	private static Object value(IArtifact artifact, String property) throws Exception {
		return artifact.getPropertyValue(
				(IArtifactPropertyType) artifact.getType().getPropertyTypes().getObject(property));
	}

	private static List<String> names(IArtifactCollection artifacts) throws Exception {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < artifacts.getCount(); i++) {
			names.add(artifacts.getArtifact(i).getName());
		}
		return names;
	}
}
