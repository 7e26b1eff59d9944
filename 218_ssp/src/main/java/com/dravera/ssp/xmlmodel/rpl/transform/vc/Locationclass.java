/*
 * Enumeration of location kinds used by location attributes, written to XML as the plain constant
 * name.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Locationclass")
@XmlEnum
public enum Locationclass {

	INPUT_LOCATION,
    OUTPUT_LOCATION,
    MEMORY_LOCATION,
    UNSPECIFIED_LOCATION;

    public String value()
    {
        return name();
    }

    /**
     * valueOf needs the exact uppercase name; any other input throws IllegalArgumentException.
     */
    public static Locationclass fromValue(String v)
    {
        return valueOf(v);
    }

}
