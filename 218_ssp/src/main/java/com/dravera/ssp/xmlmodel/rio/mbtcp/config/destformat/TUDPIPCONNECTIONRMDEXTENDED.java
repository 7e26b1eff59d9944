/*
 * Joins an IP connection description and a UDP extension into one element, so a UDP-over-IP
 * connection appears as two nested child elements plus an fsst attribute. JAXB writes
 * tIpConnection before tUdpConnection, as propOrder lists them, and reads them back straight into
 * the fields. The nested objects are held by reference, so a caller who edits a returned child
 * also edits this object's content.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TUDPIPCONNECTIONRMDEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TUDPIPCONNECTIONRMDEXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tIpConnection" type="{}TIPCONNECTIONRMDEXTENDED"/>
 *         &lt;element name="tUdpConnection" type="{}TUDPCONNECTIONEXTENSIONRMDBASIC"/>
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
@XmlType(name = "TUDPIPCONNECTIONRMDEXTENDED", propOrder = {
    "tIpConnection",
    "tUdpConnection"
})
public class TUDPIPCONNECTIONRMDEXTENDED {

    // The IP part, typed TIPCONNECTIONRMDEXTENDED; with no name given, the element name defaults
    // to the field name tIpConnection.
    @XmlElement(required = true)
    protected TIPCONNECTIONRMDEXTENDED tIpConnection;
    // The UDP part, using TUDPCONNECTIONEXTENSIONRMDBASIC, whose own fsst attribute is separate
    // from the one on this element.
    @XmlElement(required = true)
    protected TUDPCONNECTIONEXTENSIONRMDBASIC tUdpConnection;
    // Belongs to this outer element only; setting it does not touch the fsst values of the two
    // children.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tIpConnection property.
     * 
     * @return
     *     possible object is
     *     {@link TIPCONNECTIONRMDEXTENDED }
     *     
     */
    public TIPCONNECTIONRMDEXTENDED getTIpConnection() {
        return tIpConnection;
    }

    /**
     * Sets the value of the tIpConnection property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPCONNECTIONRMDEXTENDED }
     *     
     */
    public void setTIpConnection(TIPCONNECTIONRMDEXTENDED value) {
        // Accepts null; the required flag on the field is not checked at set time.
        this.tIpConnection = value;
    }

    /**
     * Gets the value of the tUdpConnection property.
     * 
     * @return
     *     possible object is
     *     {@link TUDPCONNECTIONEXTENSIONRMDBASIC }
     *     
     */
    public TUDPCONNECTIONEXTENSIONRMDBASIC getTUdpConnection() {
        return tUdpConnection;
    }

    /**
     * Sets the value of the tUdpConnection property.
     * 
     * @param value
     *     allowed object is
     *     {@link TUDPCONNECTIONEXTENSIONRMDBASIC }
     *     
     */
    public void setTUdpConnection(TUDPCONNECTIONEXTENSIONRMDBASIC value) {
        this.tUdpConnection = value;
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
