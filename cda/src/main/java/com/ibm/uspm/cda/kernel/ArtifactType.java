/*
 * Describes one artifact type in a type hierarchy and lazily builds its locator, property,
 * relationship, graphics-format and ROT key type collections. The constructor registers the
 * instance with a TypeContainer, which supplies the integer type ID. Each local collection stays
 * null until a declare method creates it and lets the registration source fill it through the add
 * methods. Merged collections are built once by walking superclasses first and appending local
 * entries, then cached in fields. Locator creation gathers default locator types from this type,
 * its superclasses and optionally direct subclasses, and tries absolute ones before relative ones.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterObject;
import com.ibm.uspm.cda.client.IArtifactLocator;
import com.ibm.uspm.cda.client.IArtifactLocatorType;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.client.collections.IArtifactGraphicsFormatTypeCollection;
import com.ibm.uspm.cda.client.collections.IArtifactLocatorTypeCollection;
import com.ibm.uspm.cda.client.collections.IArtifactPropertyTypeCollection;
import com.ibm.uspm.cda.client.collections.IArtifactTypeCollection;
import com.ibm.uspm.cda.client.collections.IRelationshipTypeCollection;
import com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeDetailRegistrationSource;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactGraphicsFormatTypeCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactLocatorTypeCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactPropertyCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactPropertyTypeCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactTypeCollection;
import com.ibm.uspm.cda.kernel.collections.ROTKeyTypeCollection;
import com.ibm.uspm.cda.kernel.collections.RelationshipTypeCollection;
import com.ibm.uspm.cda.kernel.utilities.Assert;
import com.ibm.uspm.cda.utilities.StringUtilities;

import java.util.HashSet;
import java.util.Iterator;

public abstract class ArtifactType 
	implements com.ibm.uspm.cda.client.IArtifactType, INamedObject
{
	
	private final String					m_name;
	/**
	 * Cached form of m_name, computed on the first getKey call.
	 */
	private String							m_key;
	private TypeContainer					m_typeContainer;
	private boolean							m_bAbstract;
	private boolean							m_bDynamic;
	/**
	 * Assigned by the container in the constructor; setTypeID can replace it later. isSameKType
	 * compares it.
	 */
	private int								m_iTypeID;
	/**
	 * Set by addPropertyType from the property's semantic data type. It is also filled from a
	 * superclass by getNamePropertyType when this type has none of its own.
	 */
	private ArtifactPropertyType			m_namePropertyType;
	private ArtifactPropertyType			m_descriptionPropertyType;
	private ArtifactGraphicsFormatTypeCollection
											m_graphicsFormatTypes;
	/**
	 * Local-only collections. Null means "not yet declared", and the are*ToDeclare methods test
	 * exactly that. Creating one by any other route means the registration source is never asked
	 * for that kind of type.
	 */
	private ArtifactLocatorTypeCollection	m_localLocatorTypes;
	private ArtifactPropertyTypeCollection	m_localPropertyTypes;
	private RelationshipTypeCollection		m_localRelationshipTypes;
	/**
	 * Merged caches holding superclass entries followed by local entries. They are built on first
	 * request and extended only by addPropertyType and addRelationshipType.
	 */
	private ArtifactLocatorTypeCollection	m_locatorTypes;
	private ArtifactPropertyTypeCollection	m_propertyTypes;
	private ArtifactPropertyTypeCollection	m_userVisiblePropertyTypes;
	private RelationshipTypeCollection		m_relationshipTypes;
	private ArtifactLocatorTypeCollection	m_relativeLocatorTypes;
	private ArtifactTypeCollection			m_superclassTypes;
	private ArtifactTypeCollection			m_subclassTypes;
	/**
	 * Null until declareROTKeyTypes, addKeyProperty or addKeyArgument creates it.
	 */
	private ROTKeyTypeCollection 			m_ROTKeyTypes;
	private IArtifactTypeDetailRegistrationSource
											m_artifactTypeDetailRegistrationSource;
	/**
	 * Non-null marks this type as a clone. isClone, getKOriginal and getKOriginalRoot follow this
	 * link.
	 */
	private ArtifactType					m_OriginalArtifactType;

	public ArtifactType(String name, TypeContainer typeContainer,
			IArtifactTypeDetailRegistrationSource artifactTypeDetailRegistrationSource)
															throws Exception {
		m_name							= name;
		m_typeContainer					= typeContainer;
		m_artifactTypeDetailRegistrationSource = artifactTypeDetailRegistrationSource;
		// Name, container and source are assigned first, so they are already set when the
		// container receives this partly built object and returns its ID.
		m_iTypeID						= typeContainer.addArtifactType(this);
	}

	/**
	 * Implemented by concrete types to build the Artifact instance for an adapter object and its
	 * arguments.
	 */
	public abstract Artifact
		createArtifact		(Adapter				pAdapter, 
							 IAdapterObject			pAdapterObject, 
							 TypeContainer			pTypeContainer,
							 ArtifactArgumentCollection	pArgCollection)
															throws Exception;

	/**
	 * Back-link maintained by addSuperclassType on the superclass. An exception thrown by add is
	 * caught and ignored, so the subclass is then simply not recorded.
	 */
	private void
		registerSubclassType	(ArtifactType pClassType)
	{
		if (m_subclassTypes == null)
			m_subclassTypes = new ArtifactTypeCollection();
		try {
			m_subclassTypes.add(pClassType);
		}
		catch (Exception ex) {
		}
	}

	public String
		getName			()
	{
		return m_name;
	}
	
	/**
	 * Same as createKLocator without the subclass search. A null return means no default locator
	 * type produced a locator.
	 */
	public IArtifactLocator
		createLocator			(int						nLocatorType)
										throws Exception {
		return createKLocator(nLocatorType, false);
	}

	public ArtifactLocator
		createKLocator			(int						nLocatorType)
										throws Exception {
		return createKLocator(nLocatorType, false);
	}
		
	/**
	 * Candidates are gathered in priority order: local defaults, then superclass defaults
	 * (recursively, without subclasses), then, if requested, each direct subclass's local
	 * defaults. All absolute candidates are tried before any relative one. For example, a local
	 * relative default loses to an absolute default inherited from a superclass.
	 */
	public ArtifactLocator
		createKLocator			(int						pELocatorType, 
							 	 boolean					bCheckSubclasses)
										throws Exception {
		// declare our locator types
		ArtifactLocatorTypeCollection pTypes = new ArtifactLocatorTypeCollection();
		if (areLocatorTypesToDeclare())
			declareLocatorTypes();

		// scan types, from most derived class up
		getDefaultLocatorTypes(pELocatorType, pTypes, bCheckSubclasses);
		int nSize = pTypes.getCount();

		// first look for an absolute default type
		for (int nIndex = 0; nIndex < nSize; nIndex++) {
			ArtifactLocatorType pType = pTypes.getKItem(nIndex);
			if (!pType.isRelative()) {
				ArtifactLocator pLocator = 
					pType.createLocator(pELocatorType);
				if (pLocator != null)
					return pLocator;
			}
		}

		// if that doesn't work, try a relative default type not relative to this type
		for (int nIndex = 0; nIndex < nSize; nIndex++) {
			ArtifactLocatorType pType = pTypes.getKItem(nIndex);
			if (pType.isRelative()) {
				ArtifactType pRel = pType.getKRelativeArtifactType();
				if (pRel != this) {
					ArtifactLocator pLocator = 
						pType.createLocator(pELocatorType);
					if (pLocator != null)
						return pLocator;
				}
			}
		}

		return null;
	}

	public boolean
		isDynamicType			()
										throws Exception {
		return m_bDynamic;
	}

	public boolean
		supportsHotSpotMap		()
										throws Exception {
		return false;
	}

	public boolean
		isAbstractType			()
										throws Exception {
		return m_bAbstract;
	}

	public boolean
		containsDynamicTypes	()
										throws Exception {
		return false;
	}
									
	public IArtifactType
		getOriginal				()
	{
		 return getKOriginal();
	}

	public ArtifactType
		getKOriginal			()
	{
		return m_OriginalArtifactType;
	}

	/**
	 * Follows the clone chain to its end. If X clones Y and Y clones Z, with Z not a clone, the
	 * result is Z. A non-clone returns itself.
	 */
	public ArtifactType
		getKOriginalRoot		()
	{
		if (m_OriginalArtifactType == null)
			return this;
		ArtifactType pRoot = m_OriginalArtifactType;
		for (; pRoot.isClone(); pRoot = pRoot.getKOriginal())
			continue;
		return pRoot;
	}

	public boolean
		isClone					()
	{
		return m_OriginalArtifactType != null;
	}

	/**
	 * Depth-first over the superclass graph. The method returns false for the type itself, since
	 * only ancestors are compared. The cast happens outside the try, but any exception inside the
	 * loop makes the answer false.
	 */
	public boolean
		isDerivedFrom			(IArtifactType pArtifactType)
	{
		ArtifactType pKType = (ArtifactType)pArtifactType;
		try {
			if (m_superclassTypes != null) {
				for (int nIndex = 0; nIndex < 
								     m_superclassTypes.getCount(); 
					 nIndex++) {
					ArtifactType pType = 
						m_superclassTypes.getKItem(nIndex);
					if (pType.isSameType(pKType))
						return true;
					if (pType.isDerivedFrom(pArtifactType))
						return true;
				}
			}
		}
		catch (Exception ex) {
			return false;
		}
		return false;
	}

	public boolean
		isSameType				(IArtifactType pType)
	{
		ArtifactType pKType = (ArtifactType)pType;
		return isSameKType(pKType);
	}

	/**
	 * Identity matches immediately. Otherwise the type IDs must be equal and both sides must
	 * resolve to the same original root. For example, a clone with ID 7 and its original with ID 7
	 * share a root and match, whereas two unrelated types would have to share both ID and root.
	 */
	public boolean
		isSameKType				(ArtifactType pType)
	{
		if (pType == this)
			return true;
		if (pType.getTypeID() == getTypeID())
			return getKOriginalRoot() == pType.getKOriginalRoot();
		return false;
	}

	
	/**
	 * Returns only the user-visible subset. findPropertyTypeID and getPropertyType index this
	 * list, not the full one.
	 */
	public IArtifactPropertyTypeCollection
		getPropertyTypes		()
										throws Exception {
		return getKUserVisiblePropertyTypes();
	}
	
	public IRelationshipTypeCollection
		getRelationshipTypes	()
										throws Exception {
		return getAllRelationshipTypes();
	}

	/**
	 * Category 0 returns the cached merged collection itself, so changes a caller makes to it
	 * alter the cache. Any other category gets a new filtered collection.
	 */
	public IRelationshipTypeCollection
		getRelationshipTypesOfCategory	(int pECategory)
											throws Exception {
		if (areRelationshipTypesToDeclare())
			declareRelationshipTypes();

		RelationshipTypeCollection pRels = null;
		if (pECategory != 0) {
			RelationshipTypeCollection pkRels = getAllRelationshipTypes();
			pRels = new RelationshipTypeCollection();

			int nSize = pkRels.getCount();
			for (int nIndex = 0; nIndex < nSize; nIndex++) {
				RelationshipType pRel = pkRels.getKItem(nIndex);
				if (pRel.isCategory(pECategory))
					pRels.add(pRel);
			}
		}
		else
			pRels = getAllRelationshipTypes();

		return pRels;
	}

	/**
	 * Each relationship must have a related type set and match the category. Its related type ID
	 * is resolved through the container, and duplicates are dropped using findIDByObject. The
	 * result is a new collection.
	 */
	public IArtifactTypeCollection
		getRelatedTypes			(int pECategory)
									throws Exception {
		RelationshipTypeCollection pkRels = 
			(RelationshipTypeCollection)getRelationshipTypesOfCategory(pECategory);

		ArtifactTypeCollection pCollection = new ArtifactTypeCollection();
		int nCollSize = pkRels.getCount();
		for (int nIndex = 0; nIndex < nCollSize; nIndex++) {
			RelationshipType pkRel = pkRels.getKItem(nIndex);
			if (pkRel != null)
				if (pkRel.isRelatedArtifactTypeSet())
					if (pkRel.isCategory(pECategory)) {
						ArtifactType pkRelType =
							getTypeContainer()
							.getKArtifactType(pkRel.getRelatedArtifactTypeID());
						if (Assert.isEnabled())
							Assert.warning(pkRelType != null, getClass());
						if (pCollection.findIDByObject(pkRelType) == -1)
							pCollection.add(pkRelType);
					}
		}
		return pCollection;	
	}
	
	/**
	 * The related type must match by exact type ID, so a subtype of pArtifactType does not count.
	 * Relationships with no related type set are included only when bIncludeUnspecifiedTypes is
	 * true, and only after passing the category test.
	 */
	public IRelationshipTypeCollection
		getRelationshipsOfType	(int				pECategory, 
								 IArtifactType		pArtifactType, 
								 boolean			bIncludeUnspecifiedTypes)
									throws Exception {
		RelationshipTypeCollection pkRels = getAllRelationshipTypes();

		RelationshipTypeCollection pkColl = new RelationshipTypeCollection();
		int nCollSize = pkRels.getCount();
		for (int nIndex = 0; nIndex < nCollSize; nIndex++) {
			RelationshipType pkRel = pkRels.getKItem(nIndex);

			if (pkRel != null)
				if (pkRel.isCategory(pECategory))
					if (pkRel.isRelatedArtifactTypeSet()) {
						if (pkRel.getRelatedArtifactTypeID() ==
							((ArtifactType)pArtifactType).getTypeID())
							pkColl.add(pkRel);
					}
					else if (bIncludeUnspecifiedTypes)
						pkColl.add(pkRel);
		}
		return pkColl;
	}
	
	public IArtifactType
		getFirstSuperClass		()
									throws Exception {
		return getKFirstSuperClass();
	}

	/**
	 * Returns null when no superclass has been added. Otherwise it returns the first one added.
	 */
	public ArtifactType
		getKFirstSuperClass		()
									throws Exception {
		if (m_superclassTypes == null)
			return null;
		if (m_superclassTypes.getCount() == 0)
			return null;
		return m_superclassTypes.getKItem(0);
	}

	/**
	 * Never returns null; it creates an empty collection on first use and hands back the live
	 * field.
	 */
	public IArtifactTypeCollection
		getSuperClasses			()
									throws Exception {
		if (m_superclassTypes == null)
			m_superclassTypes = new ArtifactTypeCollection();
		return m_superclassTypes;
	}
	
	public IArtifactTypeCollection
		getSubClasses			()
									throws Exception {
		return getKSubClasses();
	}

	/**
	 * Returns the live subclass collection, creating it empty if needed. It holds only direct
	 * subclasses registered through addSuperclassType.
	 */
	public ArtifactTypeCollection
		getKSubClasses			()
									throws Exception {
		if (m_subclassTypes == null)
			m_subclassTypes = new ArtifactTypeCollection();
		return m_subclassTypes;
	}
	
	public IArtifactGraphicsFormatTypeCollection
		getGraphicsFormats		()
									throws Exception {
		return getKGraphicsFormats();
	}

	/**
	 * Built once. Superclass formats are merged in first, then the registration source adds this
	 * type's own formats. The field is assigned before registration, so addGraphicsFormatType
	 * calls made from the source append here. If addGraphicsFormatType runs before the first call,
	 * the field is already non-null and this whole block, including inheritance, is skipped.
	 */
	public ArtifactGraphicsFormatTypeCollection
		getKGraphicsFormats		()
									throws Exception {
		if (m_graphicsFormatTypes == null) {
			m_graphicsFormatTypes = new ArtifactGraphicsFormatTypeCollection();
			if (m_superclassTypes != null) {
				for (int nIndex = 0; nIndex < 
							         m_superclassTypes.getCount(); 
					 nIndex++) {
					ArtifactType pType = 
						m_superclassTypes.getKItem(nIndex);
					ArtifactGraphicsFormatTypeCollection pChildFormats =
						pType.getKGraphicsFormats();
					m_graphicsFormatTypes.addCollection(pChildFormats);
				}
			}
			if (m_artifactTypeDetailRegistrationSource != null)
				m_artifactTypeDetailRegistrationSource.registerGraphicsFormatTypes(this);
		}
		return m_graphicsFormatTypes;
	}

	/**
	 * The key is computed once from the name with StringUtilities.unpunctuate and reused
	 * afterwards.
	 */
	public String
		getKey					()
	{
		if (m_key == null)
			m_key = StringUtilities.unpunctuate(m_name);
		return m_key;
	}

	public int
		getClassID				()
									throws Exception {
		return getTypeID();
	}

	public IArtifactLocatorTypeCollection
		getLocatorTypes			()
									throws Exception {
		return getKLocatorTypes();
	}
	
	/**
	 * Built once. The name set stops a superclass reached through several paths from being loaded
	 * twice. Locator types added later through addLocatorType do not appear in this cached
	 * collection.
	 */
	public ArtifactLocatorTypeCollection
		getKLocatorTypes	()
										throws Exception {
		if (m_locatorTypes == null) {
			m_locatorTypes = new ArtifactLocatorTypeCollection();
			HashSet visitedSuper = new HashSet();
			loadLocatorTypes(m_locatorTypes, visitedSuper);
		}
		return m_locatorTypes;
	}
	

	public IArtifactLocator
		createLocatorEx			(IArtifactLocatorType	pLocatorType, 
							 	 IArtifactLocator		pRelativeArtifactLocator)
										throws Exception {
		return _createLocatorEx((ArtifactLocatorType)pLocatorType, 
							    (ArtifactLocator)pRelativeArtifactLocator);
	}

	/**
	 * An absolute locator type requires pRelative to be null, and a relative one requires it to be
	 * non-null. A mismatch returns null rather than throwing.
	 */
	protected ArtifactLocator
		_createLocatorEx		(ArtifactLocatorType pType,
								 ArtifactLocator	 pRelative)
										throws Exception {
		ArtifactLocator pLocator = null;
		if (!pType.isRelative()) {
			if (pRelative != null)
				return null;
			pLocator = pType.createAbsoluteLocator();
		}
		else {
			if (pRelative == null)
				return null;
			pLocator = pType.createRelativeLocator(pRelative);
		}
		if (pLocator == null)
			return null;

		return pLocator;
	}

	public RelationshipTypeCollection
		getAllRelationshipTypes	()
									throws Exception {
		// Declaration must happen while m_relationshipTypes is still null. Otherwise
		// addRelationshipType calls made during registration would append to the cache, and
		// loadRelationshipTypes would then append the same local entries a second time.
		if (areRelationshipTypesToDeclare())
			declareRelationshipTypes();

		if (m_relationshipTypes == null) {
			m_relationshipTypes = new RelationshipTypeCollection();
			HashSet visitedSuper = new HashSet();
			loadRelationshipTypes(m_relationshipTypes, visitedSuper);
		}
		return m_relationshipTypes;
	}

	public ArtifactPropertyTypeCollection
		getKPropertyTypes		()
										throws Exception {
		// Declared before the cache exists for the same reason as in getAllRelationshipTypes.
		// addPropertyType appends to m_propertyTypes once it is non-null, so reversing the order
		// would duplicate local entries.
		if (arePropertyTypesToDeclare())
			declarePropertyTypes();

		if (m_propertyTypes == null) {
			m_propertyTypes = new ArtifactPropertyTypeCollection();
			HashSet visitedSuper = new HashSet();
			loadPropertyTypes(m_propertyTypes, visitedSuper);
		}
		return m_propertyTypes;
	}

	/**
	 * Cached filter of getKPropertyTypes. addPropertyType resets it to null so the next call
	 * rebuilds it with the new type.
	 */
	public ArtifactPropertyTypeCollection
		getKUserVisiblePropertyTypes() throws Exception{
		if (m_userVisiblePropertyTypes == null) {
			ArtifactPropertyTypeCollection tmpProps = getKPropertyTypes();
			Iterator itr = tmpProps.getProviderIterator();
			m_userVisiblePropertyTypes = new ArtifactPropertyTypeCollection();
			while (itr.hasNext()) {
				ArtifactPropertyType pt = (ArtifactPropertyType)itr.next();
				if (pt.isUserVisible()) {
					m_userVisiblePropertyTypes.add(pt);
				}
			}
		}
		return m_userVisiblePropertyTypes;
	}
	
	public RelationshipType
		findRelationshipType(String strRelationshipTypeName)
								throws Exception {
		RelationshipTypeCollection pCollection = getAllRelationshipTypes();
		return pCollection.getFirstKItem(strRelationshipTypeName);
	}

	public RelationshipType
		findRelationshipTypeWithKeyName(String strRelationshipTypeName)
								throws Exception {
		RelationshipTypeCollection pCollection = getAllRelationshipTypes();
		return pCollection.getKFirstItemWithKey(strRelationshipTypeName);
	}

	/**
	 * Checks local types first, then asks each superclass in order, which repeats the same search
	 * up its own chain. The first type whose locator type ID matches wins, and null means none
	 * matched.
	 */
	public ArtifactLocatorType
		findLocatorType			(int						iLocatorTypeID)
										throws Exception {
		ArtifactLocatorType pType = null;
			
		if (areLocatorTypesToDeclare())
			declareLocatorTypes();

		if (m_localLocatorTypes != null) {
			int nIndex = 0;
	
			int nTypeCount = m_localLocatorTypes.getCount();
			for (;nIndex < nTypeCount; nIndex++) {
				pType = (ArtifactLocatorType)m_localLocatorTypes.getKItem(nIndex);
				if (pType != null)
					if (pType.getLocatorTypeID()== iLocatorTypeID)
						return pType;
			}
		}

		if (m_superclassTypes != null) {
			for (int nIndex = 0; nIndex < 
								 m_superclassTypes.getCount(); 
				 nIndex++) {
				ArtifactType pObj = m_superclassTypes.getKItem(nIndex);
				pType = pObj.findLocatorType(iLocatorTypeID);
				if (pType != null)
					return pType;
			}
		}

		return null;
	}
	
	/**
	 * Searches every property type, including ones that are not user-visible. Superclass entries
	 * come before local ones in the merged list.
	 */
	public ArtifactPropertyType 
		findPropertyType(String strPropertyTypeName)
										throws Exception {
		ArtifactPropertyTypeCollection pCollection = getKPropertyTypes();
		return pCollection.getKFirstItem(strPropertyTypeName);
	}
	
	public ArtifactPropertyType
		findPropertyTypeWithKeyName(String strPropertyKeyName)
										throws Exception {
			ArtifactPropertyTypeCollection pCollection = getKPropertyTypes();
			return pCollection.getKFirstItemWithKey(strPropertyKeyName);
	}

	public ArtifactGraphicsFormatType
		findArtifactGraphicsFormatType	(String strGraphicsFormatTypeName)
												throws Exception {
		ArtifactGraphicsFormatTypeCollection pCollection = getKGraphicsFormats();
		return pCollection.getFirstItem(strGraphicsFormatTypeName);
	}

	/**
	 * Depth-first by exact name through all ancestors. When m_superclassTypes is null, getCount
	 * throws a NullPointerException, which the catch absorbs, so the result is null.
	 */
	public ArtifactType
		findSuperclassType		(String superclassName)
	{
		try {
			for (int nIndex = 0; nIndex < 
								 m_superclassTypes.getCount(); 
				 nIndex++) {
				ArtifactType pType = 
					m_superclassTypes.getKItem(nIndex);
				if (superclassName.compareTo(pType.getName()) == 0)
					return pType;
				ArtifactType pChildType = 
					pType.findSuperclassType(superclassName);
				if (pChildType != null)
					return pChildType;
			}
		}
		catch (Exception ex) {
		}
		return null;
	}

	/**
	 * Depth-first by exact name through all registered descendants. Returns null when none matches
	 * or an exception occurs.
	 */
	public ArtifactType
		findSubclassType		(String subclassName)
	{
		if (m_subclassTypes != null)
			try {
				for (int nIndex = 0; nIndex < 
									 m_subclassTypes.getCount(); 
					 nIndex++) {
					ArtifactType pType = m_subclassTypes.getKItem(nIndex);
					if (subclassName.compareTo(pType.getName()) == 0)
						return pType;
					ArtifactType pChildType = pType.findSubclassType(subclassName);
					if (pChildType != null)
						return pChildType;
				}
			}
			catch (Exception ex) {
			}
		return null;
	}

	/**
	 * Returns 0 when no descendant has the name.
	 */
	public int
		findSubclassTypeID		(String strTypeName)
	{
		ArtifactType pArtifactType;
		if ((pArtifactType = findSubclassType(strTypeName)) == null)
			return 0;
		return pArtifactType.getTypeID();
	}

	public int
		findPropertyTypeID		(String strPropertyTypeName)
										throws Exception {
		ArtifactPropertyTypeCollection pCollection = 
			(ArtifactPropertyTypeCollection)getPropertyTypes();
		// The +1 makes the ID 1-based over the user-visible list. getPropertyType subtracts 1 to
		// index the same list.
		return pCollection.findFirstIndex(strPropertyTypeName) + 1;
	}
	
	public int
		findRelationshipTypeID	(String strRelationshipTypeName)
										throws Exception {
		RelationshipTypeCollection pCollection = getAllRelationshipTypes();
		return pCollection.findFirstIndex(strRelationshipTypeName);
	}

	public int
		findGraphicsFormatTypeID (String strGraphicsFormatTypeName)
										throws Exception {
		ArtifactGraphicsFormatTypeCollection pCollection = 
			getKGraphicsFormats();
		return pCollection.findFirstIndex(strGraphicsFormatTypeName);
	}
	
	/**
	 * First looks up the locator type by ID through the local and inherited search. It is used
	 * only if its located artifact type has the requested source class ID. Otherwise each
	 * superclass is asked in turn, and null means no match anywhere.
	 */
	public ArtifactLocator
		createLocatorEx_ID		(int			iSourceClassID, 
								 int			iLocatorTypeID, 
								 ArtifactLocator			pRelative)
										throws Exception {
		// check the locator type with this ID (local or inherited)
		ArtifactLocatorType pType = findLocatorType(iLocatorTypeID);
		if (pType != null) {
			ArtifactType pFileType = (ArtifactType)(pType.locateArtifactType());
			if (pFileType.getTypeID() == iSourceClassID)
				return _createLocatorEx(pType, pRelative);
		}

		// then ask the superclasses
		if (m_superclassTypes != null) {
			for (int nIndex = 0; nIndex < 
								 m_superclassTypes.getCount(); 
				 nIndex++) {
				ArtifactType pObj = m_superclassTypes.getKItem(nIndex);
				ArtifactLocator pLocator = 
					pObj.createLocatorEx_ID(
						iSourceClassID, 
						iLocatorTypeID,
						pRelative);
				if (pLocator != null)
					return pLocator;
			}
		}
		return null;
	}

	/**
	 * Appends only this type's own locator types, declaring them first if needed.
	 */
	public void
		getLocalLocatorTypes	(ArtifactLocatorTypeCollection pLocatorTypes)
										throws Exception {
		if (areLocatorTypesToDeclare())
			declareLocatorTypes();
		
		if (m_localLocatorTypes != null)
			pLocatorTypes.addCollection(m_localLocatorTypes);
	}

	/**
	 * Returns the live local collection and never null.
	 */
	public ArtifactLocatorTypeCollection
		getLocalLocatorTypes	()
										throws Exception {
		if (areLocatorTypesToDeclare())
			declareLocatorTypes();

		if (m_localLocatorTypes == null)
			m_localLocatorTypes = new ArtifactLocatorTypeCollection();

		return m_localLocatorTypes;
	}

	/**
	 * Collects local types, then everything from superclasses recursively, then, if requested,
	 * only the local types of direct subclasses. Inherited types of subclasses and deeper
	 * descendants are not included, and no name set guards against repeats.
	 */
	public void
		getLocatorTypes			(ArtifactLocatorTypeCollection 	pLocatorTypes, 
								 boolean			bCheckSubclasses)
										throws Exception {
		// add locator types local to this artifact
		getLocalLocatorTypes(pLocatorTypes);

		// add locator types of the superclasses
		if (m_superclassTypes != null) {
			for (int nIndex = 0; nIndex < 
								 m_superclassTypes.getCount(); 
				 nIndex++) {
				ArtifactType pType = m_superclassTypes.getKItem(nIndex);
				pType.getLocatorTypes(
					(ArtifactLocatorTypeCollection)pLocatorTypes,
					false);
			}
		}

		// add locator types local to subclasses
		if (bCheckSubclasses) {
			ArtifactType pType1 = null;

			// get subclass types
			ArtifactTypeCollection pSubTypes = 
				(ArtifactTypeCollection)getSubClasses();
	
			// for each subclass...
			int lSubclassCount = pSubTypes.getCount();
			for (int lSubclassID = 0; 
				 lSubclassID < lSubclassCount; 
				 lSubclassID++) {
				pType1 = pSubTypes.getKItem(lSubclassID);
				
				pType1.getLocalLocatorTypes(
					pLocatorTypes);
			}
		}
	}

	/**
	 * Keeps only local types that report themselves as default for the requested locator kind.
	 */
	public void
		getLocalDefaultLocatorTypes	(int eLocatorType, 
									 ArtifactLocatorTypeCollection pLocatorTypes)
											throws Exception
	{
		if (areLocatorTypesToDeclare())
			declareLocatorTypes();

		if (m_localLocatorTypes != null) {
			int nCollSize = m_localLocatorTypes.getCount();
			for (int nIndex = 0; nIndex < nCollSize; nIndex++) {
				ArtifactLocatorType pType = m_localLocatorTypes.getKItem(nIndex);
				if (pType.isDefault(eLocatorType))
					pLocatorTypes.add(pType);
			}
		}
	}

	/**
	 * The order of additions sets the priority used by createKLocator: this type, then
	 * superclasses depth-first, then direct subclasses. A shared ancestor reached by two paths
	 * contributes twice.
	 */
	protected void
		getDefaultLocatorTypes(int eLocatorType,
				ArtifactLocatorTypeCollection pLocatorTypes, boolean bCheckSubclasses)
											throws Exception {
		// add default locator types local to this artifact
		getLocalDefaultLocatorTypes(eLocatorType, pLocatorTypes);
	
		// add default locator types local to the superclass(es)
		if (m_superclassTypes != null) {
			for (int nIndex = 0; nIndex < 
							     m_superclassTypes.getCount(); 
				 nIndex++) {
				ArtifactType pType = m_superclassTypes.getKItem(nIndex);
				pType.getDefaultLocatorTypes(eLocatorType, pLocatorTypes, false);
			}
		}

		// add default locator types local to the subclass(es)
		if (bCheckSubclasses) {
			// get subclass types
			ArtifactType pType1 = null;

			ArtifactTypeCollection pSubTypes = 
				(ArtifactTypeCollection)getSubClasses();

			// for each subclass...
			int lSubclassCount = pSubTypes.getCount();
			for (int lSubclassID = 0; 
				 lSubclassID < lSubclassCount; 
				 lSubclassID++) {
				pType1 = pSubTypes.getKItem(lSubclassID);
				pType1.getLocalDefaultLocatorTypes(eLocatorType, pLocatorTypes);
			}
		}
	}

	/**
	 * Updates only the local list. An m_locatorTypes cache built earlier does not see the
	 * addition.
	 */
	public void
		addLocatorType			(ArtifactLocatorType pLocatorType)
										throws Exception {
		if (m_localLocatorTypes == null)
			m_localLocatorTypes = new ArtifactLocatorTypeCollection();
		m_localLocatorTypes.add(pLocatorType);
	}

	public Adapter
		getAdapter				()
	{
		return (Adapter)m_typeContainer.getAdapter();
	}

	public TypeContainer
		getTypeContainer		()
	{
		if (Assert.isEnabled())
			Assert.warning(m_typeContainer != null, (Class)getClass());
		return m_typeContainer;
	}

	public int
		getTypeID				()
	{
		return m_iTypeID;
	}

	/**
	 * The superclass collection is created even when pType is null, so getKFirstSuperClass then
	 * returns null through the count check. Merged caches built before this call are not rebuilt.
	 */
	public void
		addSuperclassType		(ArtifactType pType)
										throws Exception {
		if (m_superclassTypes == null)
			m_superclassTypes = new ArtifactTypeCollection();
		if (pType != null) {
			m_superclassTypes.add(pType);
			((ArtifactType)pType).registerSubclassType(this);
		}
	}

	public int
		addGraphicsFormatType	(ArtifactGraphicsFormatType pType)
										throws Exception {
		if (m_graphicsFormatTypes == null)
			m_graphicsFormatTypes = new ArtifactGraphicsFormatTypeCollection();
		return m_graphicsFormatTypes.add(pType);
	}

	/**
	 * Precondition: declarePropertyTypes must have run, or this throws. declarePropertyTypes
	 * creates the local list before invoking the registration source, so adds made from there
	 * succeed.
	 */
	public int
		addPropertyType			(ArtifactPropertyType pType)
										throws Exception {
		// add to the cached property table, if already built
		if (m_propertyTypes != null) {
			m_propertyTypes.add(pType);
		}
		// reset user-visible list
		if (m_userVisiblePropertyTypes != null) {
			m_userVisiblePropertyTypes = null;
		}


		// add types to local list
		if (m_localPropertyTypes == null)
			throw new Exception(
				"Artifact Type property registration not initialized.");
		// The local list's add result is returned to the caller as the property ID.
		int iPropertyID = m_localPropertyTypes.add(pType);

		// maintain key references (4 = name, 5 = description)
		int nDataType = pType.getSemanticDataType();
		switch(nDataType) {
			case 4:
				m_namePropertyType = pType;
				break;
			case 5:
				m_descriptionPropertyType = pType;
				break;
		}
		return iPropertyID;
	}

	/**
	 * Unlike addPropertyType, this creates the local list on its own. If it is called before
	 * declareRelationshipTypes, the registration source is never consulted for relationship types.
	 */
	public int
		addRelationshipType		(RelationshipType pType)
										throws Exception {
		if (m_relationshipTypes != null) {
			m_relationshipTypes.add(pType);
		}

		if (m_localRelationshipTypes == null)
			m_localRelationshipTypes = new RelationshipTypeCollection();
		int iRelationshipID = m_localRelationshipTypes.add(pType);

		int nCategory = pType.getCategory();
		switch(nCategory) {
			default:
				break;
		}
		return iRelationshipID;
	}

	/**
	 * Has no effect if property types were already declared, because declarePropertyTypes checks
	 * first.
	 */
	public void
		forceStaticPropertyRegistration	()
											throws Exception {
		declarePropertyTypes();
	}

	protected boolean
		arePropertyTypesToDeclare	()
	{
		return m_localPropertyTypes == null;
	}

	/**
	 * Runs at most once. The empty collection is created before the source's callback so that
	 * addPropertyType inside it finds the list. With no source, the type simply has no local
	 * properties.
	 */
	protected void
		declarePropertyTypes	()
									throws Exception {
		if (arePropertyTypesToDeclare()) {
			m_localPropertyTypes = new ArtifactPropertyTypeCollection();
			if (m_artifactTypeDetailRegistrationSource != null)
				m_artifactTypeDetailRegistrationSource.registerPropertyTypes(this);
		}
	}

	protected boolean
		areRelationshipTypesToDeclare	()
	{
		return m_localRelationshipTypes == null;
	}

	/**
	 * Same once-only pattern. The collection exists before the source registers relationships into
	 * it.
	 */
	protected void
		declareRelationshipTypes	()
										throws Exception {
		if (areRelationshipTypesToDeclare()) {
			m_localRelationshipTypes = new RelationshipTypeCollection();
			if (m_artifactTypeDetailRegistrationSource != null)
				m_artifactTypeDetailRegistrationSource.registerRelationshipTypes(this);
		}
	}

	protected boolean
		areLocatorTypesToDeclare	()
	{
		return m_localLocatorTypes == null;
	}

	/**
	 * Same once-only pattern for locator types. Calls to addLocatorType made from the source fill
	 * the new list.
	 */
	protected void
		declareLocatorTypes		()
									throws Exception {
		if (areLocatorTypesToDeclare()) {
			m_localLocatorTypes = new ArtifactLocatorTypeCollection();
			if (m_artifactTypeDetailRegistrationSource != null)
				m_artifactTypeDetailRegistrationSource.registerLocatorTypes(this);
		}
	}

	protected boolean
		areROTKeyTypesToDeclare	()
	{
		return m_ROTKeyTypes == null;
	}
	
	protected void
		declareROTKeyTypes		()
										throws Exception {
		if (areROTKeyTypesToDeclare()) {
			m_ROTKeyTypes = new ROTKeyTypeCollection();
			if (m_artifactTypeDetailRegistrationSource != null)
				m_artifactTypeDetailRegistrationSource.registerROTKeyTypes(this);
		}
	}

	/**
	 * Counts local property types only; inherited ones are not included.
	 */
	protected int
		getHighestPropertyTypeID		()
											throws Exception {
		if (arePropertyTypesToDeclare())
			declarePropertyTypes();
		if (m_localPropertyTypes == null)
			return 0;
		else		
			return m_localPropertyTypes.getCount();
	}

	protected int
		getHighestRelationshipTypeID	()
											throws Exception {
		if (areRelationshipTypesToDeclare())
			declareRelationshipTypes();

		if (m_localRelationshipTypes == null)
			return 0;
		else		
			return m_localRelationshipTypes.getCount();
	}


	/**
	 * Creates one ArtifactProperty per user-visible property type, in merged order with superclass
	 * entries first. loadAllPropertyCollection does the same for every type.
	 */
	protected void
		loadPropertyCollection(Artifact						pOwner, 
							   ArtifactPropertyCollection	pProperties)
								throws Exception {
		ArtifactPropertyTypeCollection pTypes = getKPropertyTypes();
		ArtifactProperty pProperty = null;
		ArtifactPropertyType pType = null;

		int lSubclassCount = pTypes.getCount();
		for (int lSubclassID = 0; 
			 lSubclassID < lSubclassCount; 
			 lSubclassID++) {
			pType = pTypes.getKItem(lSubclassID);
			if (pType.isUserVisible()) {
				pProperty = new ArtifactProperty(pOwner, pType);
				pProperties.add(pProperty);
			}
		}
	}

	protected void
		loadAllPropertyCollection(Artifact						pOwner, 
								   ArtifactPropertyCollection	pProperties)
									throws Exception {
		ArtifactPropertyTypeCollection pTypes = getKPropertyTypes();
		ArtifactProperty pProperty = null;
		ArtifactPropertyType pType = null;

		int lSubclassCount = pTypes.getCount();
		for (int lSubclassID = 0; 
			 lSubclassID < lSubclassCount; 
			 lSubclassID++) {
			pType = pTypes.getKItem(lSubclassID);
			pProperty = new ArtifactProperty(pOwner, pType);
			pProperties.add(pProperty);
		}
	}

	/**
	 * Loads superclasses before local entries, so ancestors come first. For C with superclasses A
	 * and B, both extending R, the order is R, A, B, C: A loads R and records it, so B finds R
	 * already visited. Visits are keyed by name, so two distinct types with the same name load
	 * once.
	 */
	private void
		loadPropertyTypes		(ArtifactPropertyTypeCollection PropertyTypes, HashSet visitedSuper)
										throws Exception {
		ArtifactType pType = null;

		if (arePropertyTypesToDeclare())
			declarePropertyTypes();

		// first add superclass property types
		if (m_superclassTypes != null) {
			for (int nIndex = 0; nIndex < 
								 m_superclassTypes.getCount(); 
				 nIndex++) {
				pType = (ArtifactType)m_superclassTypes.getItem(nIndex);
				
				if(!visitedSuper.contains(pType.getName())) {
					pType.loadPropertyTypes(PropertyTypes, visitedSuper);
					// The name is recorded after recursion, but the recursion itself marks deeper
					// ancestors, which is what stops a shared base from loading twice.
					visitedSuper.add(pType.getName());
				}
			}
		}

		// then add our own
		if (m_localPropertyTypes != null)
			addTypesToCollection(
				(ArtifactPropertyTypeCollection)PropertyTypes, 
				m_localPropertyTypes);
	}

	/**
	 * Same superclass-first, name-guarded walk as loadPropertyTypes, applied to locator types.
	 */
	private void
		loadLocatorTypes	(ArtifactLocatorTypeCollection pLocatorTypes, HashSet visitedSuper) 
										throws Exception {
		if (areLocatorTypesToDeclare())
			declareLocatorTypes();

		if (m_superclassTypes != null) {
			for (int nIndex = 0; nIndex < 
								 m_superclassTypes.getCount(); 
				 nIndex++) {
				ArtifactType pType = 
					m_superclassTypes.getKItem(nIndex);
				if(!visitedSuper.contains(pType.getName())) {
				pType.loadLocatorTypes(pLocatorTypes, visitedSuper);
					visitedSuper.add(pType.getName());
				}
			}
		}
		if (m_localLocatorTypes != null)	
			pLocatorTypes.addCollection(m_localLocatorTypes);
	}
	
	/**
	 * Same superclass-first, name-guarded walk, applied to relationship types.
	 */
	private void
		loadRelationshipTypes(RelationshipTypeCollection pRelationshipTypes, HashSet visitedSuper) 
										throws Exception {
		if (areRelationshipTypesToDeclare())
			declareRelationshipTypes();

		if (m_superclassTypes != null) {
			for (int nIndex = 0; nIndex < 
								 m_superclassTypes.getCount(); 
				 nIndex++) {
				ArtifactType pType = 
					(ArtifactType)m_superclassTypes.getItem(nIndex);
				if(!visitedSuper.contains(pType.getName())) {
					pType.loadRelationshipTypes(pRelationshipTypes, visitedSuper);
					visitedSuper.add(pType.getName());
				}
			}
		}
		if (m_localRelationshipTypes != null) {
			addRelationshipsToCollection(
				pRelationshipTypes, 
				m_localRelationshipTypes);
		}
	}
	
	private void
		revokeSubclassType		(ArtifactType pClassType)
										throws Exception {
		if (m_subclassTypes != null)
			m_subclassTypes.remove(pClassType);
	}

	private void
		registerRelativeLocatorType	(ArtifactLocatorType pLocatorType)
										throws Exception {
		if (m_relativeLocatorTypes == null)
			m_relativeLocatorTypes = new ArtifactLocatorTypeCollection();
		m_relativeLocatorTypes.add(pLocatorType);
	}

	/**
	 * Both branches append pLocalTypes in order. An empty target takes the collection in one call,
	 * and otherwise each entry is added individually.
	 */
	private void
		addTypesToCollection		(ArtifactPropertyTypeCollection pTypes,
								 ArtifactPropertyTypeCollection pLocalTypes)
											throws Exception {
		if(pTypes.getCount() == 0) {
			pTypes.addCollection(pLocalTypes);
		}
		else {
			int nSize = pLocalTypes.getCount();
			for (int nIndex = 0; nIndex < nSize; nIndex++) {								    	
				ArtifactPropertyType pType = pLocalTypes.getKItem(nIndex);
				pTypes.add(pType);
			}
		}
	}

	private void
		addRelationshipsToCollection(RelationshipTypeCollection relTypes, 
									 RelationshipTypeCollection localRelTypes)
											throws Exception {
		relTypes.addCollection(localRelTypes);
	}

	protected Object
		getContainer			()
									throws Exception {
		return getTypeContainer();
	}

	/**
	 * PropertyID is 1-based over the user-visible list, the same numbering findPropertyTypeID
	 * produces.
	 */
	public ArtifactPropertyType getPropertyType(int PropertyID)
	throws Exception {
		ArtifactPropertyType aPT = null;
		ArtifactPropertyTypeCollection aCPT = 
			(ArtifactPropertyTypeCollection)getPropertyTypes();
		aPT = (ArtifactPropertyType)(aCPT.getKItem(PropertyID - 1));
		return( aPT );
	}
	
	/**
	 * Falls back to superclasses in order when no local name property exists, and caches the first
	 * non-null result in the field. It stays null if no ancestor has one.
	 */
	protected ArtifactPropertyType getNamePropertyType()
	throws Exception
	{
		if (arePropertyTypesToDeclare())
			declarePropertyTypes();

		if ((m_namePropertyType == null) &&
				(m_superclassTypes != null))
		{
			for (int i = 0;
				i < m_superclassTypes.getCount();
				i++)
			{
				ArtifactType pAC = (ArtifactType)m_superclassTypes.getItem(i);
				m_namePropertyType = pAC.getNamePropertyType();
				if (m_namePropertyType != null)
					return m_namePropertyType;
			}
		}
		return m_namePropertyType;
	}

	
	/**
	 * Same superclass fallback and caching as getNamePropertyType, for the description property.
	 */
	protected ArtifactPropertyType getDescriptionPropertyType()
	throws Exception
	{
		if (arePropertyTypesToDeclare())
			declarePropertyTypes();

		if ((m_descriptionPropertyType == null) &&
						(m_superclassTypes != null))
		{
			for (int i = 0;
				i < m_superclassTypes.getCount();
				i++)
			{
				ArtifactType pAC = (ArtifactType)m_superclassTypes.getItem(i);
				m_descriptionPropertyType = pAC.getDescriptionPropertyType();
				if (m_descriptionPropertyType != null)
					return m_descriptionPropertyType;
			}
		}
		return m_descriptionPropertyType;
	}


	/**
	 * iRelationshipID is 1-based over this type's local relationship list only, not the inherited
	 * ones.
	 */
	public RelationshipType
		getRelationshipType		(int						iRelationshipID)
										throws Exception
	{
		if (areRelationshipTypesToDeclare())
			declareRelationshipTypes();

		if (m_localRelationshipTypes == null)
			return null;

		return m_localRelationshipTypes.getKItem(iRelationshipID - 1);
	}

	protected void
		setTypeID				(int						iTypeID)
	{
		m_iTypeID = iTypeID;
	}

	/**
	 * Declares ROT key types on first use, so the registration source can add keys.
	 */
	public ROTKeyTypeCollection getROTKeyTypes() throws Exception {
		if(areROTKeyTypesToDeclare())
			declareROTKeyTypes();
		return m_ROTKeyTypes;
	}

	
	/**
	 * True only when at least one key type exists. A failure during declaration is printed and
	 * otherwise ignored.
	 */
	public boolean isROTRegistered() {
		if(areROTKeyTypesToDeclare())
			try { declareROTKeyTypes(); }
			catch(Exception ex) { ex.printStackTrace(); }
		if(m_ROTKeyTypes == null)
			return 	 false;
		else
			return m_ROTKeyTypes.getCount() > 0;
	}


	/**
	 * Creating the collection here marks ROT key types as declared, so if this runs first, the
	 * source's registerROTKeyTypes is never called. Returns false when no property with that name
	 * exists in the full property list.
	 */
	public boolean
		addKeyProperty			(int						iArgID, 
								 String						strPropertyTypeName)
										throws Exception
	{	
		if (m_ROTKeyTypes == null)
			m_ROTKeyTypes = new ROTKeyTypeCollection();
		ArtifactPropertyType pProp = findPropertyType(strPropertyTypeName);
		if (Assert.isEnabled())
			Assert.warning(pProp != null, (Class)getClass());
		if (pProp == null)
			return false;
		int PropertyID = pProp.getPropertyID();
		if (Assert.isEnabled())
			Assert.warning(PropertyID != 0, (Class)getClass());
		
		ROTKeyType aKT = new ROTKeyType(strPropertyTypeName,iArgID,PropertyID,true);
		m_ROTKeyTypes.add(aKT);
		return true;
	}

	/**
	 * Argument keys carry property ID 0 and the false flag. Property keys from addKeyProperty
	 * carry the real property ID and true.
	 */
	public boolean
		addKeyArgument			(int						nArgumentID, 
								 String						strArgumentName)
										throws Exception
	{	
		if (m_ROTKeyTypes == null)
			m_ROTKeyTypes = new ROTKeyTypeCollection();
		ROTKeyType aKT = new ROTKeyType(
			strArgumentName,
			nArgumentID,
			0,
			false);
		m_ROTKeyTypes.add(aKT);
		return true;
	}
	
	public IArtifactTypeDetailRegistrationSource
		getDetailRegistrationSource () {
			return m_artifactTypeDetailRegistrationSource;
	}
}
