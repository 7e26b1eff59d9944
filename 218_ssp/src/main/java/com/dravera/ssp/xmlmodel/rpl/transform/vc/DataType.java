/*
 * Enumeration of declaration data categories; each constant is written to XML as its own name.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DataType")
@XmlEnum
public enum DataType {

	IO_VARIABLES, GLOBAL_VARIABLES, CONFIGURATION_VARIABLES, DEFAULT_TEMPLATES, PRODUCTION, CONSUMPTION, INITIALIZER, STACK_VARIABLES;

	public String value() {
		return name();
	}

	/**
	 * An unknown or differently cased string makes valueOf throw IllegalArgumentException.
	 */
	public static DataType fromValue(String v) {
		return valueOf(v);
	}

}
