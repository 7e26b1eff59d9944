/*
 * Describes the IP-level part of a destination-format connection: the remote partner, a multicast
 * listen block, two reception flags, and the local address and port. propOrder writes them in that
 * order, so the local tIPAddress element follows the partner block even though both use
 * TIPADDRESSRMDBASIC. A tIPAddress element therefore appears twice, once nested in the partner and
 * once directly here. All six children and fsst are marked required.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIPCONNECTIONRMDEXTENDED", propOrder = {
    "tCommunicationPartner",
    "tMulticast",
    "bBroadcastReceptionEnabled",
    "bLoopbackReceptionEnabled",
    "tipAddress",
    "u16LocalPort"
})
public class TIPCONNECTIONRMDEXTENDED {

    // Remote side: its own tIPAddress and u16Port live inside this nested element, not in the
    // fields below.
    @XmlElement(name = "tCommunicationPartner", required = true)
    protected TIPCOMMPARTNERRMDBASIC tCommunicationPartner;
    @XmlElement(name = "tMulticast", required = true)
    protected TMULTICASTLISTENRMDEXTENDED tMulticast;
    // Each reception flag is a TBOOLDC element, so an unset flag is null, not false.
    @XmlElement(name = "bBroadcastReceptionEnabled", required = true)
    protected TBOOLDC bBroadcastReceptionEnabled;
    @XmlElement(name = "bLoopbackReceptionEnabled", required = true)
    protected TBOOLDC bLoopbackReceptionEnabled;
    // Same spelling rule as in TIPCOMMPARTNERRMDBASIC: propOrder uses tipAddress, while the XML
    // uses tIPAddress.
    @XmlElement(name = "tIPAddress", required = true)
    protected TIPADDRESSRMDBASIC tipAddress;
    // Local port, distinct from the partner's u16Port; both are INT16UDC.
    @XmlElement(name = "u16LocalPort", required = true)
    protected INT16UDC u16LocalPort;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TIPCOMMPARTNERRMDBASIC getTCommunicationPartner() {
        return tCommunicationPartner;
    }

    public void setTCommunicationPartner(TIPCOMMPARTNERRMDBASIC value) {
        this.tCommunicationPartner = value;
    }

    public TMULTICASTLISTENRMDEXTENDED getTMulticast() {
        return tMulticast;
    }

    public void setTMulticast(TMULTICASTLISTENRMDEXTENDED value) {
        this.tMulticast = value;
    }

    public TBOOLDC getBBroadcastReceptionEnabled() {
        return bBroadcastReceptionEnabled;
    }

    public void setBBroadcastReceptionEnabled(TBOOLDC value) {
        this.bBroadcastReceptionEnabled = value;
    }

    public TBOOLDC getBLoopbackReceptionEnabled() {
        return bLoopbackReceptionEnabled;
    }

    public void setBLoopbackReceptionEnabled(TBOOLDC value) {
        this.bLoopbackReceptionEnabled = value;
    }

    public TIPADDRESSRMDBASIC getTIPAddress() {
        return tipAddress;
    }

    public void setTIPAddress(TIPADDRESSRMDBASIC value) {
        this.tipAddress = value;
    }

    public INT16UDC getU16LocalPort() {
        return u16LocalPort;
    }

    public void setU16LocalPort(INT16UDC value) {
        this.u16LocalPort = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
