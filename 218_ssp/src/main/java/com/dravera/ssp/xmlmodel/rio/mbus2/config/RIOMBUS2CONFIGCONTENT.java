/*
 * Root element RIO_MBUS2_CONFIG_CONTENT of an MBUS2 configuration document, binding an optional
 * equipment element, a mandatory configuration element and the fsst attribute. The type is
 * anonymous (its XmlType name is empty) and is named only through XmlRootElement, so this class
 * can go straight to a JAXB marshaller, or come back from an unmarshaller, without a JAXBElement
 * wrapper. When both elements are present, equipment precedes configuration, following propOrder.
 */
package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="equipment" type="{}Equipment" minOccurs="0"/>
 *         &lt;element name="configuration" type="{}Configuration"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "equipment",
    "configuration"
})
@XmlRootElement(name = "RIO_MBUS2_CONFIG_CONTENT")
public class RIOMBUS2CONFIGCONTENT {

    // Left unannotated because it is optional in the schema; a null value simply omits the
    // equipment element.
    protected Equipment equipment;
    // Mandatory in the schema, though nothing here checks it; a document unmarshalled without this
    // element leaves the field null, so readers should test it before use.
    @XmlElement(required = true)
    protected Configuration configuration;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the equipment property.
     * 
     * @return
     *     possible object is
     *     {@link Equipment }
     *     
     */
    public Equipment getEquipment() {
        return equipment;
    }

    /**
     * Sets the value of the equipment property.
     * 
     * @param value
     *     allowed object is
     *     {@link Equipment }
     *     
     */
    public void setEquipment(Equipment value) {
        // Setting null drops the equipment element from the output.
        this.equipment = value;
    }

    /**
     * Gets the value of the configuration property.
     * 
     * @return
     *     possible object is
     *     {@link Configuration }
     *     
     */
    public Configuration getConfiguration() {
        return configuration;
    }

    /**
     * Sets the value of the configuration property.
     * 
     * @param value
     *     allowed object is
     *     {@link Configuration }
     *     
     */
    public void setConfiguration(Configuration value) {
        // Replaces the whole configuration subtree by reference.
        this.configuration = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
