/*
 * Binds one Modbus TCP connection through JAXB, grouping its ID, client flag, optional Modbus
 * client settings, TCP/IP settings, Modbus protocol settings and timing values as child elements
 * in that fixed order, plus the required fsst attribute. TMODBUSTCPCONNECTIONLISTRMCOMBINED holds
 * any number of these, and each one in turn owns a TMODBUSPROTOCOLRMBASIC. All fields are filled
 * directly by JAXB during unmarshalling; the getters and setters only pass references in and out,
 * with no checks between fields.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUSTCPCONNECTIONRMCOMBINED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSTCPCONNECTIONRMCOMBINED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tConnectionId" type="{}INT32U_ST"/>
 *         &lt;element name="bIsClient" type="{}TBOOLEANRM"/>
 *         &lt;element name="tModbusClient" type="{}TMODBUSCLIENTRMEXTENDED" minOccurs="0"/>
 *         &lt;element name="tTcpIpConnection" type="{}TTCPIPCONNECTIONRMEXTENDED"/>
 *         &lt;element name="tModbusProtocol" type="{}TMODBUSPROTOCOLRMBASIC"/>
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
@XmlType(name = "TMODBUSTCPCONNECTIONRMCOMBINED", propOrder = {
    "tConnectionId",
    "bIsClient",
    "tModbusClient",
    "tTcpIpConnection",
    "tModbusProtocol",
    "tTimingValues"
})
public class TMODBUSTCPCONNECTIONRMCOMBINED {

    // The connection ID type comes from the shared core basictypes package; nothing in this class
    // or in TMODBUSTCPCONNECTIONLISTRMCOMBINED checks that IDs are unique across connections.
    @XmlElement(required = true)
    protected INT32UST tConnectionId;
    // A TBOOLEANRM object rather than a Java boolean, so it may be null and needs a null check
    // before use.
    @XmlElement(required = true)
    protected TBOOLEANRM bIsClient;
    // The only optional child: it has no @XmlElement(required = true), so when it is null the
    // marshaller writes no tModbusClient element and tTcpIpConnection follows bIsClient directly.
    // This class does not tie its presence to the value of bIsClient; a connection with the flag
    // set and no client object, or the reverse, is stored exactly as given.
    protected TMODBUSCLIENTRMEXTENDED tModbusClient;
    @XmlElement(required = true)
    protected TTCPIPCONNECTIONRMEXTENDED tTcpIpConnection;
    // The protocol settings object belongs to this connection by reference; passing the same
    // instance to two connections makes an edit to one appear in both when marshalled.
    @XmlElement(required = true)
    protected TMODBUSPROTOCOLRMBASIC tModbusProtocol;
    @XmlElement(required = true)
    protected TCONNECTIONTIMINGVALUESRMBASIC tTimingValues;
    // Every element in this class tree has its own fsst attribute, so the connection's fsst is
    // independent of those on its nested objects.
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
        // Stores the ID object as is; changing the ID of a connection already in the list does not
        // reorder or re-check the list.
        this.tConnectionId = value;
    }

    /**
     * Gets the value of the bIsClient property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEANRM }
     *     
     */
    public TBOOLEANRM getBIsClient() {
        return bIsClient;
    }

    /**
     * Sets the value of the bIsClient property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEANRM }
     *     
     */
    public void setBIsClient(TBOOLEANRM value) {
        this.bIsClient = value;
    }

    /**
     * Gets the value of the tModbusClient property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSCLIENTRMEXTENDED }
     *     
     */
    public TMODBUSCLIENTRMEXTENDED getTModbusClient() {
        return tModbusClient;
    }

    /**
     * Sets the value of the tModbusClient property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSCLIENTRMEXTENDED }
     *     
     */
    public void setTModbusClient(TMODBUSCLIENTRMEXTENDED value) {
        // Passing null removes the optional element on the next marshal rather than writing an
        // empty one.
        this.tModbusClient = value;
    }

    /**
     * Gets the value of the tTcpIpConnection property.
     * 
     * @return
     *     possible object is
     *     {@link TTCPIPCONNECTIONRMEXTENDED }
     *     
     */
    public TTCPIPCONNECTIONRMEXTENDED getTTcpIpConnection() {
        return tTcpIpConnection;
    }

    /**
     * Sets the value of the tTcpIpConnection property.
     * 
     * @param value
     *     allowed object is
     *     {@link TTCPIPCONNECTIONRMEXTENDED }
     *     
     */
    public void setTTcpIpConnection(TTCPIPCONNECTIONRMEXTENDED value) {
        this.tTcpIpConnection = value;
    }

    /**
     * Gets the value of the tModbusProtocol property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSPROTOCOLRMBASIC }
     *     
     */
    public TMODBUSPROTOCOLRMBASIC getTModbusProtocol() {
        return tModbusProtocol;
    }

    /**
     * Sets the value of the tModbusProtocol property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSPROTOCOLRMBASIC }
     *     
     */
    public void setTModbusProtocol(TMODBUSPROTOCOLRMBASIC value) {
        this.tModbusProtocol = value;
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
