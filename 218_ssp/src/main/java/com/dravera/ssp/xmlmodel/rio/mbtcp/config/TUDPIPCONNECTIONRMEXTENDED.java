/*
 * Describes one UDP/IP connection as an IP part and a UDP extension, plus the fsst attribute. The
 * layout is the same as TTCPIPCONNECTIONRMEXTENDED, but with TUDPCONNECTIONEXTENSIONRMBASIC as the
 * second element. Code that handles both kinds can share its tIpConnection handling, since both
 * classes expose that part through getTIpConnection with the same type. The second element must be
 * handled separately for each protocol.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TUDPIPCONNECTIONRMEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TUDPIPCONNECTIONRMEXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tIpConnection" type="{}TIPCONNECTIONRMEXTENDED"/>
 *         &lt;element name="tUdpConnection" type="{}TUDPCONNECTIONEXTENSIONRMBASIC"/>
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
@XmlType(name = "TUDPIPCONNECTIONRMEXTENDED", propOrder = {
    "tIpConnection",
    "tUdpConnection"
})
public class TUDPIPCONNECTIONRMEXTENDED {

    // Same field name and type as in the TCP class, so both produce an element called
    // tIpConnection with the same content structure.
    @XmlElement(required = true)
    protected TIPCONNECTIONRMEXTENDED tIpConnection;
    // Named tUdpConnection, so XML for this class differs from the TCP class at the second child
    // element.
    @XmlElement(required = true)
    protected TUDPCONNECTIONEXTENSIONRMBASIC tUdpConnection;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tIpConnection property.
     * 
     * @return
     *     possible object is
     *     {@link TIPCONNECTIONRMEXTENDED }
     *     
     */
    public TIPCONNECTIONRMEXTENDED getTIpConnection() {
        return tIpConnection;
    }

    /**
     * Sets the value of the tIpConnection property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPCONNECTIONRMEXTENDED }
     *     
     */
    public void setTIpConnection(TIPCONNECTIONRMEXTENDED value) {
        // The same TIPCONNECTIONRMEXTENDED object may be passed here and to a TCP connection; both
        // then share it and see each other's changes.
        this.tIpConnection = value;
    }

    /**
     * Gets the value of the tUdpConnection property.
     * 
     * @return
     *     possible object is
     *     {@link TUDPCONNECTIONEXTENSIONRMBASIC }
     *     
     */
    public TUDPCONNECTIONEXTENSIONRMBASIC getTUdpConnection() {
        return tUdpConnection;
    }

    /**
     * Sets the value of the tUdpConnection property.
     * 
     * @param value
     *     allowed object is
     *     {@link TUDPCONNECTIONEXTENSIONRMBASIC }
     *     
     */
    public void setTUdpConnection(TUDPCONNECTIONEXTENSIONRMBASIC value) {
        // Replaces the UDP extension as a whole; changing only the flag goes through the object
        // returned by getTUdpConnection.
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
