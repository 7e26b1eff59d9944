/*
 * Binds multicast reception settings: a TBOOLDC enable flag, three TIPADDRESSRMDBASIC addresses
 * (destination, group and source) and an INT8UDC TTL value, followed by the fsst attribute. The
 * five elements are marshalled in that order. Nothing here ties the addresses to the flag, so the
 * values are stored as given even when reception is disabled.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMULTICASTLISTENRMDEXTENDED", propOrder = {
    "bMulticastReceptionEnabled",
    "tMulticastDestIP",
    "tMulticastGroupIP",
    "tMulticastSourceIP",
    "u8MulticastTTL"
})
public class TMULTICASTLISTENRMDEXTENDED {

    @XmlElement(name = "bMulticastReceptionEnabled", required = true)
    protected TBOOLDC bMulticastReceptionEnabled;
    // The three address fields share one type but are separate elements. Mixing up the setter
    // calls swaps the addresses in the output without any error.
    @XmlElement(name = "tMulticastDestIP", required = true)
    protected TIPADDRESSRMDBASIC tMulticastDestIP;
    @XmlElement(name = "tMulticastGroupIP", required = true)
    protected TIPADDRESSRMDBASIC tMulticastGroupIP;
    @XmlElement(name = "tMulticastSourceIP", required = true)
    protected TIPADDRESSRMDBASIC tMulticastSourceIP;
    // The value is kept in its INT8UDC wrapper, and this class applies no range check of its own.
    @XmlElement(name = "u8MulticastTTL", required = true)
    protected INT8UDC u8MulticastTTL;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Returns the flag wrapper as stored, which is null until it is set or unmarshalled.
    public TBOOLDC getBMulticastReceptionEnabled() {
        return bMulticastReceptionEnabled;
    }

    public void setBMulticastReceptionEnabled(TBOOLDC value) {
        this.bMulticastReceptionEnabled = value;
    }

    public TIPADDRESSRMDBASIC getTMulticastDestIP() {
        return tMulticastDestIP;
    }

    public void setTMulticastDestIP(TIPADDRESSRMDBASIC value) {
        this.tMulticastDestIP = value;
    }

    public TIPADDRESSRMDBASIC getTMulticastGroupIP() {
        return tMulticastGroupIP;
    }

    public void setTMulticastGroupIP(TIPADDRESSRMDBASIC value) {
        this.tMulticastGroupIP = value;
    }

    public TIPADDRESSRMDBASIC getTMulticastSourceIP() {
        return tMulticastSourceIP;
    }

    public void setTMulticastSourceIP(TIPADDRESSRMDBASIC value) {
        this.tMulticastSourceIP = value;
    }

    public INT8UDC getU8MulticastTTL() {
        return u8MulticastTTL;
    }

    public void setU8MulticastTTL(INT8UDC value) {
        this.u8MulticastTTL = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
