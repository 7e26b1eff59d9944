package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Storagesclass.
 * 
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

    CONSTANT,
    RAM,
    RETAIN,
    PERSISTENT,
    RETAIN_PERSISTENT,
    NON_RETAIN,
    UNDEFINED;

    /**
     * The XML value equals the constant name, so renaming a constant changes the accepted and
     * written XML text.
     */
    public String value() {
        return name();
    }

    public static Storagesclass fromValue(String v) {
        // valueOf matches the exact constant name, so the XML text must equal it case for case;
        // any other string, such as "ram", throws IllegalArgumentException and null throws
        // NullPointerException.
        return valueOf(v);
    }

}
