package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for InstanceTemplateType.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;simpleType name="InstanceTemplateType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="UNDEFINED"/>
 *     &lt;enumeration value="ARRAY"/>
 *     &lt;enumeration value="REDEFINED"/>
 *     &lt;enumeration value="SUBRANGE"/>
 *     &lt;enumeration value="POU"/>
 *     &lt;enumeration value="STRUCT"/>
 *     &lt;enumeration value="ENUM"/>
 *     &lt;enumeration value="DIAG_ITEM"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "InstanceTemplateType")
@XmlEnum
public enum InstanceTemplateType {

	/**
	 * Names must equal the XML values. The set overlaps Type, but fromValue here rejects values
	 * such as INT that only Type has.
	 */
	UNDEFINED, ARRAY, REDEFINED, SUBRANGE, POU, STRUCT, ENUM, DIAG_ITEM;

	public String value() {
		return name();
	}

	public static InstanceTemplateType fromValue(final String v) {
		return valueOf(v);
	}

}
