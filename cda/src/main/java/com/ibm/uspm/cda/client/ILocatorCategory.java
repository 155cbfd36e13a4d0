package com.ibm.uspm.cda.client;

/**
 * These have the same values as the IArtifactLocatorType LOCATOR_ constants. Use ImmutableID for
 * anything persisted.
 */
public interface ILocatorCategory {

    /** Artifact locator was not specified.*/
    public static int Unspecified    = 0;
    /** Immutable ID based locator.  This is only category of locators that can be used for storing.*/
    public static int ImmutableID    = 1;
    /** Display name based locator.  This category of locators is similar to usual URL's.*/
    public static int DisplayName    = 2;

}
