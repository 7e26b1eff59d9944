/*
 * Binds one raw UDP connection: an ID, UDP/IP settings, raw-protocol settings, timing values and
 * send/receive behaviour, plus the required fsst attribute. Its layout matches
 * TRAWTCPCONNECTIONRMCOMBINED field for field except for the connection part, which here is
 * TUDPIPCONNECTIONRMEXTENDED under the element name tUdpIpConnection.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The element order is fixed by propOrder and matches the TCP entry position by position, so code
 * copying between the two entry types can map fields one to one.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAWUDPCONNECTIONRMCOMBINED", propOrder = {
    "tConnectionId",
    "tUdpIpConnection",
    "tRawProtocol",
    "tTimingValues",
    "tSndRcvBehaviour"
})
public class TRAWUDPCONNECTIONRMCOMBINED {

    @XmlElement(name = "tConnectionId", required = true)
    protected INT32UST tConnectionId;
    @XmlElement(name = "tUdpIpConnection", required = true)
    protected TUDPIPCONNECTIONRMEXTENDED tUdpIpConnection;
    // tRawProtocol, tTimingValues and tSndRcvBehaviour use the same types as in the TCP entry, so
    // one helper written against those types serves both.
    @XmlElement(name = "tRawProtocol", required = true)
    protected TRAWPROTOCOLRMEXTENDED tRawProtocol;
    @XmlElement(name = "tTimingValues", required = true)
    protected TCONNECTIONTIMINGVALUESRMBASIC tTimingValues;
    @XmlElement(name = "tSndRcvBehaviour", required = true)
    protected TSENDRECEIVEBEHAVIOURRMBASIC tSndRcvBehaviour;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Returns the stored INT32UST object; nothing here checks that IDs differ across entries.
    public INT32UST getTConnectionId() {
        return tConnectionId;
    }

    public void setTConnectionId(INT32UST value) {
        this.tConnectionId = value;
    }

    public TUDPIPCONNECTIONRMEXTENDED getTUdpIpConnection() {
        return tUdpIpConnection;
    }

    public void setTUdpIpConnection(TUDPIPCONNECTIONRMEXTENDED value) {
        this.tUdpIpConnection = value;
    }

    public TRAWPROTOCOLRMEXTENDED getTRawProtocol() {
        return tRawProtocol;
    }

    public void setTRawProtocol(TRAWPROTOCOLRMEXTENDED value) {
        this.tRawProtocol = value;
    }

    public TCONNECTIONTIMINGVALUESRMBASIC getTTimingValues() {
        return tTimingValues;
    }

    public void setTTimingValues(TCONNECTIONTIMINGVALUESRMBASIC value) {
        this.tTimingValues = value;
    }

    public TSENDRECEIVEBEHAVIOURRMBASIC getTSndRcvBehaviour() {
        return tSndRcvBehaviour;
    }

    public void setTSndRcvBehaviour(TSENDRECEIVEBEHAVIOURRMBASIC value) {
        this.tSndRcvBehaviour = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
