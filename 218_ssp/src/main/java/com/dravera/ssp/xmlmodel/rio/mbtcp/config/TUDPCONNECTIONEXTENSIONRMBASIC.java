/*
 * Carries the UDP-specific part of a connection: one required TBOOLEANRM flag, bReceiveInSequence,
 * and the fsst attribute. It sits beside TIPCONNECTIONRMEXTENDED inside
 * TUDPIPCONNECTIONRMEXTENDED. There it takes the place that TTCPCONNECTIONEXTENSIONRMEXTENDED has
 * for TCP, but with no keep-alive block.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TUDPCONNECTIONEXTENSIONRMBASIC complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TUDPCONNECTIONEXTENSIONRMBASIC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="bReceiveInSequence" type="{}TBOOLEANRM"/>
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
@XmlType(name = "TUDPCONNECTIONEXTENSIONRMBASIC", propOrder = {
    "bReceiveInSequence"
})
public class TUDPCONNECTIONEXTENSIONRMBASIC {

    // Stays null until it is set; since JAXB leaves a null element out of the output, a missing
    // flag yields XML without the element the schema requires.
    @XmlElement(required = true)
    protected TBOOLEANRM bReceiveInSequence;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the bReceiveInSequence property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEANRM }
     *     
     */
    public TBOOLEANRM getBReceiveInSequence() {
        // Returns the stored TBOOLEANRM object, not a copy, or null when it is unset.
        return bReceiveInSequence;
    }

    /**
     * Sets the value of the bReceiveInSequence property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEANRM }
     *     
     */
    public void setBReceiveInSequence(TBOOLEANRM value) {
        // Stores the reference as given; no validation happens here, nor on unmarshal, where JAXB
        // sets the field directly.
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
