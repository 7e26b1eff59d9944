/*
 * Describes a remote endpoint as a TIPADDRESSRMBASIC child and an INT16UST port child, in that
 * order, under an element with a required fsst attribute. JAXB fills the fields directly and
 * marshals them in propOrder order. TIPCONNECTIONRMEXTENDED embeds it as its
 * tCommunicationPartner.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TIPCOMMPARTNERRMBASIC complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TIPCOMMPARTNERRMBASIC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tIPAddress" type="{}TIPADDRESSRMBASIC"/>
 *         &lt;element name="u16Port" type="{}INT16U_ST"/>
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
@XmlType(name = "TIPCOMMPARTNERRMBASIC", propOrder = {
    "tIPAddress",
    "u16Port"
})
public class TIPCOMMPARTNERRMBASIC {

    // The XML element name is this field name, tIPAddress. The accessor spelling getTIPAddress
    // does not affect it, because access is FIELD.
    @XmlElement(required = true)
    protected TIPADDRESSRMBASIC tIPAddress;
    // Null until it is set or unmarshalled; required=true alone does not reject a document that
    // lacks the element.
    @XmlElement(required = true)
    protected INT16UST u16Port;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tIPAddress property.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public TIPADDRESSRMBASIC getTIPAddress() {
        // Returns the live TIPADDRESSRMBASIC, so editing its text changes this partner's address
        // directly.
        return tIPAddress;
    }

    /**
     * Sets the value of the tIPAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public void setTIPAddress(TIPADDRESSRMBASIC value) {
        // The reference is stored as given. Sharing one TIPADDRESSRMBASIC instance with another
        // object, such as the enclosing connection's own address, makes a later edit show up in
        // both.
        this.tIPAddress = value;
    }

    /**
     * Gets the value of the u16Port property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UST }
     *     
     */
    public INT16UST getU16Port() {
        // This can be null when the port element was missing, so check before reading it.
        return u16Port;
    }

    /**
     * Sets the value of the u16Port property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UST }
     *     
     */
    public void setU16Port(INT16UST value) {
        this.u16Port = value;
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
