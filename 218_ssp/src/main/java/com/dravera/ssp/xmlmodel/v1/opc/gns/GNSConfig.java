package com.dravera.ssp.xmlmodel.v1.opc.gns;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root element GNSConfig. An empty XmlType name makes the type anonymous, so it can appear
 * only as this root.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "namespace", "globalNameservice", "options" })
@XmlRootElement(name = "GNSConfig")
public class GNSConfig {

	// Namespace and GlobalNameservice are required, but nothing here checks them for null before
	// marshalling.
	@XmlElement(name = "Namespace", required = true)
	protected Namespace namespace;
	@XmlElement(name = "GlobalNameservice", required = true)
	protected GlobalNS globalNameservice;
	// Options is optional, so getOptions may return null after reading a document that has no
	// Options element.
	@XmlElement(name = "Options")
	protected Options options;
	// A required attribute on the root. If it is null, it is left out of the output.
	@XmlAttribute(name = "fsst", required = true)
	protected String fsst;

	/**
	 * Gets the value of the namespace property.
	 * 
	 * @return possible object is {@link Namespace }
	 * 
	 */
	public Namespace getNamespace() {
		return namespace;
	}

	/**
	 * Sets the value of the namespace property.
	 * 
	 * @param value allowed object is {@link Namespace }
	 * 
	 */
	public void setNamespace(Namespace value) {
		this.namespace = value;
	}

	/**
	 * Gets the value of the globalNameservice property.
	 * 
	 * @return possible object is {@link GlobalNS }
	 * 
	 */
	public GlobalNS getGlobalNameservice() {
		return globalNameservice;
	}

	/**
	 * Sets the value of the globalNameservice property.
	 * 
	 * @param value allowed object is {@link GlobalNS }
	 * 
	 */
	public void setGlobalNameservice(GlobalNS value) {
		this.globalNameservice = value;
	}

	/**
	 * Gets the value of the options property.
	 * 
	 * @return possible object is {@link Options }
	 * 
	 */
	public Options getOptions() {
		return options;
	}

	/**
	 * Sets the value of the options property.
	 * 
	 * @param value allowed object is {@link Options }
	 * 
	 */
	public void setOptions(Options value) {
		this.options = value;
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
