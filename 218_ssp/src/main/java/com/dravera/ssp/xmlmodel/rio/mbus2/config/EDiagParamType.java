package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EDiagParamType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="EDiagParamType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="UNSIGNED8"/>
 *     &lt;enumeration value="UNSIGNED16"/>
 *     &lt;enumeration value="UNSIGNED32"/>
 *     &lt;enumeration value="INTEGER8"/>
 *     &lt;enumeration value="INTEGER16"/>
 *     &lt;enumeration value="INTEGER32"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "EDiagParamType")
@XmlEnum
public enum EDiagParamType {

    @XmlEnumValue("UNSIGNED8")
    UNSIGNED_8("UNSIGNED8"),
    @XmlEnumValue("UNSIGNED16")
    UNSIGNED_16("UNSIGNED16"),
    @XmlEnumValue("UNSIGNED32")
    UNSIGNED_32("UNSIGNED32"),
    @XmlEnumValue("INTEGER8")
    INTEGER_8("INTEGER8"),
    @XmlEnumValue("INTEGER16")
    INTEGER_16("INTEGER16"),
    @XmlEnumValue("INTEGER32")
    INTEGER_32("INTEGER32");
    /**
     * Holds the XML spelling, which has no underscore, for example UNSIGNED_8 is written as
     * UNSIGNED8.
     */
    private final String value;

    EDiagParamType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * This is a linear scan over six constants; unknown text throws IllegalArgumentException, and
     * null also throws because equals is called on the constant.
     */
    public static EDiagParamType fromValue(String v) {
        for (EDiagParamType c : EDiagParamType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
