/*
 * Wraps one required TSYSTEMCONFIGURATIONRMDBASIC block in a tSystemConfiguration element,
 * alongside its own required fsst attribute, and is bound through JAXB field access. Reaching the
 * base cycle time takes two steps, getTSystemConfiguration followed by getU32BaseCycleTime on the
 * result.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TSYSTEMGLOBALRMDCOMBINED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TSYSTEMGLOBALRMDCOMBINED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tSystemConfiguration" type="{}TSYSTEMCONFIGURATIONRMDBASIC"/>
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
@XmlType(name = "TSYSTEMGLOBALRMDCOMBINED", propOrder = {
    "tSystemConfiguration"
})
public class TSYSTEMGLOBALRMDCOMBINED {

    // The required flag shapes only the schema. A null here drops the whole configuration element
    // from the output, so any read through it must check for null first.
    @XmlElement(required = true)
    protected TSYSTEMCONFIGURATIONRMDBASIC tSystemConfiguration;
    // This fsst belongs to the outer element and is separate from the one on the nested
    // configuration.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tSystemConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link TSYSTEMCONFIGURATIONRMDBASIC }
     *     
     */
    public TSYSTEMCONFIGURATIONRMDBASIC getTSystemConfiguration() {
        return tSystemConfiguration;
    }

    /**
     * Sets the value of the tSystemConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSYSTEMCONFIGURATIONRMDBASIC }
     *     
     */
    public void setTSystemConfiguration(TSYSTEMCONFIGURATIONRMDBASIC value) {
        // Stores the reference as given. The nested object is shared, not copied, so later edits
        // to it appear here.
        this.tSystemConfiguration = value;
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
