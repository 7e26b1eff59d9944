/*
 * JAXB root element "watchList" of a watch list file, holding the list name as an attribute and
 * the watched variables as repeated "variable" elements. Each PVariable may nest further
 * variables.
 */
package com.dravera.pas.iec1131.debug.model.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A watch list as it is stored in an exported watch list file (.vwl): its name and its variables.
 */
@XmlRootElement(name = "watchList")
@XmlAccessorType(XmlAccessType.FIELD)
public class PWatchList {

	@XmlAttribute(name = "name")
	private String name;

	@XmlElement(name = "variable")
	private List<PVariable> variable;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	/**
	 * @return the live list of the variables of the list
	 */
	public List<PVariable> getVariable() {
		// Created on first use so that callers can add variables to the returned list and have
		// them marshalled, and never see null.
		if (variable == null) {
			variable = new ArrayList<PVariable>();
		}
		return variable;
	}
}
