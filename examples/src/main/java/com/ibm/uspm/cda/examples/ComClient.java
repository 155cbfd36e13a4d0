package com.ibm.uspm.cda.examples;

import com.ibm.uspm.cda.client.IRelationshipType.RelationshipCategory;
import com.ibm.uspm.cda.client.rjcb.IAdapter;
import com.ibm.uspm.cda.client.rjcb.IAdapterCollection;
import com.ibm.uspm.cda.client.rjcb.IArtifact;
import com.ibm.uspm.cda.client.rjcb.IArtifactCollection;
import com.ibm.uspm.cda.client.rjcb.IArtifactProperty;
import com.ibm.uspm.cda.client.rjcb.IArtifactPropertyCollection;
import com.ibm.uspm.cda.client.rjcb.IRelationshipType;
import com.ibm.uspm.cda.client.rjcb.IRelationshipTypeCollection;
import com.ibm.uspm.cda.client.rjcb.ISession;

/**
 * Does the COM runtime's part and no more. It creates the COM server's session class by
 * its class name with its no-argument constructor (which builds a DualSession over the Java kernel
 * and the native one) and calls it as a COM client would: the adapters and their names, then, if
 * given, an artifact located by absolute ID, its properties and the artifacts related to it by the
 * named relationship.
 * <p>
 * Usage: ComClient [absoluteID [relationship]], with -DCDA_DIRECTORY=cda/target/cda and
 * -Djava.library.path=stubs/target/native (the native kernel stand-in).
 */
public class ComClient {

	/** The class the COM server registration names for the session (RegisterBridge). */
	static final String SESSION_CLASS = "com.ibm.uspm.cda.client.rjcb.impl.SessionStub";

	public static void main(String[] args) throws Exception {
		ISession session = (ISession) Class.forName(SESSION_CLASS).getDeclaredConstructor().newInstance();
		try {

		IAdapterCollection adapters = session.getAdapters();
		System.out.println("Adapters: " + adapters.getCount());
		for (int i = 0; i < adapters.getCount(); i++) {
			IAdapter adapter = adapters.getItem(i);
			System.out.println("  " + adapter.getName() + " " + adapter.getVersionString());
		}

		if (args.length > 0) {
			IArtifact artifact = session.LocateArtifact(args[0]);
			if (artifact == null) {
				System.out.println("No artifact for " + args[0]);
				return;
			}
			System.out.println("Artifact " + artifact.getName() + " of type " + artifact.getType().getName());
			IArtifactPropertyCollection properties = artifact.getProperties();
			for (int i = 0; i < properties.getCount(); i++) {
				IArtifactProperty property = properties.getItem(i);
				System.out.println("  " + property.getType().getName() + " = " + property.getValue());
			}
			IRelationshipTypeCollection relationships = artifact.getType().GetRelationshipTypes(RelationshipCategory.All);
			System.out.print("Relationships:");
			for (int i = 0; i < relationships.getCount(); i++) {
				System.out.print(" " + relationships.getItem(i).getName());
			}
			System.out.println();
			if (args.length > 1) {
				IRelationshipType relationship = relationships.getGetObject(args[1]);
				IArtifactCollection related = artifact.GetRelatedArtifacts(relationship, null, null);
				System.out.println("Related by " + args[1] + ": " + related.getCount());
				for (int i = 0; i < related.getCount(); i++) {
					IArtifact item = related.getItem(i);
					System.out.println("  " + item.getName() + " (" + item.getType().getName() + ")");
				}
			}
		}
		} finally {
			session.SessionTerminate();
		}
	}
}
