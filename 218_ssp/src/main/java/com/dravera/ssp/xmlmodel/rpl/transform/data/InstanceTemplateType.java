package com.dravera.ssp.xmlmodel.rpl.transform.data;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * enumeration of the {@link InstanceTemplate Templates} types<br><br>
 * 
 * <p>Javaklasse für InstanceTemplateType.
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <pre>{@code
 * <simpleType name="InstanceTemplateType">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="UNDEFINED"/>
 *     <enumeration value="ARRAY"/>
 *     <enumeration value="REDEFINED"/>
 *     <enumeration value="SUBRANGE"/>
 *     <enumeration value="POU"/>
 *     <enumeration value="STRUCT"/>
 *     <enumeration value="ENUM"/>
 *     <enumeration value="DIAG_ITEM"/>
 *   </restriction>
 * </simpleType>
 * }</pre>
 */
@XmlType(name = "InstanceTemplateType")
@XmlEnum
public enum InstanceTemplateType {

    /**
     * Constant names are the XML values, so renaming one breaks existing documents.
     */
    UNDEFINED, 
    ARRAY, 
    REDEFINED, 
    SUBRANGE, 
    POU, 
    STRUCT, 
    ENUM, 
    DIAG_ITEM;

    /**
     * XML text is the constant's Java name.
     */
    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for unknown or wrongly cased text, and NullPointerException
     * for null.
     */
    public static InstanceTemplateType fromValue(String v) {
        return valueOf(v);
    }
}
