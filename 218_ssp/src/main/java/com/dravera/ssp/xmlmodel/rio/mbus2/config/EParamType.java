package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EParamType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="EParamType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="UNSIGNED8"/>
 *     &lt;enumeration value="UNSIGNED16"/>
 *     &lt;enumeration value="UNSIGNED32"/>
 *     &lt;enumeration value="UNSIGNED64"/>
 *     &lt;enumeration value="INTEGER8"/>
 *     &lt;enumeration value="INTEGER16"/>
 *     &lt;enumeration value="INTEGER32"/>
 *     &lt;enumeration value="INTEGER64"/>
 *     &lt;enumeration value="REAL32"/>
 *     &lt;enumeration value="REAL64"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "EParamType")
@XmlEnum
public enum EParamType {

    @XmlEnumValue("UNSIGNED8")
    UNSIGNED_8("UNSIGNED8"),
    @XmlEnumValue("UNSIGNED16")
    UNSIGNED_16("UNSIGNED16"),
    @XmlEnumValue("UNSIGNED32")
    UNSIGNED_32("UNSIGNED32"),
    @XmlEnumValue("UNSIGNED64")
    UNSIGNED_64("UNSIGNED64"),
    @XmlEnumValue("INTEGER8")
    INTEGER_8("INTEGER8"),
    @XmlEnumValue("INTEGER16")
    INTEGER_16("INTEGER16"),
    @XmlEnumValue("INTEGER32")
    INTEGER_32("INTEGER32"),
    @XmlEnumValue("INTEGER64")
    INTEGER_64("INTEGER64"),
    @XmlEnumValue("REAL32")
    REAL_32("REAL32"),
    @XmlEnumValue("REAL64")
    REAL_64("REAL64");
    /**
     * The XML spelling drops the underscore, so REAL_32 is written as REAL32.
     */
    private final String value;

    EParamType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * An unknown value, including null, throws IllegalArgumentException because
     * c.value.equals(null) is false for every constant.
     */
    public static EParamType fromValue(String v) {
        for (EParamType c : EParamType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
