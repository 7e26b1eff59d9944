package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>SI Types
 * 
 * <p>Java class for Type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="Type">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="REDEFINED"/>
 *     &lt;enumeration value="SUBRANGE"/>
 *     &lt;enumeration value="STRUCT"/>
 *     &lt;enumeration value="ARRAY"/>
 *     &lt;enumeration value="POU"/>
 *     &lt;enumeration value="FB_PTR"/>
 *     &lt;enumeration value="FCT_PTR"/>
 *     &lt;enumeration value="PTR"/>
 *     &lt;enumeration value="ACCUMULATOR"/>
 *     &lt;enumeration value="DIAG_ITEM"/>
 *     &lt;enumeration value="UNDEFINED"/>
 *     &lt;enumeration value="ENUM"/>
 *     &lt;enumeration value="ULINT"/>
 *     &lt;enumeration value="UDINT"/>
 *     &lt;enumeration value="UINT"/>
 *     &lt;enumeration value="USINT"/>
 *     &lt;enumeration value="LWORD"/>
 *     &lt;enumeration value="DWORD"/>
 *     &lt;enumeration value="WORD"/>
 *     &lt;enumeration value="BYTE"/>
 *     &lt;enumeration value="BOOL"/>
 *     &lt;enumeration value="DATE_AND_TIME"/>
 *     &lt;enumeration value="DATE"/>
 *     &lt;enumeration value="TIME_OF_DAY"/>
 *     &lt;enumeration value="LREAL"/>
 *     &lt;enumeration value="REAL"/>
 *     &lt;enumeration value="LINT"/>
 *     &lt;enumeration value="DINT"/>
 *     &lt;enumeration value="INT"/>
 *     &lt;enumeration value="SINT"/>
 *     &lt;enumeration value="STRING"/>
 *     &lt;enumeration value="WSTRING"/>
 *     &lt;enumeration value="TIME"/>
 *     &lt;enumeration value="VALID_BIT"/>
 *     &lt;enumeration value="EXTERNAL_PTR"/>
 *     &lt;enumeration value="VAR_IN_OUT_PTR"/>
 *     &lt;enumeration value="ARRAY_BEGIN"/>
 *     &lt;enumeration value="ARRAY_END"/>
 *     &lt;enumeration value="FIXED"/>
 *     &lt;enumeration value="LFIXED"/>
 *     &lt;enumeration value="PACKED_ARRAY"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "Type")
@XmlEnum
public enum Type {

    /**
     * The constant names are the XML values; the order here matters only for ordinal() and
     * compareTo, never for the XML.
     */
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

    public String value() {
        // Returns the constant name as written in the XML, for example "DATE_AND_TIME".
        return name();
    }

    public static Type fromValue(String v) {
        // Case-sensitive; "bool" fails with IllegalArgumentException and null with
        // NullPointerException.
        return valueOf(v);
    }

}
