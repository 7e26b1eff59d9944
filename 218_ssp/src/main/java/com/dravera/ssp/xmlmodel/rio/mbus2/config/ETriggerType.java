package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ETriggerType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ETriggerType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="st"/>
 *     &lt;enumeration value="fs"/>
 *     &lt;enumeration value="fsRed"/>
 *     &lt;enumeration value="fsHw"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ETriggerType")
@XmlEnum
public enum ETriggerType {

    @XmlEnumValue("st")
    ST("st"),
    @XmlEnumValue("fs")
    FS("fs"),
    @XmlEnumValue("fsRed")
    FS_RED("fsRed"),
    @XmlEnumValue("fsHw")
    FS_HW("fsHw");
    /**
     * The XML spelling is camel case, for example FS_RED is written as fsRed, and the match is
     * case-sensitive.
     */
    private final String value;

    ETriggerType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup is an exact match; any other text, null included, throws IllegalArgumentException.
     */
    public static ETriggerType fromValue(String v) {
        for (ETriggerType c : ETriggerType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
