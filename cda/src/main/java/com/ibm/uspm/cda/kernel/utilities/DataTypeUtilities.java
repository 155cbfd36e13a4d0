package com.ibm.uspm.cda.kernel.utilities;

import com.ibm.uspm.cda.client.IArtifactPropertyType;

/**
 * Translates between data type names, CDA data type ids (the dt_ constants of
 * IArtifactPropertyType) and the native kernel's VARIANT type codes.
 */

public class DataTypeUtilities
{
    /**
     * Returns the CDA data type id for a type name as adapter definitions write it, in the CDA
     * form (String, Integer, ...) or the EMF form (EString, EInt, ...). A null or unknown name
     * gives dt_Undefined.
     */
    public static int getDataTypeId(String dataTypeName)
    {
        if (dataTypeName == null)
        {
            return IArtifactPropertyType.dt_Undefined;
        }
        switch (dataTypeName)
        {
        case "String":
        case "EString":
        case "EChar":
        case "ECharacterObject":
            return IArtifactPropertyType.dt_String;
        case "Integer":
        case "UnlimitedNatural":
        case "EInt":
        case "EIntegerObject":
        case "ELong":
        case "ELongObject":
        case "EShort":
        case "EShortObject":
        case "EByte":
        case "EByteObject":
        case "EBigInteger":
            return IArtifactPropertyType.dt_Integer;
        case "Double":
        case "Real":
        case "Float":
        case "EDouble":
        case "EDoubleObject":
        case "EFloat":
        case "EFloatObject":
        case "EBigDecimal":
            return IArtifactPropertyType.dt_Double;
        case "Boolean":
        case "EBoolean":
        case "EBooleanObject":
            return IArtifactPropertyType.dt_Boolean;
        case "Date":
        case "EDate":
            return IArtifactPropertyType.dt_Date;
        case "Object":
        case "EJavaObject":
            return IArtifactPropertyType.dt_Object;
        default:
            return IArtifactPropertyType.dt_Undefined;
        }
    }

    /**
     * Returns the name of a CDA data type id, or null for an id that is not one of the dt_
     * constants.
     */
    public static String getDataTypeName(int dataTypeId)
    {
        switch (dataTypeId)
        {
        case IArtifactPropertyType.dt_Undefined:
            return "Undefined";
        case IArtifactPropertyType.dt_Integer:
            return "Integer";
        case IArtifactPropertyType.dt_Double:
            return "Double";
        case IArtifactPropertyType.dt_Boolean:
            return "Boolean";
        case IArtifactPropertyType.dt_Object:
            return "Object";
        case IArtifactPropertyType.dt_String:
            return "String";
        case IArtifactPropertyType.dt_Date:
            return "Date";
        default:
            return null;
        }
    }

    /**
     * Converts a native kernel data type (a VARIANT type code) to a CDA data type id, grouping
     * the codes as the JNI type container names them.
     */
    public static int rseDataType2CDADataTypeId(short rseDataType)
    {
        switch (rseDataType)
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
            return IArtifactPropertyType.dt_Integer;
        case 4:
        case 5:
        case 14:
            return IArtifactPropertyType.dt_Double;
        case 6:
        case 7:
            return IArtifactPropertyType.dt_Date;
        case 8:
            return IArtifactPropertyType.dt_String;
        case 11:
            return IArtifactPropertyType.dt_Boolean;
        case 9:
        case 12:
        case 13:
            return IArtifactPropertyType.dt_Object;
        default:
            return IArtifactPropertyType.dt_Undefined;
        }
    }
}
