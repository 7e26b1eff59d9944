/*
 * JAXB binding for a name and value pair. With field access both fields map directly onto the XML
 * attributes of the same names; the schema requires the name but not the value, so getValue
 * returns null when the value attribute is absent.
 */
package com.dravera.pas.hwconfig.ui.internal.xml.schema.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java-Klasse für anonymous complex type: one named value of the project, a device or a module.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Property {

	@XmlAttribute(name = "name", required = true)
	protected String name;
	@XmlAttribute(name = "value")
	protected String value;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
