package com.dravera.ssp.xmlmodel.core.basicdoctypes;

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

    BY_SIGNATURE,
    BY_NAME,
    BY_CONTENT;

    /**
     * The XML text is the constant name itself, so renaming a constant changes the value written
     * and read.
     */
    public String value() {
        return name();
    }

    public static SSPIDAlgorithmTypeEnumDH fromValue(String v) {
        // valueOf throws IllegalArgumentException for any text that is not an exact,
        // case-sensitive constant name, and NullPointerException for null.
        return valueOf(v);
    }

}
