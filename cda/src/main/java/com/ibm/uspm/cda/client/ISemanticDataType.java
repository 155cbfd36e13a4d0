package com.ibm.uspm.cda.client;

/**
 * Indicates the semantic data type of argument instance.
 * For example semantic type can indicate that a string that would
 * represent a full path of a filename.
 */
public interface ISemanticDataType {


    /** None.*/
    public static final int kNone         = 0;
    /** Full path to a file.*/
    public static final int kFilePath     = 1;
    /** Full path to directory.*/
    public static final int kDirectory    = 2;
    /** Full path to file or directory.*/
    public static final int kFileOrDirectory    = 3;
    /** Name of the object (without path).*/
    public static final int kName    = 4;
    /** Description of the object.*/
    public static final int kDescription    = 5;
    /** User name.*/
    public static final int kUserName    = 6;
    /** Password.*/
    public static final int kPassword    = 7;
    /** Data object.*/
    public static final int kDataObject = 8;
    /** Moniker string to a data object.*/
    public static final int kFileMoniker = 9;
    /**URL */
    public static final int kURL = 10;
}
