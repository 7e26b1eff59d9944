package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>input/output/memory/unspecifiied
 * 
 * <p>Java class for Locationclass.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="Locationclass">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="INPUT_LOCATION"/>
 *     &lt;enumeration value="OUTPUT_LOCATION"/>
 *     &lt;enumeration value="MEMORY_LOCATION"/>
 *     &lt;enumeration value="UNSPECIFIED_LOCATION"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "Locationclass")
@XmlEnum
public enum Locationclass {

    /**
     * The constant names are the XML values, so their spelling must match the documents exactly.
     */
    INPUT_LOCATION,
    OUTPUT_LOCATION,
    MEMORY_LOCATION,
    UNSPECIFIED_LOCATION;

    public String value() {
        return name();
    }

    public static Locationclass fromValue(String v) {
        // Fails with IllegalArgumentException on unknown text and NullPointerException on null.
        return valueOf(v);
    }

}
