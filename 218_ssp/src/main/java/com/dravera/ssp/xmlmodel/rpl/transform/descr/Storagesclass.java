package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Storagesclass.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;simpleType name="Storagesclass">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CONSTANT"/>
 *     &lt;enumeration value="RAM"/>
 *     &lt;enumeration value="RETAIN"/>
 *     &lt;enumeration value="PERSISTENT"/>
 *     &lt;enumeration value="RETAIN_PERSISTENT"/>
 *     &lt;enumeration value="NON_RETAIN"/>
 *     &lt;enumeration value="UNDEFINED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "Storagesclass")
@XmlEnum
public enum Storagesclass {

	/**
	 * UNDEFINED also appears in other enums, but each enum is a separate type. fromValue throws on
	 * unknown text.
	 */
	CONSTANT, RAM, RETAIN, PERSISTENT, RETAIN_PERSISTENT, NON_RETAIN, UNDEFINED;

	public String value() {
		return name();
	}

	public static Storagesclass fromValue(final String v) {
		return valueOf(v);
	}

}
