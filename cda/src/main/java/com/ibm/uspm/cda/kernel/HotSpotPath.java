/*
 * Declares an empty class; it holds no state and no behavior.
 */
package com.ibm.uspm.cda.kernel;

public class HotSpotPath
{
}
