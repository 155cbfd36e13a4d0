/*
 * Contract for objects that report both a name and a key.
 */
package com.ibm.uspm.cda.kernel;

public interface INamedObject
{
    public String getName();
    public String getKey();
    
}
