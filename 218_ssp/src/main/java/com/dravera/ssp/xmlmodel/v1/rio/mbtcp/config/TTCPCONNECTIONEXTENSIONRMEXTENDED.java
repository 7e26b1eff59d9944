/*
 * Holds the TCP-specific part of a connection: a keep-alive parameter block and an is-server flag,
 * plus the fsst attribute. propOrder makes tKeepAliveParameters come before bIsServer on output.
 * TTCPIPCONNECTIONRMEXTENDED embeds this type as its tTcpConnection element.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCPCONNECTIONEXTENSIONRMEXTENDED", propOrder = {
    "tKeepAliveParameters",
    "bIsServer"
})
public class TTCPCONNECTIONEXTENSIONRMEXTENDED {

    @XmlElement(name = "tKeepAliveParameters", required = true)
    protected TTCPKEEPALIVERMBASIC tKeepAliveParameters;
    // The flag is a TBOOLEANRM element, not a Java boolean, so an absent element leaves it null
    // rather than false.
    @XmlElement(name = "bIsServer", required = true)
    protected TBOOLEANRM bIsServer;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TTCPKEEPALIVERMBASIC getTKeepAliveParameters() {
        return tKeepAliveParameters;
    }

    public void setTKeepAliveParameters(TTCPKEEPALIVERMBASIC value) {
        this.tKeepAliveParameters = value;
    }

    public TBOOLEANRM getBIsServer() {
        return bIsServer;
    }

    public void setBIsServer(TBOOLEANRM value) {
        this.bIsServer = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
