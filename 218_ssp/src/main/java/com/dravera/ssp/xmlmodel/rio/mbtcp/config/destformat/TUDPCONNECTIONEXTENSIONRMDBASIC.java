/*
 * Binds the UDP extension part of a connection description: a single receive-in-sequence flag
 * element plus the required fsst attribute, which JAXB reads and writes through the fields.
 * TUDPIPCONNECTIONRMDEXTENDED uses it as its tUdpConnection child.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TUDPCONNECTIONEXTENSIONRMDBASIC complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TUDPCONNECTIONEXTENSIONRMDBASIC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="bReceiveInSequence" type="{}TBOOL_DC"/>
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
@XmlType(name = "TUDPCONNECTIONEXTENSIONRMDBASIC", propOrder = {
    "bReceiveInSequence"
})
public class TUDPCONNECTIONEXTENSIONRMDBASIC {

    // This is the only child element, so propOrder has one entry; the setter accepts null, and
    // only schema validation would flag the element's absence.
    @XmlElement(required = true)
    protected TBOOLDC bReceiveInSequence;
    // Like every type in this model, the element carries its own fsst attribute, stored as an
    // unparsed string.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the bReceiveInSequence property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *     
     */
    public TBOOLDC getBReceiveInSequence() {
        return bReceiveInSequence;
    }

    /**
     * Sets the value of the bReceiveInSequence property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *     
     */
    public void setBReceiveInSequence(TBOOLDC value) {
        // Replaces the reference outright and leaves the previous flag object untouched.
        this.bReceiveInSequence = value;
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
