package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EParamAccessType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="EParamAccessType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="RW"/>
 *     &lt;enumeration value="RO"/>
 *     &lt;enumeration value="WO"/>
 *     &lt;enumeration value="CONST"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "EParamAccessType")
@XmlEnum
public enum EParamAccessType {

    RW,
    RO,
    WO,
    CONST;

    /**
     * The XML text is the constant name itself, such as RW.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive, so rw is rejected with IllegalArgumentException.
     */
    public static EParamAccessType fromValue(String v) {
        return valueOf(v);
    }

}
