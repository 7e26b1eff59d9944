package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>constant/ram/retain/persistent/retainPersistent/nonRetain/undefined
 * 
 * <p>Java class for Storagesclass.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="Storagesclass">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CONSTANT"/>
 *     &lt;enumeration value="RAM"/>
 *     &lt;enumeration value="RETAIN"/>
 *     &lt;enumeration value="PERSISTENT"/>
 *     &lt;enumeration value="RETAIN_PERSISTENT"/>
 *     &lt;enumeration value="NON_RETAIN"/>
 *     &lt;enumeration value="UNDEFINED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "Storagesclass")
@XmlEnum
public enum Storagesclass {

    /**
     * The constant names are the XML values; renaming one breaks reading documents that were
     * already written.
     */
    CONSTANT,
    RAM,
    RETAIN,
    PERSISTENT,
    RETAIN_PERSISTENT,
    NON_RETAIN,
    UNDEFINED;

    public String value() {
        return name();
    }

    public static Storagesclass fromValue(String v) {
        // Fails with IllegalArgumentException on unknown text and NullPointerException on null.
        return valueOf(v);
    }

}
