package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Locationclass.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;simpleType name="Locationclass">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="INPUT_LOCATION"/>
 *     &lt;enumeration value="OUTPUT_LOCATION"/>
 *     &lt;enumeration value="MEMORY_LOCATION"/>
 *     &lt;enumeration value="UNSPECIFIED_LOCATION"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "Locationclass")
@XmlEnum
public enum Locationclass {

	/**
	 * Enum names are the XML text. fromValue throws on any other string instead of falling back to
	 * UNSPECIFIED_LOCATION.
	 */
	INPUT_LOCATION, OUTPUT_LOCATION, MEMORY_LOCATION, UNSPECIFIED_LOCATION;

	public String value() {
		return name();
	}

	public static Locationclass fromValue(final String v) {
		return valueOf(v);
	}

}
