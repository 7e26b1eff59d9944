/*
 * Describes one Modbus TCP connection: an ID, a client flag, the Modbus client settings, the
 * TCP/IP connection, the protocol settings and the timing values, written in that order under a
 * required fsst attribute. It is the entry type of TMODBUSTCPCONNECTIONLISTRMCOMBINED and ties
 * together TMODBUSCLIENTRMEXTENDED and TMODBUSPROTOCOLRMBASIC. The setters accept any combination,
 * including null for any child and a client block when bIsClient is false.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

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

    // The connection ID is an INT32UST element, and nothing here keeps IDs unique across the
    // entries of the enclosing list.
    @XmlElement(name = "tConnectionId", required = true)
    protected INT32UST tConnectionId;
    @XmlElement(name = "bIsClient", required = true)
    protected TBOOLEANRM bIsClient;
    @XmlElement(name = "tModbusClient", required = true)
    protected TMODBUSCLIENTRMEXTENDED tModbusClient;
    // The TCP/IP part uses TTCPIPCONNECTIONRMEXTENDED, not the TIPCONNECTIONRMEXTENDED type of
    // this package.
    @XmlElement(name = "tTcpIpConnection", required = true)
    protected TTCPIPCONNECTIONRMEXTENDED tTcpIpConnection;
    @XmlElement(name = "tModbusProtocol", required = true)
    protected TMODBUSPROTOCOLRMBASIC tModbusProtocol;
    @XmlElement(name = "tTimingValues", required = true)
    protected TCONNECTIONTIMINGVALUESRMBASIC tTimingValues;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT32UST getTConnectionId() {
        return tConnectionId;
    }

    public void setTConnectionId(INT32UST value) {
        this.tConnectionId = value;
    }

    public TBOOLEANRM getBIsClient() {
        return bIsClient;
    }

    public void setBIsClient(TBOOLEANRM value) {
        this.bIsClient = value;
    }

    public TMODBUSCLIENTRMEXTENDED getTModbusClient() {
        return tModbusClient;
    }

    public void setTModbusClient(TMODBUSCLIENTRMEXTENDED value) {
        this.tModbusClient = value;
    }

    public TTCPIPCONNECTIONRMEXTENDED getTTcpIpConnection() {
        return tTcpIpConnection;
    }

    public void setTTcpIpConnection(TTCPIPCONNECTIONRMEXTENDED value) {
        this.tTcpIpConnection = value;
    }

    public TMODBUSPROTOCOLRMBASIC getTModbusProtocol() {
        return tModbusProtocol;
    }

    public void setTModbusProtocol(TMODBUSPROTOCOLRMBASIC value) {
        this.tModbusProtocol = value;
    }

    public TCONNECTIONTIMINGVALUESRMBASIC getTTimingValues() {
        return tTimingValues;
    }

    public void setTTimingValues(TCONNECTIONTIMINGVALUESRMBASIC value) {
        this.tTimingValues = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
