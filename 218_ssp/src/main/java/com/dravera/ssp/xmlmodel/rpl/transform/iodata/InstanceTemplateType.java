package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> array/pou/redefined/struct/subrange
 * 
 * <p>Java class for InstanceTemplateType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="InstanceTemplateType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="UNDEFINED"/>
 *     &lt;enumeration value="ARRAY"/>
 *     &lt;enumeration value="REDEFINED"/>
 *     &lt;enumeration value="SUBRANGE"/>
 *     &lt;enumeration value="POU"/>
 *     &lt;enumeration value="STRUCT"/>
 *     &lt;enumeration value="ENUM"/>
 *     &lt;enumeration value="DIAG_ITEM"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "InstanceTemplateType")
@XmlEnum
public enum InstanceTemplateType {

    /**
     * The constant names are the XML values; renaming one breaks documents that were already
     * written.
     */
    UNDEFINED,
    ARRAY,
    REDEFINED,
    SUBRANGE,
    POU,
    STRUCT,
    ENUM,
    DIAG_ITEM;

    public String value() {
        return name();
    }

    public static InstanceTemplateType fromValue(String v) {
        // Fails with IllegalArgumentException on unknown text and NullPointerException on null.
        return valueOf(v);
    }

}
