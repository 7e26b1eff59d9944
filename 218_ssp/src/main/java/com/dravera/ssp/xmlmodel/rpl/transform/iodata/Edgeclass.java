package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>none/rising/falling
 * 
 * <p>Java class for Edgeclass.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="Edgeclass">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NONE"/>
 *     &lt;enumeration value="RISING"/>
 *     &lt;enumeration value="FALLING"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "Edgeclass")
@XmlEnum
public enum Edgeclass {

    /**
     * The constant names are the XML values; a changed name no longer matches documents that were
     * already written.
     */
    NONE,
    RISING,
    FALLING;

    public String value() {
        return name();
    }

    public static Edgeclass fromValue(String v) {
        // Fails with IllegalArgumentException on unknown text and NullPointerException on null.
        return valueOf(v);
    }

}
