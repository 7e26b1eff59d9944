/*
 * Binds the RIO_DPS_FS_CONFIG_CONTENT root element, which carries one required
 * DPslaveConfiguration child, an optional PROFIsafeConfiguration child and an fsst attribute. JAXB
 * reads and writes the fields directly. The XML names therefore come from the @XmlElement
 * annotations, and the getter and setter names, whose casing matches neither the fields nor the
 * XML, play no part in binding.
 */
package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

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
 *         &lt;element name="DPslaveConfiguration" type="{}TDPSLAVECONFIGURATION"/>
 *         &lt;element name="PROFIsafeConfiguration" type="{}TPROFISAFECONFIGURATION" minOccurs="0"/>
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
    "dpSlaveConfiguration",
    "profisafeConfiguration"
})
@XmlRootElement(name = "RIO_DPS_FS_CONFIG_CONTENT")
public class RIODPSFSCONFIGCONTENT {

    // propOrder lists the Java field names dpSlaveConfiguration and profisafeConfiguration, not
    // the XML names. Renaming a field means updating propOrder too, or JAXB fails when building
    // its context.
    @XmlElement(name = "DPslaveConfiguration", required = true)
    protected TDPSLAVECONFIGURATION dpSlaveConfiguration;
    // Optional in the schema. It is left null when the element is absent on input, and when null
    // no PROFIsafeConfiguration element is written.
    @XmlElement(name = "PROFIsafeConfiguration")
    protected TPROFISAFECONFIGURATION profisafeConfiguration;
    // Required by the schema, yet null until set, and in that case omitted when marshalling.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the dPslaveConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link TDPSLAVECONFIGURATION }
     *     
     */
    public TDPSLAVECONFIGURATION getDPslaveConfiguration() {
        // Reads the dpSlaveConfiguration field despite the differently cased method name.
        return dpSlaveConfiguration;
    }

    /**
     * Sets the value of the dPslaveConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link TDPSLAVECONFIGURATION }
     *     
     */
    public void setDPslaveConfiguration(TDPSLAVECONFIGURATION value) {
        this.dpSlaveConfiguration = value;
    }

    /**
     * Gets the value of the pROFIsafeConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link TPROFISAFECONFIGURATION }
     *     
     */
    public TPROFISAFECONFIGURATION getPROFIsafeConfiguration() {
        // Returns null whenever the input had no PROFIsafeConfiguration element, so callers need a
        // null check before using the result.
        return profisafeConfiguration;
    }

    /**
     * Sets the value of the pROFIsafeConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link TPROFISAFECONFIGURATION }
     *     
     */
    public void setPROFIsafeConfiguration(TPROFISAFECONFIGURATION value) {
        // Passing null removes the optional element from later output.
        this.profisafeConfiguration = value;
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
