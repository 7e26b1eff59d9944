/*
 * Lists the constants an SSPIDAlgorithm element may hold, and its XML text matches each constant's
 * name exactly in both directions.
 */
package com.dravera.ssp.xmlmodel.v1.core.basicdoctypes;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SSPIDAlgorithmTypeEnum_DH")
@XmlEnum
public enum SSPIDAlgorithmTypeEnumDH {

    BY_SIGNATURE,
    BY_NAME,
    BY_CONTENT;

    public String value() {
        return name();
    }

    /**
     * Does the reverse of value(): an unmatched or differently cased string throws
     * IllegalArgumentException, and null throws NullPointerException, as Enum.valueOf does.
     */
    public static SSPIDAlgorithmTypeEnumDH fromValue(String v) {
        return valueOf(v);
    }

}
