package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Shared base for the three list entry types. XmlSeeAlso registers those nested subclasses with
 * JAXB when this type is bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceConfigurationValue")
@XmlSeeAlso({ InstanceConfigurationList.FunctionRefList.ReferencedInstance.class,
              InstanceConfigurationList.ExternalRefList.ExternalRef.class,
              InstanceConfigurationList.VarInitializerList.Initializer.class })
public class InstanceConfigurationValue {

	// Both attributes are required by the schema but hold null until set. Nothing here checks
	// them.
	@XmlAttribute(name = "LocalName", required = true)
	protected String localName;
	@XmlAttribute(name = "InstancePath", required = true)
	protected String instancePath;

	/**
	 * Gets the value of the localName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getLocalName() {
		return localName;
	}

	/**
	 * Sets the value of the localName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setLocalName(String value) {
		this.localName = value;
	}

	/**
	 * Gets the value of the instancePath property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getInstancePath() {
		return instancePath;
	}

	/**
	 * Sets the value of the instancePath property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setInstancePath(String value) {
		this.instancePath = value;
	}

}
