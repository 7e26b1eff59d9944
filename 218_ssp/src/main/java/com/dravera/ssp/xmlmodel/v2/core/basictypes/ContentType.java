/*
 * Enum bound to the ContentType XML type, with each constant's name used as its XML text.
 */
package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The kind of content a channel of a referenced document holds.
 */
@XmlType(name = "ContentType")
@XmlEnum
public enum ContentType {

    DB_CONFIG;

    public String value() {
        return name();
    }

    /**
     * Uses Enum.valueOf: any other text throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static ContentType fromValue(String v) {
        return valueOf(v);
    }

}
