/*
 * Holds TCP keep-alive settings: a TBOOLDC enable flag and two INT32UDC values, interval and then
 * timeout, with the fsst attribute. TTCPCONNECTIONEXTENSIONRMDEXTENDED embeds it as
 * tKeepAliveParameters.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCPKEEPALIVERMDBASIC", propOrder = {
    "bKeepAliveEnabled",
    "u32KeepAliveInterval",
    "u32KeepAliveTimeout"
})
public class TTCPKEEPALIVERMDBASIC {

    // A TBOOLDC wrapper, so a missing flag reads as null rather than false.
    @XmlElement(name = "bKeepAliveEnabled", required = true)
    protected TBOOLDC bKeepAliveEnabled;
    // Interval and timeout are stored as given even when the enable flag is false. No check
    // relates the two values to each other.
    @XmlElement(name = "u32KeepAliveInterval", required = true)
    protected INT32UDC u32KeepAliveInterval;
    @XmlElement(name = "u32KeepAliveTimeout", required = true)
    protected INT32UDC u32KeepAliveTimeout;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TBOOLDC getBKeepAliveEnabled() {
        return bKeepAliveEnabled;
    }

    public void setBKeepAliveEnabled(TBOOLDC value) {
        this.bKeepAliveEnabled = value;
    }

    public INT32UDC getU32KeepAliveInterval() {
        return u32KeepAliveInterval;
    }

    public void setU32KeepAliveInterval(INT32UDC value) {
        this.u32KeepAliveInterval = value;
    }

    // Returns the timeout wrapper directly. This class fixes no unit for it.
    public INT32UDC getU32KeepAliveTimeout() {
        return u32KeepAliveTimeout;
    }

    public void setU32KeepAliveTimeout(INT32UDC value) {
        this.u32KeepAliveTimeout = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
