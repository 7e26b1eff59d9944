/*
 * Holds the raw TCP connections as a repeated tRawTcpConnection element with a required fsst
 * attribute, following the same pattern as TMODBUSTCPCONNECTIONLISTRMCOMBINED. The list has no
 * setter, and entries are added through the live list the getter returns.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAWTCPCONNECTIONLISTRMCOMBINED", propOrder = {
    "tRawTcpConnection"
})
public class TRAWTCPCONNECTIONLISTRMCOMBINED {

    @XmlElement(name = "tRawTcpConnection", required = true)
    protected List<TRAWTCPCONNECTIONRMCOMBINED> tRawTcpConnection;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public List<TRAWTCPCONNECTIONRMCOMBINED> getTRawTcpConnection() {
        // The list is created lazily, so the getter never returns null, and a document with no
        // entries reads back as an empty list.
        if (tRawTcpConnection == null) {
            tRawTcpConnection = new ArrayList<TRAWTCPCONNECTIONRMCOMBINED>();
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
