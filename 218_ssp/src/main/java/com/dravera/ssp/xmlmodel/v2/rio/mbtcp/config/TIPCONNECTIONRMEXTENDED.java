/*
 * Groups the local side of an IP connection, an address and a local port, with a remote partner,
 * broadcast and loopback reception flags, and a multicast block. Each part is its own bound type:
 * the address reuses TIPADDRESSRMBASIC, the partner is TIPCOMMPARTNERRMBASIC, and the multicast
 * settings live in TMULTICASTLISTENRMEXTENDED. propOrder fixes the order in which the six child
 * elements are written. Each child is marked required, but that only shapes the schema JAXB
 * derives: without a schema set on the unmarshaller, a missing child is not rejected and its field
 * stays null.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIPCONNECTIONRMEXTENDED", propOrder = {
    "tipAddress",
    "u16LocalPort",
    "tCommunicationPartner",
    "bBroadcastReceptionEnabled",
    "tMulticast",
    "bLoopbackReceptionEnabled"
})
public class TIPCONNECTIONRMEXTENDED {

    // The element name tIPAddress differs from the field name tipAddress, and propOrder must use
    // the field spelling.
    @XmlElement(name = "tIPAddress", required = true)
    protected TIPADDRESSRMBASIC tipAddress;
    @XmlElement(name = "u16LocalPort", required = true)
    protected INT16UST u16LocalPort;
    @XmlElement(name = "tCommunicationPartner", required = true)
    protected TIPCOMMPARTNERRMBASIC tCommunicationPartner;
    // Both reception flags use the TBOOLEANRM wrapper rather than a Java boolean, so an absent
    // element leaves the field null instead of false.
    @XmlElement(name = "bBroadcastReceptionEnabled", required = true)
    protected TBOOLEANRM bBroadcastReceptionEnabled;
    @XmlElement(name = "tMulticast", required = true)
    protected TMULTICASTLISTENRMEXTENDED tMulticast;
    @XmlElement(name = "bLoopbackReceptionEnabled", required = true)
    protected TBOOLEANRM bLoopbackReceptionEnabled;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TIPADDRESSRMBASIC getTIPAddress() {
        return tipAddress;
    }

    public void setTIPAddress(TIPADDRESSRMBASIC value) {
        this.tipAddress = value;
    }

    public INT16UST getU16LocalPort() {
        return u16LocalPort;
    }

    public void setU16LocalPort(INT16UST value) {
        this.u16LocalPort = value;
    }

    public TIPCOMMPARTNERRMBASIC getTCommunicationPartner() {
        return tCommunicationPartner;
    }

    public void setTCommunicationPartner(TIPCOMMPARTNERRMBASIC value) {
        this.tCommunicationPartner = value;
    }

    public TBOOLEANRM getBBroadcastReceptionEnabled() {
        return bBroadcastReceptionEnabled;
    }

    public void setBBroadcastReceptionEnabled(TBOOLEANRM value) {
        this.bBroadcastReceptionEnabled = value;
    }

    public TMULTICASTLISTENRMEXTENDED getTMulticast() {
        return tMulticast;
    }

    public void setTMulticast(TMULTICASTLISTENRMEXTENDED value) {
        this.tMulticast = value;
    }

    public TBOOLEANRM getBLoopbackReceptionEnabled() {
        return bLoopbackReceptionEnabled;
    }

    public void setBLoopbackReceptionEnabled(TBOOLEANRM value) {
        this.bLoopbackReceptionEnabled = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
