/*
 * Pairs the IP-level settings with the TCP extension to form the transport block of a raw TCP
 * connection. Both are required child elements, and fsst is a required attribute. JAXB maps the
 * fields directly and writes tIpConnection before tTcpConnection. TRAWTCPCONNECTIONRMDCOMBINED
 * holds one instance as its tTcpIpConnection element. A full TCP connection is therefore a chain
 * of objects from the connection, through this block, to the keep-alive parameters and the server
 * flag, and each getter in the chain may return null.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TTCPIPCONNECTIONRMDEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TTCPIPCONNECTIONRMDEXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tIpConnection" type="{}TIPCONNECTIONRMDEXTENDED"/>
 *         &lt;element name="tTcpConnection" type="{}TTCPCONNECTIONEXTENSIONRMDEXTENDED"/>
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
@XmlType(name = "TTCPIPCONNECTIONRMDEXTENDED", propOrder = {
    "tIpConnection",
    "tTcpConnection"
})
public class TTCPIPCONNECTIONRMDEXTENDED {

    // The IP settings are a TIPCONNECTIONRMDEXTENDED object. The required flag is not enforced
    // here, and a null value leaves the element out of the marshalled XML.
    @XmlElement(required = true)
    protected TIPCONNECTIONRMDEXTENDED tIpConnection;
    // Holds the keep-alive parameters and the server flag through
    // TTCPCONNECTIONEXTENSIONRMDEXTENDED. It is written second because propOrder places it after
    // the IP settings.
    @XmlElement(required = true)
    protected TTCPCONNECTIONEXTENSIONRMDEXTENDED tTcpConnection;
    // Belongs to this transport element only. Each nested child carries its own fsst.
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
        // Stores the caller's object by reference. Later edits to it are reflected when this block
        // is marshalled.
        this.tIpConnection = value;
    }

    /**
     * Gets the value of the tTcpConnection property.
     * 
     * @return
     *     possible object is
     *     {@link TTCPCONNECTIONEXTENSIONRMDEXTENDED }
     *     
     */
    public TTCPCONNECTIONEXTENSIONRMDEXTENDED getTTcpConnection() {
        return tTcpConnection;
    }

    /**
     * Sets the value of the tTcpConnection property.
     * 
     * @param value
     *     allowed object is
     *     {@link TTCPCONNECTIONEXTENSIONRMDEXTENDED }
     *     
     */
    public void setTTcpConnection(TTCPCONNECTIONEXTENSIONRMDEXTENDED value) {
        // Replaces the extension reference without copying it. A caller that still holds the
        // previous object no longer affects this block.
        this.tTcpConnection = value;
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
