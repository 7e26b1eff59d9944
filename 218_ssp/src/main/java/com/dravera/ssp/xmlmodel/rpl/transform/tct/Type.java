/*
 * Enumeration of the type kinds an element can carry; since no constant has its own XML value,
 * JAXB reads and writes each one as its exact Java name.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.tct;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Type")
@XmlEnum
public enum Type
{
    REDEFINED,
    SUBRANGE,
    STRUCT,
    ARRAY,
    POU,
    FB_PTR,
    FCT_PTR,
    PTR,
    ACCUMULATOR,
    DIAG_ITEM,
    UNDEFINED,
    ENUM,
    ULINT,
    UDINT,
    UINT,
    USINT, 
    LWORD,
    DWORD,
    WORD,
    BYTE,
    BOOL,
    DATE_AND_TIME,
    DATE,
    TIME_OF_DAY,
    LREAL,
    REAL,
    LINT,
    DINT,
    INT,
    SINT,
    STRING,
    WSTRING,
    TIME,
    VALID_BIT,
    EXTERNAL_PTR,
    VAR_IN_OUT_PTR,
    ARRAY_BEGIN,
    ARRAY_END,
    FIXED,
    LFIXED,
    PACKED_ARRAY;

    public String value()
    {
        return name();
    }

    /**
     * Delegates to valueOf, so matching is case-sensitive: an unknown string throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static Type fromValue(String v)
    {
        return valueOf(v);
    }

}
