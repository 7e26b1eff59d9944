/*
 * Wraps the repeating tRawTcpConnection elements, each a TRAWTCPCONNECTIONRMDCOMBINED, together
 * with the fsst attribute. The configuration structure reaches raw TCP connections only through
 * this list.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAWTCPCONNECTIONLISTRMDCOMBINED", propOrder = {
    "tRawTcpConnection"
})
public class TRAWTCPCONNECTIONLISTRMDCOMBINED {

    @XmlElement(name = "tRawTcpConnection", required = true)
    protected List<TRAWTCPCONNECTIONRMDCOMBINED> tRawTcpConnection;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Creates the list lazily and returns the same live instance every time. With no setter,
    // callers change it in place.
    public List<TRAWTCPCONNECTIONRMDCOMBINED> getTRawTcpConnection() {
        if (tRawTcpConnection == null) {
            tRawTcpConnection = new ArrayList<TRAWTCPCONNECTIONRMDCOMBINED>();
        }
        return this.tRawTcpConnection;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
