/*
 * Wraps a native type-container handle and builds matching CDA type metadata in a TypeContainer:
 * artifact types, property types, locators and their arguments, relationship types, graphics
 * formats and key properties. Construction initializes the native side with this proxy.
 * registerArtifactTypes then stores the TypeContainer and asks the native side to register its
 * types. The lookup, add and resolve methods all read m_typeContainer, so registerArtifactTypes
 * must run before them. Types and members are named by integer IDs in both directions. The locator
 * and locator-argument methods report failure by printing and returning false rather than
 * throwing.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactGraphicsFormatType;
import com.ibm.uspm.cda.kernel.ArtifactLocator;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType_Absolute;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType_Relative;
import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RelationshipType;
import com.ibm.uspm.cda.kernel.SemanticDataTypeValidator;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.IAbsoluteLocatorProvider;
import com.ibm.uspm.cda.kernel.adapterprotocol.IRelativeLocatorProvider;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.utilities.DataTypeUtilities;

public class JniTypeContainerProxy extends JniObjectProxy
{
    private native void nativeInitialize(long ref, JniTypeContainerProxy instance)
	    throws Exception;

    private native void nativeRegisterArtifactTypes(long ref,
	    JniTypeContainerProxy instance) throws Exception;

    private native void nativeRegisterArtifactType(long ref,
	    int iArtifactTypeID) throws Exception;

    private native long nativeResolveAbsoluteLocator(long ref,
	    int artifactTypeID, int locatorTypeID, JniLocatorArguments arguments)
	    throws Exception;

    private native boolean nativeSupportsDynamicTypeRegistration(long ref)
	    throws Exception;

    private boolean m_bConnected = false;
    /**
     * Null until registerArtifactTypes runs, and shared by every lookup, add and resolve method
     * below.
     */
    private TypeContainer m_typeContainer; // Keeps track of CDA-level
					    // registered types.

    public JniTypeContainerProxy(long ref) throws Exception
    {
	super(ref);

	nativeInitialize(ref, this);
    }

    public void registerArtifactTypes(TypeContainer typeContainer)
	    throws Exception
    {
	m_typeContainer = typeContainer;
	nativeRegisterArtifactTypes(ref, this);
    }

    public boolean supportsDynamicTypeRegistration() throws Exception
    {
	return nativeSupportsDynamicTypeRegistration(ref);
    }

    public void registerArtifactType(ArtifactType artifactType)
	    throws Exception
    {
	// Only the type's numeric ID crosses to the native side.
	nativeRegisterArtifactType(ref, artifactType.getTypeID());
    }

    /**
     * Converts the CDA arguments into JniLocatorArguments. The native side then resolves the
     * locator from the target type's ID and the locator ID. The native handle it returns is
     * wrapped as an artifact built from the same TypeContainer and the original arguments.
     */
    public Artifact resolveAbsoluteLocator(
	    ArtifactLocatorType_Absolute locatorType,
	    ArtifactArgumentCollection localArguments) throws Exception
    {
	JniLocatorArguments arguments = new JniLocatorArguments(localArguments);

	ArtifactType artifactTypeToLocate = locatorType.locateKArtifactType();
	long proxyRef = nativeResolveAbsoluteLocator(ref, artifactTypeToLocate
		.getTypeID(), locatorType.getLocatorTypeID(), arguments);

	return JniArtifact.createInstance(m_typeContainer, localArguments,
		proxyRef);
    }

    public int getMinArtifactTypeID()
    {
	return m_typeContainer.getMinArtifactTypeID();
    }

    public int findArtifactTypeID(String artifactTypeName) throws Exception
    {
	return m_typeContainer.findArtifactTypeID(artifactTypeName);
    }

    public String getArtifactTypeName(int iArtifactTypeID) throws Exception
    {
	return m_typeContainer.getArtifactTypeName(iArtifactTypeID);
    }

    public String getPropertyTypeName(int ArtifactTypeID, int PropertyTypeID)
	    throws Exception
    {
	return m_typeContainer
		.getPropertyTypeName(ArtifactTypeID, PropertyTypeID);
    }

    public String getRelationshipTypeName(int ArtifactTypeID,
	    int RelationshipTypeID) throws Exception
    {
	return m_typeContainer.getRelationshipTypeName(ArtifactTypeID,
		RelationshipTypeID);
    }

    public int findArtifactTypeSubclassID(int iSuperclassTypeID,
	    String typeName) throws Exception
    {
	return m_typeContainer
		.findArtifactTypeSubclassID(iSuperclassTypeID, typeName);
    }

    /**
     * A superclass ID of 0 means no superclass. The registration source and the type refer to each
     * other, so the source is built first with this proxy and its flags, then given the type once
     * the type exists. The superclass link is added last, and the new type's ID is returned.
     */
    public int addArtifactType(String artifactTypeName, int iSuperClassID,
	    boolean bAbstractClass, boolean bDynamicType) throws Exception
    {
	ArtifactType superClass;

	if (iSuperClassID != 0)
	    superClass = m_typeContainer.getKArtifactType(iSuperClassID);
	else
	    superClass = null;

	JniArtifactTypeDetailRegistrationSource artifactTypeRegistrationSource = new JniArtifactTypeDetailRegistrationSource(
		this, bAbstractClass, bDynamicType);

	ArtifactType artifactType = new JniArtifactType(artifactTypeName,
		m_typeContainer, artifactTypeRegistrationSource);

	artifactTypeRegistrationSource.setArtifactType(artifactType);

	if (superClass != null)
	    artifactType.addSuperclassType(superClass);

	return artifactType.getTypeID();
    }

    /**
     * The incoming data type is cast to short before it is mapped to a CDA data type ID, so only
     * its low 16 bits count. Returns the ID of the property type created on the given artifact
     * type.
     */
    public int addPropertyType(int artifactTypeID, String propertyName,
	    int iRSEDataType, int semanticDataType, long maxSize, boolean bDynamic)
	    throws Exception
    {
	ArtifactType artifactType = m_typeContainer
		.getKArtifactType(artifactTypeID);
	int dataTypeId = DataTypeUtilities.rseDataType2CDADataTypeId((short) iRSEDataType);

	ArtifactPropertyType newPropertyType = new ArtifactPropertyType(
		artifactType, propertyName, null, dataTypeId, semanticDataType,
		maxSize, bDynamic, true);

	return newPropertyType.getPropertyID();
    }

    /**
     * Maps a data type code to a display name and returns null for any code not listed. For
     * example, 8 gives "String" and 9 gives null.
     */
    String getDataTypeName(int iDataType)
    {
	// Returns string version of the CDA data type
	switch (iDataType)
	{
	case 2:
	case 3:
	case 16:
	case 17:
	case 18:
	case 19:
	case 20:
	case 21:
	case 22:
	case 23:
	    return "Integer";

	case 4:
	case 5:
	    return "Real";

	case 6:
	case 7:
	    return "Date";

	case 8:
	    return "String";

	case 11:
	    return "Boolean";

	case 14:
	    return "Float";

	default:
	    return null;
	}
    }

    /**
     * The locator type is constructed only for its side effect of registering with the artifact
     * type, and the object itself is not kept. Any exception is printed and reported as false.
     */
    public boolean addAbsoluteLocator(int iLocatorID, int iArtfactTypeID,
	    long lFlags)
    {
	try
	{
	    ArtifactType artifactType = m_typeContainer
		    .getKArtifactType(iArtfactTypeID);
	    IAbsoluteLocatorProvider provider = new JniAbsoluteLocatorProvider();

	    // the new locator type registers itself with the artifact type
	    new ArtifactLocatorType_Absolute(iLocatorID, "", artifactType,
		    lFlags, provider);

	    return true;
	}
	catch (Exception ex)
	{
	    System.out
		    .println("JNI Adapter protocol: addAbsoluteLocator failed ["
			    + ex.getMessage() + "]");
	}

	return false;
    }

    /**
     * Follows the same pattern as addAbsoluteLocator, but the locator links the artifact type to a
     * second, relative type. Resolution goes through JniRelativeLocatorProvider, which forwards it
     * to the context artifact.
     */
    public boolean addRelativeLocator(int iLocatorID, int iArtfactTypeID,
	    int iRelativeArtfactTypeID, long lFlags) throws Exception
    {
	try
	{
	    ArtifactType artifactType = m_typeContainer
		    .getKArtifactType(iArtfactTypeID);
	    ArtifactType relativeType = m_typeContainer
		    .getKArtifactType(iRelativeArtfactTypeID);
	    IRelativeLocatorProvider provider = new JniRelativeLocatorProvider();

	    new ArtifactLocatorType_Relative(
		    iLocatorID, "", artifactType, relativeType, lFlags, provider);

	    return true;

	}
	catch (Exception ex)
	{
	    System.out
		    .println("JNI Adapter protocol: addRelativeLocator failed ["
			    + ex.getMessage() + "]");
	}

	return false;
    }

    //  PROPERTY MAPPED ARGUMENTS
    //
    public boolean addLocatorPropertyArgument(int iLocatorID,
	    int iArtifactTypeID, int iArgumentID, int iPropertyID,
	    Object defaultValue, boolean bRequired) throws Exception
    {
	try
	{
	    ArtifactType artifactType = m_typeContainer
		    .getKArtifactType(iArtifactTypeID);
	    ArtifactPropertyType propertyType = artifactType
		    .getPropertyType(iPropertyID);

	    // Get the locator object in the artifact class.
	    ArtifactLocatorType locatorType = artifactType
		    .findLocatorType(iLocatorID);

	    // Add this argument to it.
	    return locatorType.addArgument(iArgumentID, artifactType.getName(),
		    propertyType, defaultValue, bRequired);
	}
	catch (Exception ex)
	{
	    System.out
		    .println("JNI Adapter protocol: addLocatorPropertyArgument failed ["
			    + ex.getMessage() + "]");
	}

	return false;
    }

    /**
     * Unlike addLocatorPropertyArgument, this argument carries its own name and data type,
     * converted from the RSE type as in addPropertyType. An invalid semantic type throws inside
     * the try, so it is printed and returned as false like any other failure.
     */
    public boolean addLocatorArgument(int iLocatorID, int iArtifactTypeID,
	    int iArgumentID, String argumentName, int iRSEDataType,
	    int iSemanticDataType, long maxSize, Object defaultValue,
	    boolean bRequired) throws Exception
    {
	try
	{
	    ArtifactType artifactType = m_typeContainer
		    .getKArtifactType(iArtifactTypeID);

	    // Get the locator object in the artifact class.
	    ArtifactLocatorType locatorType = artifactType
		    .findLocatorType(iLocatorID);

	    // Now that we have the locator object, we can add the argument to it.
	    // Convert the RSE data type into a CDA data type.
	    int dataTypeId = DataTypeUtilities.rseDataType2CDADataTypeId((short) iRSEDataType);

	    Integer semanticDataType = new Integer(iSemanticDataType);
	    if (SemanticDataTypeValidator.isValidTypeEnum(iSemanticDataType))
		return locatorType.addArgument(iArgumentID, artifactType
			.getName(), argumentName, dataTypeId, iSemanticDataType,
			maxSize, defaultValue, bRequired);
	    else
		throw new Exception(
			"JNI Adapter protocol: addLocatorArgument failed.  Invalid semantic data type value "
				+ iSemanticDataType);
	}
	catch (Exception ex)
	{
	    System.out
		    .println("JNI Adapter protocol: addLocatorPropertyArgument failed ["
			    + ex.getMessage() + "]");
	}

	return false;
    }

    // Return the relationship type ID.
    public int addRelationshipType(int artifactTypeID,
	    String relationshipName, int category, int cardinality,
	    boolean createAndDeleteAllowed, String ArtifactTypeName,
	    boolean bDynamic, boolean bMinimizeSpace) throws Exception
    {

	ArtifactType thisArtifactType = m_typeContainer
		.getKArtifactType(artifactTypeID);

	// The related type is given by name and turned into an ID before the relationship is built on
	// this artifact type. The new relationship's ID is returned.
	int iRelatedArtifactTypeID = m_typeContainer
		.findArtifactTypeID(ArtifactTypeName);

	RelationshipType newRelationshipType = new RelationshipType(
		thisArtifactType, relationshipName, category, cardinality,
		iRelatedArtifactTypeID, bDynamic);

	return newRelationshipType.getRelationshipID();
    }

    public int addGraphicsFormatType(int artifactTypeID,
	    String graphicsTypeName, String description, String graphicsFormatName)
	    throws Exception
    {

	ArtifactType thisArtifactType = m_typeContainer
		.getKArtifactType(artifactTypeID);
	// Created on the artifact type; the format's own type ID is what goes back to the caller.
	ArtifactGraphicsFormatType newGraphicsFormat = new ArtifactGraphicsFormatType(
		thisArtifactType, graphicsTypeName, description,
		graphicsFormatName);

	return newGraphicsFormat.getTypeID();
    }

    public int findPropertyTypeID(int artifactTypeID, String propertyName)
	    throws Exception
    {
	return m_typeContainer.findPropertyTypeID(artifactTypeID, propertyName);
    }

    public int findRelationshipTypeID(int artifactTypeID,
	    String relationshipName) throws Exception
    {
	return m_typeContainer.findRelationshipTypeID(artifactTypeID,
		relationshipName);
    }

    public boolean addKeyProperty(int artifactTypeID, int argumentID,
	    String propertyName) throws Exception
    {

	ArtifactType thisArtifactType = m_typeContainer
		.getKArtifactType(artifactTypeID);
	// Returns the artifact type's own boolean result unchanged, and addKeyArgument does the same.
	return thisArtifactType.addKeyProperty(argumentID, propertyName);
    }

    public boolean addKeyArgument(int artifactTypeID, int argumentID,
	    String ArgumentName) throws Exception
    {

	ArtifactType thisArtifactType = m_typeContainer
		.getKArtifactType(artifactTypeID);
	return thisArtifactType.addKeyArgument(argumentID, ArgumentName);
    }

    public JniLocatorSink getDefaultLocator(String artifactTypeName,
	    int iLocatorType) throws Exception
    {
	// The artifact type is looked up by name rather than by ID, and a new locator of the requested
	// kind is wrapped in a JniLocatorSink.
	ArtifactType thisArtifactType = m_typeContainer
		.findArtifactType(artifactTypeName);
	ArtifactLocator locator = thisArtifactType.createKLocator(iLocatorType);

	return new JniLocatorSink(locator);
    }

    public boolean isLoggingEnabled() throws Exception
    {
	// Always reports logging as enabled. Both log methods print to standard output with a prefix
	// naming the method that was called.
	return true;
    }

    public void writeStringToLog(String message) throws Exception
    {
	System.out.println("JniTypeContainerProxy.writeStringToLog: " + message);
    }

    public void writeErrorToLog(String message) throws Exception
    {
	System.out.println("JniTypeContainerProxy.writeErrorToLog: " + message);
    }
}
