package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DataType.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;simpleType name="DataType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="IO_VARIABLES"/>
 *     &lt;enumeration value="GLOBAL_VARIABLES"/>
 *     &lt;enumeration value="CONFIGURATION_VARIABLES"/>
 *     &lt;enumeration value="DEFAULT_TEMPLATES"/>
 *     &lt;enumeration value="PRODUCTION"/>
 *     &lt;enumeration value="CONSUMPTION"/>
 *     &lt;enumeration value="INITIALIZER"/>
 *     &lt;enumeration value="STACK_VARIABLES"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "DataType")
@XmlEnum
public enum DataType {

	/**
	 * Constant names must match the schema enumeration values exactly, because value() and
	 * fromValue() use the Java name as the XML text. Renaming a constant changes what is read and
	 * written.
	 */
	IO_VARIABLES, GLOBAL_VARIABLES, CONFIGURATION_VARIABLES, DEFAULT_TEMPLATES, PRODUCTION, CONSUMPTION, INITIALIZER, STACK_VARIABLES;

	public String value() {
		return name();
	}

	/**
	 * Delegates to valueOf, so an unknown or differently cased string throws
	 * IllegalArgumentException and a null string throws NullPointerException. It never returns
	 * null.
	 */
	public static DataType fromValue(final String v) {
		return valueOf(v);
	}

}
