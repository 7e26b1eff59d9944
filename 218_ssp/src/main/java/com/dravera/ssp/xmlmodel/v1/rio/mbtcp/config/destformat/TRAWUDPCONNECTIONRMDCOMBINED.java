/*
 * Describes one raw UDP connection with the same element sequence as the raw TCP variant. The
 * difference is the third element: a TUDPIPCONNECTIONRMDEXTENDED that holds only the IP
 * connection, with no TCP extension. Send/receive behaviour, timing values, raw protocol settings
 * and the INT32UDC connection id complete it, along with the fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAWUDPCONNECTIONRMDCOMBINED", propOrder = {
    "tSndRcvBehaviour",
    "tTimingValues",
    "tUdpIpConnection",
    "tRawProtocol",
    "tConnectionId"
})
public class TRAWUDPCONNECTIONRMDCOMBINED {

    @XmlElement(name = "tSndRcvBehaviour", required = true)
    protected TSENDRECEIVEBEHAVIOURRMDBASIC tSndRcvBehaviour;
    @XmlElement(name = "tTimingValues", required = true)
    protected TCONNECTIONTIMINGVALUESRMDBASIC tTimingValues;
    // This block has no keep-alive parameters or server flag. Code that handles TCP and UDP
    // connections together must treat the two connection-block types separately.
    @XmlElement(name = "tUdpIpConnection", required = true)
    protected TUDPIPCONNECTIONRMDEXTENDED tUdpIpConnection;
    // Uses the same TRAWPROTOCOLRMDEXTENDED type as raw TCP connections, so direction, production,
    // consumption and timeout are read the same way for both.
    @XmlElement(name = "tRawProtocol", required = true)
    protected TRAWPROTOCOLRMDEXTENDED tRawProtocol;
    @XmlElement(name = "tConnectionId", required = true)
    protected INT32UDC tConnectionId;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TSENDRECEIVEBEHAVIOURRMDBASIC getTSndRcvBehaviour() {
        return tSndRcvBehaviour;
    }

    public void setTSndRcvBehaviour(TSENDRECEIVEBEHAVIOURRMDBASIC value) {
        this.tSndRcvBehaviour = value;
    }

    public TCONNECTIONTIMINGVALUESRMDBASIC getTTimingValues() {
        return tTimingValues;
    }

    public void setTTimingValues(TCONNECTIONTIMINGVALUESRMDBASIC value) {
        this.tTimingValues = value;
    }

    public TUDPIPCONNECTIONRMDEXTENDED getTUdpIpConnection() {
        return tUdpIpConnection;
    }

    public void setTUdpIpConnection(TUDPIPCONNECTIONRMDEXTENDED value) {
        this.tUdpIpConnection = value;
    }

    public TRAWPROTOCOLRMDEXTENDED getTRawProtocol() {
        return tRawProtocol;
    }

    public void setTRawProtocol(TRAWPROTOCOLRMDEXTENDED value) {
        this.tRawProtocol = value;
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
