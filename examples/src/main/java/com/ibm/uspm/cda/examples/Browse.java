/*
 * Walks the kernel's client API the way a caller does, picking the walk from the argument count.
 * main locates the artifact named by the first argument once, then prints it, renders it, or
 * follows relationships from it. Any exception is printed as an error line, and the session is
 * terminated in finally on every path. printRelated moves one relationship step at a time over a
 * growing list of artifacts, and printProperties is shared by the artifact and related views.
 */
package com.ibm.uspm.cda.examples;

import com.ibm.uspm.cda.client.IAdapter;
import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IArtifactFilter;
import com.ibm.uspm.cda.client.IArtifactGraphicsFormatType;
import com.ibm.uspm.cda.client.IArtifactProperty;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.client.ILocatorCategory;
import com.ibm.uspm.cda.client.IRelationshipType;
import com.ibm.uspm.cda.client.collections.IAdapterCollection;
import com.ibm.uspm.cda.client.collections.IArtifactCollection;
import com.ibm.uspm.cda.client.collections.IArtifactGraphicsFormatTypeCollection;
import com.ibm.uspm.cda.client.collections.IArtifactPropertyCollection;
import com.ibm.uspm.cda.client.collections.IArtifactTypeCollection;
import com.ibm.uspm.cda.client.collections.IRelationshipTypeCollection;
import com.ibm.uspm.cda.kernel.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * Browses what the kernel offers, as a caller does. The CDA directory comes from -DCDA_DIRECTORY.
 * <ul>
 * <li>no argument: each adapter with its artifact types;</li>
 * <li>an absolute ID: the artifact's type, name, properties, parent, references and graphic
 * formats;</li>
 * <li>an absolute ID and a relationship name (or a path of them separated by '/'), optionally a
 * filter string: the related artifacts with their properties;</li>
 * <li>an absolute ID, "render", a graphic format and a file name: renders the artifact to the file.</li>
 * </ul>
 */
public class Browse {

	public static void main(String[] args) throws Exception {
		Session session = new Session();
		try {
			if (args.length == 0) {
				listAdapters(session);
				return;
			}
			// A null result is reported as a line of output, not as an error.
			IArtifact artifact = session.locateArtifact(args[0]);
			if (artifact == null) {
				System.out.println("No artifact for " + args[0]);
			} else if (args.length == 1) {
				printArtifact(artifact);
			} else if (args[1].equals("render") && args.length == 4) {
				render(artifact, args[2], args[3]);
			} else {
				printRelated(artifact, args[1], args.length > 2 ? args[2] : null);
			}
		} catch (Exception e) {
			System.out.println("Error: " + e.getMessage());
		} finally {
			// Also runs on the early return taken when there are no arguments.
			session.sessionTerminate();
		}
	}

	static void listAdapters(Session session) throws Exception {
		IAdapterCollection adapters = session.getAdapters();
		// Collections are indexed from 0 to getCount() - 1.
		for (int i = 0; i < adapters.getCount(); i++) {
			IAdapter adapter = adapters.getAdapter(i);
			System.out.println(adapter.getName());
			IArtifactTypeCollection types = adapter.getStaticArtifactTypes();
			for (int j = 0; j < types.getCount(); j++) {
				IArtifactType type = types.getArtifactType(j);
				System.out.println("  " + type.getName() + "  properties: " + type.getPropertyTypes().getCount()
						+ ", relationships: " + type.getRelationshipTypes().getCount());
			}
		}
	}

	static void printArtifact(IArtifact artifact) throws Exception {
		System.out.println("Type: " + artifact.getType().getName());
		System.out.println("Name: " + artifact.getName());
		printProperties(artifact, "  ");
		IArtifact parent = artifact.getParent();
		// An artifact with no parent prints "none".
		System.out.println("Parent: " + (parent == null ? "none" : parent.getType().getName() + " " + parent.getName()));
		System.out.println("Display reference: " + artifact.getDefaultArtifactReference(ILocatorCategory.DisplayName));
		System.out.println("Immutable reference: " + artifact.getDefaultArtifactReference(ILocatorCategory.ImmutableID));
		IRelationshipTypeCollection relationships = artifact.getType().getRelationshipTypes();
		for (int i = 0; i < relationships.getCount(); i++) {
			System.out.println("  -> " + relationships.getRelationship(i).getName());
		}
		IArtifactGraphicsFormatTypeCollection formats = artifact.getType().getGraphicsFormats();
		for (int i = 0; i < formats.getCount(); i++) {
			System.out.println("  Format " + formats.getFormatType(i).getName());
		}
	}

	/** Follows a relationship, or a path of them separated by '/', filtering the last step. */
	static void printRelated(IArtifact artifact, String relationshipPath, String filterString) throws Exception {
		// The working set starts as the single artifact; each step replaces it with every artifact
		// related to any member by that step's relationship.
		List<IArtifact> artifacts = List.of(artifact);
		// For example, "A/B" makes two steps: A from the artifact, then B from each result.
		String[] names = relationshipPath.split("/");
		for (int step = 0; step < names.length; step++) {
			List<IArtifact> next = new ArrayList<>();
			for (IArtifact source : artifacts) {
				// Looked up on each source's own type, since the sources of one step may be of
				// different types.
				IRelationshipType relationship = (IRelationshipType) source.getType().getRelationshipTypes().getObject(names[step]);
				// One source lacking the relationship ends the whole walk, and nothing gathered so
				// far is printed.
				if (relationship == null) {
					System.out.println("No relationship " + names[step] + " on " + source.getType().getName());
					return;
				}
				IArtifactFilter filter = null;
				// Only the last step is filtered. The filter is created per source because it
				// comes from that source's relationship.
				if (filterString != null && step == names.length - 1) {
					filter = relationship.createArtifactFilter();
					filter.setFilterString(filterString);
				}
				IArtifactCollection related = source.getRelatedArtifacts(relationship, filter, null);
				// A null collection stops the walk, unlike an empty one, which just leaves fewer
				// artifacts for the next step.
				if (related == null) {
					System.out.println("No related artifacts could be read for " + names[step]);
					return;
				}
				for (int i = 0; i < related.getCount(); i++) {
					next.add(related.getArtifact(i));
				}
			}
			// An empty list makes later steps loop over nothing and prints nothing.
			artifacts = next;
		}
		for (IArtifact item : artifacts) {
			// Null entries in a related collection are printed as "(none)".
			if (item == null) {
				System.out.println("  (none)");
				continue;
			}
			System.out.println("  " + item.getType().getName() + " " + item.getName());
			printProperties(item, "      ");
		}
	}

	static void printProperties(IArtifact artifact, String indent) throws Exception {
		IArtifactPropertyCollection properties = artifact.getProperties();
		for (int i = 0; i < properties.getCount(); i++) {
			IArtifactProperty property = properties.getProperty(i);
			System.out.println(indent + property.getType().getName() + " = " + property.getValue());
		}
	}

	static void render(IArtifact artifact, String formatName, String fileName) throws Exception {
		IArtifactGraphicsFormatTypeCollection formats = artifact.getType().getGraphicsFormats();
		for (int i = 0; i < formats.getCount(); i++) {
			IArtifactGraphicsFormatType format = formats.getFormatType(i);
			// Formats are matched by exact, case-sensitive name; the first match is rendered.
			if (format.getName().equals(formatName)) {
				// The file name goes into a File(Path='...') locator string passed to
				// renderToFileEx.
				System.out.println("Rendered: " + artifact.renderToFileEx(format, "File(Path='" + fileName + "')"));
				return;
			}
		}
		// Reached only when no format of the artifact's type has the given name.
		System.out.println("No graphic format " + formatName);
	}
}
