/*
 * Wraps only a TIPCONNECTIONRMEXTENDED plus an fsst attribute, and is the connection element of
 * the raw UDP entry.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUDPIPCONNECTIONRMEXTENDED", propOrder = {
    "tIpConnection"
})
public class TUDPIPCONNECTIONRMEXTENDED {

    // Unlike the TCP wrapper, there is no second element, so propOrder has one entry.
    @XmlElement(name = "tIpConnection", required = true)
    protected TIPCONNECTIONRMEXTENDED tIpConnection;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TIPCONNECTIONRMEXTENDED getTIpConnection() {
        return tIpConnection;
    }

    // Stores the reference without copying it.
    public void setTIpConnection(TIPCONNECTIONRMEXTENDED value) {
        this.tIpConnection = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
