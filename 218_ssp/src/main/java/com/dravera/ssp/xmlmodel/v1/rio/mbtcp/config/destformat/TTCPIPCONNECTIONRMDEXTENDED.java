/*
 * Pairs a TIPCONNECTIONRMDEXTENDED IP block with a TTCPCONNECTIONEXTENSIONRMDEXTENDED TCP block,
 * plus the fsst attribute. Both Modbus TCP and raw TCP connections use it as their
 * tTcpIpConnection element.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCPIPCONNECTIONRMDEXTENDED", propOrder = {
    "tIpConnection",
    "tTcpConnection"
})
public class TTCPIPCONNECTIONRMDEXTENDED {

    // TUDPIPCONNECTIONRMDEXTENDED holds the same IP block type on its own, so code working at the
    // IP level can handle TCP and UDP connections alike.
    @XmlElement(name = "tIpConnection", required = true)
    protected TIPCONNECTIONRMDEXTENDED tIpConnection;
    @XmlElement(name = "tTcpConnection", required = true)
    protected TTCPCONNECTIONEXTENSIONRMDEXTENDED tTcpConnection;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TIPCONNECTIONRMDEXTENDED getTIpConnection() {
        return tIpConnection;
    }

    public void setTIpConnection(TIPCONNECTIONRMDEXTENDED value) {
        this.tIpConnection = value;
    }

    // To reach the keep-alive settings, call this getter and then getTKeepAliveParameters on its
    // result. Either call may return null.
    public TTCPCONNECTIONEXTENSIONRMDEXTENDED getTTcpConnection() {
        return tTcpConnection;
    }

    public void setTTcpConnection(TTCPCONNECTIONEXTENSIONRMDEXTENDED value) {
        this.tTcpConnection = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
