/*
 * Enumeration of instance template kinds; value() and fromValue convert to and from XML text equal
 * to the constant name.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "InstanceTemplateType")
@XmlEnum
public enum InstanceTemplateType {

	UNDEFINED,
    ARRAY,
    REDEFINED,
    SUBRANGE,
    POU,
    STRUCT,
    ENUM,
    DIAG_ITEM;

	public String value() {
		return name();
	}

	/**
	 * An unmatched string throws an exception instead of returning null.
	 */
	public static InstanceTemplateType fromValue(String v) {
		return valueOf(v);
	}

}
