/*
 * Three-valued XML enumeration of edge kinds, NONE, RISING or FALLING, each stored as its exact
 * name.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Edgeclass")
@XmlEnum
public enum Edgeclass {

	NONE, RISING, FALLING;

	public String value() {
		return name();
	}

	public static Edgeclass fromValue(String v) {
		return valueOf(v);
	}

}
