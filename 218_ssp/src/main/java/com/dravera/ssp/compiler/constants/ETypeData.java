/*
 * Describes each data type the compiler handles by a type name, a byte size, a numeric identifier
 * and a zero default value, and exposes the name and identifier through IAccessInfo. Elementary
 * types carry identifiers 0 to 25, pointer and marker types 40 to 58, and the array markers plus
 * TADDRESS 80 to 83, so no two entries share an identifier. Entries with size 0 are types whose
 * size this enum does not fix.
 */
package com.dravera.ssp.compiler.constants;

public enum ETypeData implements IAccessInfo {

    /**
     * Arguments come in the order name, size, identifier, default: INT has size 2 and identifier
     * 1, so swapping the two integers would quietly give a 1-byte type.
     */
    SINT("SINT", 1, 0, (long)0),
    INT("INT", 2, 1, (long)0),
    DINT("DINT", 4, 2, (long)0),
    LINT("LINT", 8, 3, (long)0),
    USINT("USINT", 1, 4, (long)0),
    UINT("UINT", 2, 5, (long)0),
    UDINT("UDINT", 4, 6, (long)0),
    ULINT("ULINT", 8, 7, (long)0),
    /**
     * A double literal selects the second constructor, so REAL and LREAL hold a Double default
     * while every other entry holds a Long, and all of them are zero.
     */
    REAL("REAL", 4, 8, (double)0),
    LREAL("LREAL", 8, 9, (double)0),
    BOOL("BOOL", 1, 10, (long)0),
    BYTE("BYTE", 1, 11, (long)0),
    WORD("WORD", 2, 12, (long)0),
    DWORD("DWORD", 4, 13, (long)0),
    LWORD("LWORD", 8, 14, (long)0),
    STRING("STRING", 1, 15, (long)0),
    WSTRING("WSTRING", 2, 16, (long)0),
    DATE("DATE", 8, 17, (long)0),
    TIME("TIME", 8, 18, (long)0),
    DATE_AND_TIME("DATE_AND_TIME", 8, 19, (long)0),
    TIME_OF_DAY("TIME_OF_DAY", 8, 20, (long)0),
    DATE_STRING("DATE_STRING", 8, 21, (long)0),
    DATE_AND_TIME_STRING("DATE_AND_TIME_STRING", 8, 22, (long)0),
    TIME_OF_DAY_STRING("TIME_OF_DAY_STRING", 8, 23, (long)0),
    FIXED("FIXED", 4, 24, (long)0),
    LFIXED("LFIXED", 8, 25, (long)0),
    
    FB_PTR("FB_PTR", 20, 40, (long)0),
    PTR("PTR", 4, 41, (long)0),
    /**
     * getName and getTypeName return "__ACCU" here, not ACCUMULATOR; in the same way DIAG_ITEM
     * returns "DIAGITEM" and DIAG_ID returns "DIAGID".
     */
    ACCUMULATOR("__ACCU", 8, 42, (long)0),
    ENUM("ENUM", 4, 43, (long)0),
    
    UNDEFINED("UNDEFINED", 0, 44, (long)0),
    ARRAY("ARRAY", 0, 45, (long)0),
    REDEFINED("REDEFINED", 0, 46, (long)0),
    SUBRANGE("SUBRANGE", 0, 47, (long)0),
    POU("POU", 0, 48, (long)0),
    STRUCT("STRUCT", 0, 49, (long)0),
    DIAG_ITEM("DIAGITEM", 0, 50, (long)0),
    FCT_PTR("FCT_PTR", 20, 51, (long)0),
    DEFAULT("DEFAULT", 0, 52, (long)0),
    VALID_BIT("VALID_BIT", 1, 53, (long)0), // must be size of one byte!!!
    EXTERNAL_PTR("EXTERNAL_PTR", 8, 54, (long)0), // virtual pointer in the memory access interface
    VAR_IN_OUT_PTR("VAR_IN_OUT_PTR", 8, 55, (long)0),
    DIAG_ID("DIAGID", 0, 56, (long)0),
    D("D", 0, 57, (long)0),
    T("T", 0, 58, (long)0),

    ARRAY_BEGIN("ARRAY_BEGIN", 0, 80, (long)0),
    ARRAY_END("ARRAY_END", 0, 81, (long)0), //beware if you add one after 82 since 82 is used by PACKED_ARRAY
    PACKED_ARRAY("PACKED_ARRAY", 0, 82, (long)0),

    TADDRESS("TADDRESS", 0, 83, (long)0);


    private final String typeName;
    private final int identifier;
    private final int size;
    /**
     * Only the two constructors assign this field, and getDefaultValueObject returns the boxed
     * value as is, so telling Long from Double takes a check of its runtime class.
     */
    private Number valueObject = null;

    private ETypeData(String typeName, int size, int identifier, long defaultValue) {
        this.typeName = typeName;
        this.identifier = identifier;
        this.size = size;
        valueObject = defaultValue;
    }

    private ETypeData(String typeName, int size, int identifier, double defaultValue) {
        this.typeName = typeName;
        this.identifier = identifier;
        this.size = size;
        valueObject = defaultValue;
    }

    public int getSize() {
        return size;
    }

    @Override
    public int getIdentifier() {
        return identifier;
    }

    public String getTypeName(){
        return typeName;
    }

    public Number getDefaultValueObject(){
        return valueObject;
    }

    /**
     * Returns the same text as getTypeName, which is the declared type name and can differ from
     * name().
     */
    @Override
    public String getName() {
        return typeName;
    }

}
