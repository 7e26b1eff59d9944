/*
 * Both value() and fromValue go through the constant's name(), so a constant written out as text
 * reads back as the same constant.
 */
package com.dravera.ssp.xmlmodel.v3.opc.gns;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML text must match the constant name exactly, including underscores.
 */
@XmlType(name = "WriteModeEnum")
@XmlEnum
public enum WriteModeEnum {

    READ_ONLY,
    CONTROL_IF_ST;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for text that matches no constant.
     */
    public static WriteModeEnum fromValue(String v) {
        return valueOf(v);
    }

}
