package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für SSPIDAlgorithmTypeEnum_DC.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <pre>
 * &lt;simpleType name="SSPIDAlgorithmTypeEnum_DC">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="BY_SIGNATURE"/>
 *     &lt;enumeration value="BY_NAME"/>
 *     &lt;enumeration value="BY_CONTENT"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SSPIDAlgorithmTypeEnum_DC")
@XmlEnum
public enum SSPIDAlgorithmTypeEnumDC {


    /**
     * Identification is based on signature.
     * 
     */
    BY_SIGNATURE,

    /**
     * Identification is based on name.
     * 
     */
    BY_NAME,

    /**
     * Identification is based on content(MD5)
     * 
     */
    BY_CONTENT;

    /**
     * The XML text equals the constant name, so renaming a constant changes the serialized form.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for unknown text and NullPointerException for null.
     * No lenient mapping is done.
     */
    public static SSPIDAlgorithmTypeEnumDC fromValue(String v) {
        return valueOf(v);
    }

}
