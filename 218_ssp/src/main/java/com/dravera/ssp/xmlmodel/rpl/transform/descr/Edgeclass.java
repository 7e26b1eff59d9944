package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Edgeclass.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;simpleType name="Edgeclass">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NONE"/>
 *     &lt;enumeration value="RISING"/>
 *     &lt;enumeration value="FALLING"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "Edgeclass")
@XmlEnum
public enum Edgeclass {

	/**
	 * Constant names double as the XML values, so they must match the schema spelling exactly.
	 */
	NONE, RISING, FALLING;

	public String value() {
		return name();
	}

	/**
	 * Throws IllegalArgumentException for unknown text and NullPointerException for null, rather
	 * than returning a default.
	 */
	public static Edgeclass fromValue(final String v) {
		return valueOf(v);
	}

}
