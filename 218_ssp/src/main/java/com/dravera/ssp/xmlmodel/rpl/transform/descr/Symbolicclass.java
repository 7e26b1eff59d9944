package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Symbolicclass.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;simpleType name="Symbolicclass">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="INPUT"/>
 *     &lt;enumeration value="OUTPUT"/>
 *     &lt;enumeration value="IN_OUT"/>
 *     &lt;enumeration value="LOCAL"/>
 *     &lt;enumeration value="TEMPORARY"/>
 *     &lt;enumeration value="EXTERNAL"/>
 *     &lt;enumeration value="GLOBAL"/>
 *     &lt;enumeration value="GLOBAL_RES"/>
 *     &lt;enumeration value="GLOBAL_POU"/>
 *     &lt;enumeration value="ACCESS"/>
 *     &lt;enumeration value="CONFIG"/>
 *     &lt;enumeration value="RETURN_VALUE"/>
 *     &lt;enumeration value="UNDEFINED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "Symbolicclass")
@XmlEnum
public enum Symbolicclass {

	/**
	 * Constant names must match the schema values exactly, because value() returns name()
	 * unchanged.
	 */
	INPUT, OUTPUT, IN_OUT, LOCAL, TEMPORARY, EXTERNAL, GLOBAL, GLOBAL_RES,
	GLOBAL_POU, ACCESS, CONFIG, RETURN_VALUE, UNDEFINED;

	public String value() {
		return name();
	}

	/**
	 * Throws IllegalArgumentException for unlisted text and NullPointerException for null, and
	 * never maps to UNDEFINED.
	 */
	public static Symbolicclass fromValue(final String v) {
		return valueOf(v);
	}

}
