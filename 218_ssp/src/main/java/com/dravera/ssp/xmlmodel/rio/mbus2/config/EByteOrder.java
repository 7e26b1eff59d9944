package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EByteOrder.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="EByteOrder">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="BIG_ENDIAN"/>
 *     &lt;enumeration value="LITTLE_ENDIAN"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "EByteOrder")
@XmlEnum
public enum EByteOrder {

    BIG_ENDIAN,
    LITTLE_ENDIAN;

    /**
     * The XML form is the constant name itself, so renaming a constant changes the document
     * format.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for unknown text and NullPointerException for null.
     */
    public static EByteOrder fromValue(String v) {
        return valueOf(v);
    }

}
