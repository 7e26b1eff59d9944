/*
 * Describes TCP keep-alive settings as three child elements: an enable flag and two INT32UST
 * values for timeout and interval, written in that order, plus the fsst attribute. It is the type
 * of tKeepAliveParameters in TTCPCONNECTIONEXTENSIONRMEXTENDED.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCPKEEPALIVERMBASIC", propOrder = {
    "bKeepAliveEnabled",
    "u32KeepAliveTimeout",
    "u32KeepAliveInterval"
})
public class TTCPKEEPALIVERMBASIC {

    @XmlElement(name = "bKeepAliveEnabled", required = true)
    protected TBOOLEANRM bKeepAliveEnabled;
    // Timeout and interval share the type INT32UST. This class sets no relation between them and
    // no units, so any range check must happen in INT32UST or in callers.
    @XmlElement(name = "u32KeepAliveTimeout", required = true)
    protected INT32UST u32KeepAliveTimeout;
    @XmlElement(name = "u32KeepAliveInterval", required = true)
    protected INT32UST u32KeepAliveInterval;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TBOOLEANRM getBKeepAliveEnabled() {
        return bKeepAliveEnabled;
    }

    public void setBKeepAliveEnabled(TBOOLEANRM value) {
        this.bKeepAliveEnabled = value;
    }

    public INT32UST getU32KeepAliveTimeout() {
        return u32KeepAliveTimeout;
    }

    public void setU32KeepAliveTimeout(INT32UST value) {
        this.u32KeepAliveTimeout = value;
    }

    public INT32UST getU32KeepAliveInterval() {
        return u32KeepAliveInterval;
    }

    public void setU32KeepAliveInterval(INT32UST value) {
        this.u32KeepAliveInterval = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
