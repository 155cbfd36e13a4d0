/*
 * Empty base class for HotSpot and HotSpotMap; it adds no state.
 */
package com.ibm.uspm.cda.kernel;

public class MarginedObject
{
}
