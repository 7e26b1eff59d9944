/*
 * Declaration roles of a variable, such as input, output, local, global or return value, with
 * UNDEFINED as an explicit value; value and fromValue use the exact constant name.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.tct;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Symbolicclass")
@XmlEnum
public enum Symbolicclass {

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
        return valueOf(v);
    }

}
