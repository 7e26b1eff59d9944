/*
 * Models one raw TCP connection as four required child elements, an id, a TCP/IP connection block,
 * a raw protocol block and timing values, plus a required fsst attribute. JAXB reads and writes
 * the fields directly and emits the children in propOrder sequence. Every element-mapped field
 * must appear in propOrder, or creating the JAXB context fails. Instances are collected in the
 * list held by TRAWTCPCONNECTIONLISTRMDCOMBINED. The accessors only pass references, so a child
 * object returned by a getter is shared, and any change made to it shows up when this object is
 * marshalled.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TRAWTCPCONNECTIONRMDCOMBINED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TRAWTCPCONNECTIONRMDCOMBINED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tConnectionId" type="{}INT32U_DC"/>
 *         &lt;element name="tTcpIpConnection" type="{}TTCPIPCONNECTIONRMDEXTENDED"/>
 *         &lt;element name="tRawProtocol" type="{}TRAWPROTOCOLRMDEXTENDED"/>
 *         &lt;element name="tTimingValues" type="{}TCONNECTIONTIMINGVALUESRMDBASIC"/>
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
@XmlType(name = "TRAWTCPCONNECTIONRMDCOMBINED", propOrder = {
    "tConnectionId",
    "tTcpIpConnection",
    "tRawProtocol",
    "tTimingValues"
})
public class TRAWTCPCONNECTIONRMDCOMBINED {

    // The required flag affects only the generated schema. The setter still accepts null, and a
    // null value is omitted from the output because the element is not nillable.
    @XmlElement(required = true)
    protected INT32UDC tConnectionId;
    // Holds the TCP-specific block. It nests the IP settings and the TCP extension as separate
    // objects, so both must be set before the connection is complete.
    @XmlElement(required = true)
    protected TTCPIPCONNECTIONRMDEXTENDED tTcpIpConnection;
    // The UDP connection class uses the same protocol type, so a change to TRAWPROTOCOLRMDEXTENDED
    // affects both kinds of connection.
    @XmlElement(required = true)
    protected TRAWPROTOCOLRMDEXTENDED tRawProtocol;
    // Written last among the children. If this field is reordered, propOrder must change with it,
    // or the element order in the output changes.
    @XmlElement(required = true)
    protected TCONNECTIONTIMINGVALUESRMDBASIC tTimingValues;
    // Maps to an attribute on the connection element itself, not on any of the nested children,
    // each of which carries its own fsst.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tConnectionId property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getTConnectionId() {
        return tConnectionId;
    }

    /**
     * Sets the value of the tConnectionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setTConnectionId(INT32UDC value) {
        // Stores the reference with no copy and no validation. Any caller that still holds the old
        // object keeps it, and later edits to that object no longer reach this connection.
        this.tConnectionId = value;
    }

    /**
     * Gets the value of the tTcpIpConnection property.
     * 
     * @return
     *     possible object is
     *     {@link TTCPIPCONNECTIONRMDEXTENDED }
     *     
     */
    public TTCPIPCONNECTIONRMDEXTENDED getTTcpIpConnection() {
        return tTcpIpConnection;
    }

    /**
     * Sets the value of the tTcpIpConnection property.
     * 
     * @param value
     *     allowed object is
     *     {@link TTCPIPCONNECTIONRMDEXTENDED }
     *     
     */
    public void setTTcpIpConnection(TTCPIPCONNECTIONRMDEXTENDED value) {
        this.tTcpIpConnection = value;
    }

    /**
     * Gets the value of the tRawProtocol property.
     * 
     * @return
     *     possible object is
     *     {@link TRAWPROTOCOLRMDEXTENDED }
     *     
     */
    public TRAWPROTOCOLRMDEXTENDED getTRawProtocol() {
        return tRawProtocol;
    }

    /**
     * Sets the value of the tRawProtocol property.
     * 
     * @param value
     *     allowed object is
     *     {@link TRAWPROTOCOLRMDEXTENDED }
     *     
     */
    public void setTRawProtocol(TRAWPROTOCOLRMDEXTENDED value) {
        this.tRawProtocol = value;
    }

    /**
     * Gets the value of the tTimingValues property.
     * 
     * @return
     *     possible object is
     *     {@link TCONNECTIONTIMINGVALUESRMDBASIC }
     *     
     */
    public TCONNECTIONTIMINGVALUESRMDBASIC getTTimingValues() {
        return tTimingValues;
    }

    /**
     * Sets the value of the tTimingValues property.
     * 
     * @param value
     *     allowed object is
     *     {@link TCONNECTIONTIMINGVALUESRMDBASIC }
     *     
     */
    public void setTTimingValues(TCONNECTIONTIMINGVALUESRMDBASIC value) {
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
