/*
 * Describes one Modbus TCP connection as six required child elements, written in the fixed
 * propOrder sequence: the client block, the TCP/IP connection, the protocol, the timing values, a
 * TBOOLDC client flag and an INT32UDC connection id, followed by the fsst attribute. Instances
 * live in the list held by TMODBUSTCPCONNECTIONLISTRMDCOMBINED. The TCP/IP part uses the same
 * TTCPIPCONNECTIONRMDEXTENDED type that raw TCP connections use. All access is plain get and set,
 * with no checks.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads these protected fields directly, so any logic added to the getters
 * or setters is bypassed during marshalling and unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSTCPCONNECTIONRMDCOMBINED", propOrder = {
    "tModbusClient",
    "tTcpIpConnection",
    "tModbusProtocol",
    "tTimingValues",
    "bIsClient",
    "tConnectionId"
})
public class TMODBUSTCPCONNECTIONRMDCOMBINED {

    @XmlElement(name = "tModbusClient", required = true)
    protected TMODBUSCLIENTRMDEXTENDED tModbusClient;
    @XmlElement(name = "tTcpIpConnection", required = true)
    protected TTCPIPCONNECTIONRMDEXTENDED tTcpIpConnection;
    @XmlElement(name = "tModbusProtocol", required = true)
    protected TMODBUSPROTOCOLRMDBASIC tModbusProtocol;
    @XmlElement(name = "tTimingValues", required = true)
    protected TCONNECTIONTIMINGVALUESRMDBASIC tTimingValues;
    // Stored as the TBOOLDC wrapper rather than a primitive, so an unset flag stays null instead
    // of defaulting to false.
    @XmlElement(name = "bIsClient", required = true)
    protected TBOOLDC bIsClient;
    @XmlElement(name = "tConnectionId", required = true)
    protected INT32UDC tConnectionId;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TMODBUSCLIENTRMDEXTENDED getTModbusClient() {
        return tModbusClient;
    }

    public void setTModbusClient(TMODBUSCLIENTRMDEXTENDED value) {
        this.tModbusClient = value;
    }

    public TTCPIPCONNECTIONRMDEXTENDED getTTcpIpConnection() {
        return tTcpIpConnection;
    }

    public void setTTcpIpConnection(TTCPIPCONNECTIONRMDEXTENDED value) {
        this.tTcpIpConnection = value;
    }

    public TMODBUSPROTOCOLRMDBASIC getTModbusProtocol() {
        return tModbusProtocol;
    }

    public void setTModbusProtocol(TMODBUSPROTOCOLRMDBASIC value) {
        this.tModbusProtocol = value;
    }

    public TCONNECTIONTIMINGVALUESRMDBASIC getTTimingValues() {
        return tTimingValues;
    }

    public void setTTimingValues(TCONNECTIONTIMINGVALUESRMDBASIC value) {
        this.tTimingValues = value;
    }

    public TBOOLDC getBIsClient() {
        return bIsClient;
    }

    public void setBIsClient(TBOOLDC value) {
        this.bIsClient = value;
    }

    public INT32UDC getTConnectionId() {
        return tConnectionId;
    }

    public void setTConnectionId(INT32UDC value) {
        this.tConnectionId = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
