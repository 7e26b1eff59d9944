/*
 * Joins a TSYSTEMGLOBALRMCOMBINED part and a TMODBUSGLOBALRMCOMBINED part into one element with a
 * required fsst attribute. JAXB writes the parts in that order and fills the fields directly. The
 * class is a plain holder: its getters hand out the stored child objects, so callers can edit the
 * global settings in place through them without replacing either part.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TGLOBALCONFIGURATIONRMCOMBINED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TGLOBALCONFIGURATIONRMCOMBINED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tSystemGlobal" type="{}TSYSTEMGLOBALRMCOMBINED"/>
 *         &lt;element name="tModbusGlobal" type="{}TMODBUSGLOBALRMCOMBINED"/>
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
@XmlType(name = "TGLOBALCONFIGURATIONRMCOMBINED", propOrder = {
    "tSystemGlobal",
    "tModbusGlobal"
})
public class TGLOBALCONFIGURATIONRMCOMBINED {

    // The element name is taken from the field name tSystemGlobal, not from the accessor name
    // getTSystemGlobal. Renaming the field therefore changes the XML element and stops existing
    // documents from binding to it.
    @XmlElement(required = true)
    protected TSYSTEMGLOBALRMCOMBINED tSystemGlobal;
    // The same naming rule applies here. This field is also listed in propOrder, so both must
    // change together.
    @XmlElement(required = true)
    protected TMODBUSGLOBALRMCOMBINED tModbusGlobal;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tSystemGlobal property.
     * 
     * @return
     *     possible object is
     *     {@link TSYSTEMGLOBALRMCOMBINED }
     *     
     */
    public TSYSTEMGLOBALRMCOMBINED getTSystemGlobal() {
        // Returns the stored part itself, not a copy, so edits made through the result change this
        // configuration. The result is null if the element was missing.
        return tSystemGlobal;
    }

    /**
     * Sets the value of the tSystemGlobal property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSYSTEMGLOBALRMCOMBINED }
     *     
     */
    public void setTSystemGlobal(TSYSTEMGLOBALRMCOMBINED value) {
        // The reference is stored without checks; setting null leaves this required child absent,
        // and no code here stops that.
        this.tSystemGlobal = value;
    }

    /**
     * Gets the value of the tModbusGlobal property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSGLOBALRMCOMBINED }
     *     
     */
    public TMODBUSGLOBALRMCOMBINED getTModbusGlobal() {
        // Like getTSystemGlobal, this returns the live child object or null.
        return tModbusGlobal;
    }

    /**
     * Sets the value of the tModbusGlobal property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSGLOBALRMCOMBINED }
     *     
     */
    public void setTModbusGlobal(TMODBUSGLOBALRMCOMBINED value) {
        this.tModbusGlobal = value;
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
