/*
 * Defines the two values, FS and ST, that ResourceTypeDC carries as its text, and converts each
 * one between a constant and a string.
 */
package com.dravera.ssp.xmlmodel.v3.opc.gns;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Its XML text equals the constant name, so renaming a constant changes the accepted documents.
 */
@XmlType(name = "ResourceTypeEnum")
@XmlEnum
public enum ResourceTypeEnum {

    FS,
    ST;

    /**
     * Returns FS or ST, the same text that fromValue accepts.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for unknown text and NullPointerException for null.
     */
    public static ResourceTypeEnum fromValue(String v) {
        return valueOf(v);
    }

}
