package com.dravera.ssp.xmlmodel.v2.core.basicdoctypes;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPIDAlgorithmTypeEnum_DH.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="SSPIDAlgorithmTypeEnum_DH">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="BY_SIGNATURE"/>
 *     &lt;enumeration value="BY_NAME"/>
 *     &lt;enumeration value="BY_CONTENT"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SSPIDAlgorithmTypeEnum_DH")
@XmlEnum
public enum SSPIDAlgorithmTypeEnumDH {

    /**
     * The constant names are the exact XML literals. Renaming a constant changes what is read and
     * written.
     */
    BY_SIGNATURE,
    BY_NAME,
    BY_CONTENT;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown string and NullPointerException for
     * null. It does not return null.
     */
    public static SSPIDAlgorithmTypeEnumDH fromValue(String v) {
        return valueOf(v);
    }

}
