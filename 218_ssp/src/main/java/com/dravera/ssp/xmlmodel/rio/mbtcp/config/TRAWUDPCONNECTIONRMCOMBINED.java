/*
 * Describes one raw UDP connection: a numeric connection id, a TUDPIPCONNECTIONRMEXTENDED block,
 * the raw protocol settings, the timing values and a required fsst attribute. Instances are the
 * entries of the list held by TRAWUDPCONNECTIONLISTRMCOMBINED, and tRawProtocol is the same
 * TRAWPROTOCOLRMEXTENDED type that the TCP entry uses. JAXB reads and writes the fields directly
 * through FIELD access and writes the children in propOrder order. The class mirrors the TCP
 * connection type except for its second element, so an edit meant for both must be made in both.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TRAWUDPCONNECTIONRMCOMBINED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TRAWUDPCONNECTIONRMCOMBINED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tConnectionId" type="{}INT32U_ST"/>
 *         &lt;element name="tUdpIpConnection" type="{}TUDPIPCONNECTIONRMEXTENDED"/>
 *         &lt;element name="tRawProtocol" type="{}TRAWPROTOCOLRMEXTENDED"/>
 *         &lt;element name="tTimingValues" type="{}TCONNECTIONTIMINGVALUESRMBASIC"/>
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
@XmlType(name = "TRAWUDPCONNECTIONRMCOMBINED", propOrder = {
    "tConnectionId",
    "tUdpIpConnection",
    "tRawProtocol",
    "tTimingValues"
})
public class TRAWUDPCONNECTIONRMCOMBINED {

    // Uses the INT32UST type from the core basic types package; nothing here checks that ids are
    // unique across the entries of the list.
    @XmlElement(required = true)
    protected INT32UST tConnectionId;
    // The only element that differs from the TCP variant, which holds a TTCPIPCONNECTIONRMEXTENDED
    // in this position instead.
    @XmlElement(required = true)
    protected TUDPIPCONNECTIONRMEXTENDED tUdpIpConnection;
    @XmlElement(required = true)
    protected TRAWPROTOCOLRMEXTENDED tRawProtocol;
    // Required like the others, yet null until set; nothing in this class ties it to the timeout
    // held inside tRawProtocol.
    @XmlElement(required = true)
    protected TCONNECTIONTIMINGVALUESRMBASIC tTimingValues;
    // Bound as an attribute, so it is outside propOrder and free of any check here.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tConnectionId property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getTConnectionId() {
        // Returns the stored reference, so changes to the returned object apply to this entry
        // directly.
        return tConnectionId;
    }

    /**
     * Sets the value of the tConnectionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setTConnectionId(INT32UST value) {
        // Stores the argument as given; null is accepted and no range check is made.
        this.tConnectionId = value;
    }

    /**
     * Gets the value of the tUdpIpConnection property.
     * 
     * @return
     *     possible object is
     *     {@link TUDPIPCONNECTIONRMEXTENDED }
     *     
     */
    public TUDPIPCONNECTIONRMEXTENDED getTUdpIpConnection() {
        return tUdpIpConnection;
    }

    /**
     * Sets the value of the tUdpIpConnection property.
     * 
     * @param value
     *     allowed object is
     *     {@link TUDPIPCONNECTIONRMEXTENDED }
     *     
     */
    public void setTUdpIpConnection(TUDPIPCONNECTIONRMEXTENDED value) {
        this.tUdpIpConnection = value;
    }

    /**
     * Gets the value of the tRawProtocol property.
     * 
     * @return
     *     possible object is
     *     {@link TRAWPROTOCOLRMEXTENDED }
     *     
     */
    public TRAWPROTOCOLRMEXTENDED getTRawProtocol() {
        return tRawProtocol;
    }

    /**
     * Sets the value of the tRawProtocol property.
     * 
     * @param value
     *     allowed object is
     *     {@link TRAWPROTOCOLRMEXTENDED }
     *     
     */
    public void setTRawProtocol(TRAWPROTOCOLRMEXTENDED value) {
        this.tRawProtocol = value;
    }

    /**
     * Gets the value of the tTimingValues property.
     * 
     * @return
     *     possible object is
     *     {@link TCONNECTIONTIMINGVALUESRMBASIC }
     *     
     */
    public TCONNECTIONTIMINGVALUESRMBASIC getTTimingValues() {
        return tTimingValues;
    }

    /**
     * Sets the value of the tTimingValues property.
     * 
     * @param value
     *     allowed object is
     *     {@link TCONNECTIONTIMINGVALUESRMBASIC }
     *     
     */
    public void setTTimingValues(TCONNECTIONTIMINGVALUESRMBASIC value) {
        this.tTimingValues = value;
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
