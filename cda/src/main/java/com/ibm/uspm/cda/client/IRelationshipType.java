package com.ibm.uspm.cda.client;

/** Relationship type */
public interface IRelationshipType {

    /**
     * Values for getCategory and for the category arguments of IArtifactType methods such as
     * getRelatedTypes and getRelationshipTypesOfCategory. All is 0 and selects every category, so
     * it works as a wildcard when querying. createArtifactFilter and createArtifactSort build
     * objects to pass, together with this type, to IArtifact.getRelatedArtifacts.
     */
    public interface RelationshipCategory    {
        /** All relationship types are considered. */
        public static final int All             = 0;
        /**A relationship which represents a kind of parent/child relationship where the relationship would be expected to be removed or destroyed with the adapter objects which are hooked together by the type.*/
        public static final int Child           = 1;
        /**Relationships where the pointed objects could be considered to be further decomposable artifacts.*/
        public static final int Descendant      = 2;
        /**Relationships which represent a relationship between two peers.*/
        public static final int Peer            = 3;
    }

    /**
     * Values for getCardinality. The numbers do not follow range size: OneToOne is 2 although it
     * is narrower than ZeroToMany at 1. Compare these only for equality, never with less-than or
     * greater-than.
     */
    public interface RelationshipCardinality {
        /** Zero or One */
        public static final int ZeroToOne       = 0;
        /** Zero or more */
        public static final int ZeroToMany      = 1;
        /** Only one */
        public static final int OneToOne        = 2;
    }

    /** Getting the name of the relationship type */
    public String getName();
    /** Relationship's cardinality (zero to one, zero to many, one to one) */
    public int getCardinality() throws Exception;
    /** Relationship's category (such as child relationship, sibling/peer on same relationship, etc.) */
    public int getCategory() throws Exception;
    /** The parent or child artifact type of relationship */
    public IArtifactType getRelatedArtifactType() throws Exception;
    /** Getting the artifact type the relationship belongs to */
    public IArtifactType getArtifactType() throws Exception;
    /** Checks whether current the type was registered in runtime. */
    public boolean isDynamicType() throws Exception;

    /**
     * Creates an artifact filter object for this relationship type.
     * Typically this object is used together with getRelatedArtifacts
     */
    public IArtifactFilter createArtifactFilter() throws Exception;
    /**
     * Creates new artifact sort for current relationship.
     * Typically this object is used together with getRelatedArtifacts.
     */
    public IArtifactSort createArtifactSort() throws Exception;
    /**
     * Creates new relationship selection for the current relationship type.
     * By default whole relationship is selected, but an artifact interface can pick any part
     * of the relationship and use it for getRelatedArtifacts calls.
     */
    public IRelationshipSelection createRelationshipSelection() throws Exception;
    /**
     * The pair of relationship type ID and tool name.
     * A relationship type key is unique in the scope of frame.
     */
    public String getKey() throws Exception;
    /** A platform wide unique identifier that uniquely identifies the relationship type. */
    public int getRelationshipID() throws Exception;

}
