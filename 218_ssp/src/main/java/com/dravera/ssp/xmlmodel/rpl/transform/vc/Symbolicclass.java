package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Symbolicclass.
 * 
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
     * Declaration order fixes ordinal() and the order of values(); code relying on either breaks
     * if constants are reordered or inserted.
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

    /**
     * The constant name is the XML value, so renaming a constant silently breaks documents that
     * use the old spelling.
     */
    public String value() {
        return name();
    }

    public static Symbolicclass fromValue(String v) {
        // Lookup is by exact name: "IN_OUT" works but "in_out" or "IN-OUT" throws
        // IllegalArgumentException, and a null argument throws NullPointerException.
        return valueOf(v);
    }

}
