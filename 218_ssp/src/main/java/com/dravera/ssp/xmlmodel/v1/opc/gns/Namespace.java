package com.dravera.ssp.xmlmodel.v1.opc.gns;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of namespace roots, each a NamespaceNode tree, plus the fsst attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Namespace", propOrder = { "namespaceRoots" })
public class Namespace {

	// Each root is written as a repeated NamespaceRoots element with no wrapper. An empty list
	// writes none.
	@XmlElement(name = "NamespaceRoots", required = true)
	protected List<NamespaceNode> namespaceRoots;
	@XmlAttribute(name = "fsst", required = true)
	protected String fsst;

	/**
	 * Gets the value of the namespaceRoots property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the namespaceRoots property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getNamespaceRoots().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link NamespaceNode }
	 * 
	 * 
	 */
	public List<NamespaceNode> getNamespaceRoots() {
		// Created lazily, so callers always get a list they can change, even after unmarshalling a
		// document with no roots.
		if (namespaceRoots == null) {
			namespaceRoots = new ArrayList<NamespaceNode>();
		}
		return this.namespaceRoots;
	}

	/**
	 * Gets the value of the fsst property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFsst() {
		return fsst;
	}

	/**
	 * Sets the value of the fsst property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}

}
