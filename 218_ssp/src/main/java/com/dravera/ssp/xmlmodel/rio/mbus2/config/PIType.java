package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PIType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="PIType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="FS_PII"/>
 *     &lt;enumeration value="FS_PIO"/>
 *     &lt;enumeration value="FS_PIO_PART"/>
 *     &lt;enumeration value="ST_PII"/>
 *     &lt;enumeration value="ST_PIO"/>
 *     &lt;enumeration value="ST_PIO_PART"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "PIType")
@XmlEnum
public enum PIType {

    /**
     * The constant names double as the XML values. Renaming a constant changes the accepted XML
     * and breaks existing documents.
     */
    FS_PII,
    FS_PIO,
    FS_PIO_PART,
    ST_PII,
    ST_PIO,
    ST_PIO_PART;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null. It does no trimming and is case-sensitive.
     */
    public static PIType fromValue(String v) {
        return valueOf(v);
    }

}
