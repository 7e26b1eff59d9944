/*
 * Storage kinds for a variable, from constant and RAM to retain and persistent combinations, with
 * UNDEFINED as an explicit value; names map one-to-one to XML text.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.tct;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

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

    public String value() {
        return name();
    }

    public static Storagesclass fromValue(String v) {
        return valueOf(v);
    }

}
