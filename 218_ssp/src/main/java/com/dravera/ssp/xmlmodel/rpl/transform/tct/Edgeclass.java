/*
 * Edge kinds (none, rising or falling) used by variable instances and interrupt records; the XML
 * text is the constant name, and fromValue rejects any other string.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.tct;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Edgeclass")
@XmlEnum
public enum Edgeclass {

    NONE,
    RISING,
    FALLING;

    public String value() {
        return name();
    }

    public static Edgeclass fromValue(String v) {
        return valueOf(v);
    }

}
