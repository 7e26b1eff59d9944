/*
 * Gives each POU kind a text and an identifier equal to its position in the declaration, 0 to 6.
 * Both fields are public, and unlike the sibling enums this one does not implement IAccessInfo.
 */
package com.dravera.ssp.compiler.constants;

public enum PouTypeEnum {
    PSEUDO_POU("PSEUDO_POU", 0),
    PROGRAM("PROGRAM", 1),
    FUNCTION_BLOCK("FUNCTION_BLOCK", 2),
    FUNCTION("FUNCTION", 3),
    SOFTWARE_CONFIGURATION("SOFTWARE_CONFIGURATION", 4),
    RESOURCE_DECLARATION("RESOURCE_DECLARATION", 5),
    DIAGNOSTIC_POU("DIAGNOSTIC_POU", 6);

    public final String pouName;
    public final int identifier;

    PouTypeEnum(String pouName, int identifier){
        this.pouName = pouName;
        this.identifier = identifier;
    }
}
