/*
 * JAXB mapping of one watched variable in a watch list file. Each scalar field maps to an XML
 * attribute, and nested variables repeat as "child" elements of the same type, so a structure or
 * array is stored as a tree.
 */
package com.dravera.pas.iec1131.debug.model.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * A watched variable as it is stored in an exported watch list file: name, link (older files
 * name the variable by its instance path instead), display format, type, prepared control/force
 * value, time stamp and the nested variables.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PVariable {

	/**
	 * Field access is set on the class, so JAXB reads and writes these fields directly, without
	 * going through the accessors.
	 */
	@XmlAttribute(name = "name")
	private String name;

	@XmlAttribute(name = "link")
	private String link;

	/**
	 * Unmarshalling fills this field through field access, though the class offers only a getter
	 * for it.
	 */
	@XmlAttribute(name = "instancePath")
	private String instancePath;

	@XmlAttribute(name = "format")
	private String format;

	@XmlAttribute(name = "type")
	private String type;

	@XmlAttribute(name = "controlForceValue")
	private String controlForceValue;

	@XmlAttribute(name = "timeStamp")
	private String timeStamp;

	/**
	 * Stays null until getChild is called or a "child" element is read, so a variable without
	 * children writes no child elements.
	 */
	@XmlElement(name = "child")
	private List<PVariable> child;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String value) {
		link = value;
	}

	public String getInstancePath() {
		return instancePath;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String value) {
		format = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String value) {
		type = value;
	}

	public String getControlForceValue() {
		return controlForceValue;
	}

	public void setControlForceValue(String value) {
		controlForceValue = value;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String value) {
		timeStamp = value;
	}

	/**
	 * @return the live list of the nested variables
	 */
	public List<PVariable> getChild() {
		// Created lazily so callers always get a non-null list, and whatever they add through it
		// is marshalled.
		if (child == null) {
			child = new ArrayList<PVariable>();
		}
		return child;
	}
}
