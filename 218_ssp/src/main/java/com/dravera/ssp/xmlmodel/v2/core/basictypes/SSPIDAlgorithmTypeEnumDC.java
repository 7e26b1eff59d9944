package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SSPIDAlgorithmTypeEnum_DC.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sind.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="SSPIDAlgorithmTypeEnum_DC"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="BY_SIGNATURE"/&gt;
 *     &lt;enumeration value="BY_NAME"/&gt;
 *     &lt;enumeration value="BY_CONTENT"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "SSPIDAlgorithmTypeEnum_DC")
@XmlEnum
public enum SSPIDAlgorithmTypeEnumDC {

	/**
	 * Constant names equal the XML values, so value() and fromValue() map by name.
	 */
	BY_SIGNATURE,
	BY_NAME,
	BY_CONTENT;

	public String value() {
		return name();
	}

	public static SSPIDAlgorithmTypeEnumDC fromValue(String v) {
		// valueOf throws IllegalArgumentException for an unknown string and NullPointerException
		// for null.
		return valueOf(v);
	}

}
