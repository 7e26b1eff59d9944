package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DataType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="DataType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="IO_VARIABLES"/>
 *     &lt;enumeration value="GLOBAL_VARIABLES"/>
 *     &lt;enumeration value="CONFIGURATION_VARIABLES"/>
 *     &lt;enumeration value="DEFAULT_TEMPLATES"/>
 *     &lt;enumeration value="PRODUCTION"/>
 *     &lt;enumeration value="CONSUMPTION"/>
 *     &lt;enumeration value="INITIALIZER"/>
 *     &lt;enumeration value="STACK_VARIABLES"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "DataType")
@XmlEnum
public enum DataType {

    /**
     * The constant names double as the XML values, so renaming or removing one breaks reading
     * documents that use the old spelling.
     */
    IO_VARIABLES,
    GLOBAL_VARIABLES,
    CONFIGURATION_VARIABLES,
    DEFAULT_TEMPLATES,
    PRODUCTION,
    CONSUMPTION,
    INITIALIZER,
    STACK_VARIABLES;

    public String value() {
        // The XML value is the constant name itself, with no separate mapping.
        return name();
    }

    public static DataType fromValue(String v) {
        // Throws IllegalArgumentException for an unknown or differently cased value and
        // NullPointerException for null.
        return valueOf(v);
    }

}
