/*
 * Binds the TYPES_IEC61131 schema type to an enum, with value() and fromValue() converting between
 * each constant and its XML string.
 */
package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The IEC 61131-3 elementary data types; the XML text is the constant name.
 */
@XmlType(name = "TYPES_IEC61131")
@XmlEnum
public enum TYPESIEC61131 {

    BOOL,
    BYTE,
    WORD,
    DWORD,
    LWORD,
    SINT,
    INT,
    DINT,
    LINT,
    USINT,
    UINT,
    UDINT,
    ULINT,
    REAL,
    LREAL,
    TIME,
    DATE,
    TIME_OF_DAY,
    DATE_AND_TIME,
    STRING,
    FIXED,
    LFIXED;

    public String value() {
        return name();
    }

    /**
     * Case-sensitive: "REAL" gives REAL but "real" throws IllegalArgumentException, and null
     * throws NullPointerException, as Enum.valueOf does.
     */
    public static TYPESIEC61131 fromValue(String v) {
        return valueOf(v);
    }

}
