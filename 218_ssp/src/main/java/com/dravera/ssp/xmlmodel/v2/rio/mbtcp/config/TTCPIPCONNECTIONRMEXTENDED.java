/*
 * Combines an IP connection element with a TCP extension element into the connection part of a raw
 * TCP entry. The UDP counterpart, TUDPIPCONNECTIONRMEXTENDED, carries the same
 * TIPCONNECTIONRMEXTENDED without the TCP part. JAXB reads and writes both fields directly, IP
 * first.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCPIPCONNECTIONRMEXTENDED", propOrder = {
    "tIpConnection",
    "tTcpConnection"
})
public class TTCPIPCONNECTIONRMEXTENDED {

    // Same element name and type as in TUDPIPCONNECTIONRMEXTENDED, so the IP settings have the
    // same shape in TCP and UDP entries.
    @XmlElement(name = "tIpConnection", required = true)
    protected TIPCONNECTIONRMEXTENDED tIpConnection;
    // The element is named tTcpConnection, but its type is the extension class holding the
    // keep-alive block and the bIsServer flag.
    @XmlElement(name = "tTcpConnection", required = true)
    protected TTCPCONNECTIONEXTENSIONRMEXTENDED tTcpConnection;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TIPCONNECTIONRMEXTENDED getTIpConnection() {
        return tIpConnection;
    }

    // Stores the reference as given. null drops the tIpConnection element from later output.
    public void setTIpConnection(TIPCONNECTIONRMEXTENDED value) {
        this.tIpConnection = value;
    }

    public TTCPCONNECTIONEXTENSIONRMEXTENDED getTTcpConnection() {
        return tTcpConnection;
    }

    public void setTTcpConnection(TTCPCONNECTIONEXTENSIONRMEXTENDED value) {
        this.tTcpConnection = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
