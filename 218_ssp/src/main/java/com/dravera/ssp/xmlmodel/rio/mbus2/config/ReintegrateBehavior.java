package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReintegrateBehavior.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ReintegrateBehavior">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="REINTEGRATE_NONE"/>
 *     &lt;enumeration value="REINTEGRATE_AUTO_ONCE"/>
 *     &lt;enumeration value="REINTEGRATE_AUTO"/>
 *     &lt;enumeration value="REINTEGRATE_MANUAL"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ReintegrateBehavior")
@XmlEnum
public enum ReintegrateBehavior {

    /**
     * The constant names are the XML values. Changing or reordering names alters what documents
     * are accepted.
     */
    REINTEGRATE_NONE,
    REINTEGRATE_AUTO_ONCE,
    REINTEGRATE_AUTO,
    REINTEGRATE_MANUAL;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException on an unknown name and NullPointerException on null.
     */
    public static ReintegrateBehavior fromValue(String v) {
        return valueOf(v);
    }

}
