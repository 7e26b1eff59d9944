package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>input/output/inOut/local/temporary/external/global/globalRes/globalPou/access/config/returnValue/undefined
 * 
 * <p>Java class for Symbolicclass.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="Symbolicclass">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="INPUT"/>
 *     &lt;enumeration value="OUTPUT"/>
 *     &lt;enumeration value="IN_OUT"/>
 *     &lt;enumeration value="LOCAL"/>
 *     &lt;enumeration value="TEMPORARY"/>
 *     &lt;enumeration value="EXTERNAL"/>
 *     &lt;enumeration value="GLOBAL"/>
 *     &lt;enumeration value="GLOBAL_RES"/>
 *     &lt;enumeration value="GLOBAL_POU"/>
 *     &lt;enumeration value="ACCESS"/>
 *     &lt;enumeration value="CONFIG"/>
 *     &lt;enumeration value="RETURN_VALUE"/>
 *     &lt;enumeration value="UNDEFINED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "Symbolicclass")
@XmlEnum
public enum Symbolicclass {

    /**
     * The constant names are the XML values; UNDEFINED also appears in other enums, but each enum
     * is matched on its own.
     */
    INPUT,
    OUTPUT,
    IN_OUT,
    LOCAL,
    TEMPORARY,
    EXTERNAL,
    GLOBAL,
    GLOBAL_RES,
    GLOBAL_POU,
    ACCESS,
    CONFIG,
    RETURN_VALUE,
    UNDEFINED;

    public String value() {
        return name();
    }

    public static Symbolicclass fromValue(String v) {
        // Fails with IllegalArgumentException on unknown text and NullPointerException on null.
        return valueOf(v);
    }

}
