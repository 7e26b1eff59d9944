/*
 * Memory area of a variable (input, output, memory or unspecified), used by InstanceObject and
 * InterruptRecord; value and fromValue map to the exact constant name.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.tct;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Locationclass")
@XmlEnum
public enum Locationclass {

    INPUT_LOCATION,
    OUTPUT_LOCATION,
    MEMORY_LOCATION,
    UNSPECIFIED_LOCATION;

    public String value() {
        return name();
    }

    public static Locationclass fromValue(String v) {
        return valueOf(v);
    }

}
