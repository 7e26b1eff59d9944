package com.dravera.ssp.xmlmodel.rpl.transform.data;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Enumeration of the {@link InstanceObject Instances types}<br><br>
 * 
 * @see InstanceObject
 * @see Dimension
 * @see Declaration
 * @see InstanceTemplate
 * @see Data
 * @see TemplateList
 * @see com.dravera.ssp.xmlmodel.rpl.transform.container.Container
 *
 * <p>Javaklasse für Type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <div class="xds">
 * <pre>{@code
 * <simpleType name="Type">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="BOOL"/>
 *     <enumeration value="SINT"/>
 *     <enumeration value="INT"/>
 *     <enumeration value="DINT"/>
 *     <enumeration value="LINT"/>
 *     <enumeration value="USINT"/>
 *     <enumeration value="UINT"/>
 *     <enumeration value="UDINT"/>
 *     <enumeration value="ULINT"/>
 *     <enumeration value="BYTE"/>
 *     <enumeration value="WORD"/>
 *     <enumeration value="DWORD"/>
 *     <enumeration value="LWORD"/>
 *     <enumeration value="REAL"/>
 *     <enumeration value="LREAL"/>
 *     <enumeration value="TIME"/>
 *     <enumeration value="TIME_OF_DAY"/>
 *     <enumeration value="DATE"/>
 *     <enumeration value="DATE_AND_TIME"/>
 *     <enumeration value="STRING"/>
 *     <enumeration value="WSTRING"/>
 *     <enumeration value="VALID_BIT"/>
 *     <enumeration value="EXTERNAL_PTR"/>
 *     <enumeration value="VAR_IN_OUT_PTR"/>
 *     <enumeration value="ARRAY_BEGIN"/>
 *     <enumeration value="ARRAY_END"/>
 *     <enumeration value="ENUM"/>
 *     <enumeration value="POU"/>
 *     <enumeration value="PTR"/>
 *     <enumeration value="FB_PTR"/>
 *     <enumeration value="FCT_PTR"/>
 *     <enumeration value="ARRAY"/>
 *     <enumeration value="STRUCT"/>
 *     <enumeration value="DIAG_ITEM"/>
 *     <enumeration value="REDEFINED"/>
 *     <enumeration value="SUBRANGE"/>
 *     <enumeration value="ACCUMULATOR"/>
 *     <enumeration value="FIXED"/>
 *     <enumeration value="LFIXED"/>
 *     <enumeration value="PACKED_ARRAY"/>
 *     <enumeration value="UNDEFINED"/>
 *   </restriction>
 * </simpleType>
 * }</pre>
 * </div>
 * 
 */
@XmlType(name = "Type")
@XmlEnum
public enum Type {

    /**
     * Declaration order differs from the schema enumeration, which matters only for ordinal() and
     * compareTo; the XML form uses the names alone.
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

    /**
     * XML text is the constant's Java name, so renaming a constant changes the serialized value.
     */
    public String value() {
        return name();
    }

    /**
     * Exact, case-sensitive match; unknown text throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static Type fromValue(String v) {
        return valueOf(v);
    }
}
