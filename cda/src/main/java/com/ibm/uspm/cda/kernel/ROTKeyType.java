/*
 * Holds a key name, an argument id, a property id and a flag, all set in the constructor, and
 * exposes them through plain getters. As an INamedObject its name is the key name, and its key is
 * that name passed through StringUtilities.unpunctuate.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.utilities.StringUtilities;

public class ROTKeyType implements INamedObject
{

    protected int m_ArgumentID;
    protected int m_PropertyID;
    protected boolean m_bPropertyType;
    protected String m_KeyName;
    
    public ROTKeyType(String KeyName,
                        int    ArgumentID,
                        int    PropertyID,
                        boolean bPropertyType)
    {
        m_KeyName = KeyName;
        m_ArgumentID = ArgumentID;
        m_PropertyID = PropertyID;
        m_bPropertyType = bPropertyType;
    }
    
    public String getKeyName () { return m_KeyName; }
    public int getArgumentID () {return m_ArgumentID; }
    public int getPropertyID () {return m_PropertyID; }
    public boolean isPropertyType () { return m_bPropertyType; }
    public String getName() { return m_KeyName; }
    public String getKey() { return StringUtilities.unpunctuate(getName()); }
   
}
