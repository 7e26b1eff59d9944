/*
 * Lists the template data categories as a JAXB enum whose XML text is each constant's exact name,
 * so value and fromValue round-trip a constant unchanged.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.tct;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DataType")
@XmlEnum
public enum DataType {

    IO_VARIABLES,
    GLOBAL_VARIABLES,
    CONFIGURATION_VARIABLES,
    DEFAULT_TEMPLATES,
    PRODUCTION,
    CONSUMPTION,
    INITIALIZER,
    STACK_VARIABLES;

    public String value() {
        return name();
    }

    public static DataType fromValue(String v) {
        return valueOf(v);
    }

}
