/*
 * Adds TCP-specific settings to a connection: a TTCPKEEPALIVERMDBASIC parameter block and a
 * TBOOLDC server flag, plus the fsst attribute. TTCPIPCONNECTIONRMDEXTENDED pairs it with the IP
 * connection block.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCPCONNECTIONEXTENSIONRMDEXTENDED", propOrder = {
    "tKeepAliveParameters",
    "bIsServer"
})
public class TTCPCONNECTIONEXTENSIONRMDEXTENDED {

    @XmlElement(name = "tKeepAliveParameters", required = true)
    protected TTCPKEEPALIVERMDBASIC tKeepAliveParameters;
    // This server flag is separate from the bIsClient flag of the Modbus connection, and nothing
    // here keeps the two consistent.
    @XmlElement(name = "bIsServer", required = true)
    protected TBOOLDC bIsServer;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Returns the stored block, which is null until it is set.
    public TTCPKEEPALIVERMDBASIC getTKeepAliveParameters() {
        return tKeepAliveParameters;
    }

    public void setTKeepAliveParameters(TTCPKEEPALIVERMDBASIC value) {
        this.tKeepAliveParameters = value;
    }

    public TBOOLDC getBIsServer() {
        return bIsServer;
    }

    public void setBIsServer(TBOOLDC value) {
        this.bIsServer = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
