/*
 * Holds the multicast reception settings of an IP connection: an enable flag, group, source and
 * destination addresses, and a TTL, in that order under a required fsst attribute.
 * TIPCONNECTIONRMEXTENDED embeds it as tMulticast. All three addresses use TIPADDRESSRMBASIC, each
 * with its own fsst attribute, and none is checked against the others or against the enable flag.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMULTICASTLISTENRMEXTENDED", propOrder = {
    "bMulticastReceptionEnabled",
    "tMulticastGroupIP",
    "tMulticastSourceIP",
    "tMulticastDestIP",
    "u8MulticastTTL"
})
public class TMULTICASTLISTENRMEXTENDED {

    // The flag is a TBOOLEANRM wrapper, so it is null rather than false when the element is
    // absent, and the address fields are kept whatever its value.
    @XmlElement(name = "bMulticastReceptionEnabled", required = true)
    protected TBOOLEANRM bMulticastReceptionEnabled;
    // Group, source and destination are three separate objects, and sharing one TIPADDRESSRMBASIC
    // instance among them would tie their values together.
    @XmlElement(name = "tMulticastGroupIP", required = true)
    protected TIPADDRESSRMBASIC tMulticastGroupIP;
    @XmlElement(name = "tMulticastSourceIP", required = true)
    protected TIPADDRESSRMBASIC tMulticastSourceIP;
    @XmlElement(name = "tMulticastDestIP", required = true)
    protected TIPADDRESSRMBASIC tMulticastDestIP;
    // The TTL is an INT8UST element, the same type TMODBUSPROTOCOLRMBASIC uses for its unit ID.
    @XmlElement(name = "u8MulticastTTL", required = true)
    protected INT8UST u8MulticastTTL;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TBOOLEANRM getBMulticastReceptionEnabled() {
        return bMulticastReceptionEnabled;
    }

    public void setBMulticastReceptionEnabled(TBOOLEANRM value) {
        this.bMulticastReceptionEnabled = value;
    }

    public TIPADDRESSRMBASIC getTMulticastGroupIP() {
        return tMulticastGroupIP;
    }

    public void setTMulticastGroupIP(TIPADDRESSRMBASIC value) {
        this.tMulticastGroupIP = value;
    }

    public TIPADDRESSRMBASIC getTMulticastSourceIP() {
        return tMulticastSourceIP;
    }

    public void setTMulticastSourceIP(TIPADDRESSRMBASIC value) {
        this.tMulticastSourceIP = value;
    }

    public TIPADDRESSRMBASIC getTMulticastDestIP() {
        return tMulticastDestIP;
    }

    public void setTMulticastDestIP(TIPADDRESSRMBASIC value) {
        this.tMulticastDestIP = value;
    }

    public INT8UST getU8MulticastTTL() {
        return u8MulticastTTL;
    }

    public void setU8MulticastTTL(INT8UST value) {
        this.u8MulticastTTL = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
