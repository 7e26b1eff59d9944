/*
 * Wraps a repeating sequence of tModbusTcpConnection elements, each a
 * TMODBUSTCPCONNECTIONRMDCOMBINED, under one list element with a required fsst attribute.
 * Unmarshalling appends the entries in document order.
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
@XmlType(name = "TMODBUSTCPCONNECTIONLISTRMDCOMBINED", propOrder = {
    "tModbusTcpConnection"
})
public class TMODBUSTCPCONNECTIONLISTRMDCOMBINED {

    @XmlElement(name = "tModbusTcpConnection", required = true)
    protected List<TMODBUSTCPCONNECTIONRMDCOMBINED> tModbusTcpConnection;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Creates the list on the first call and then always returns that same live list, so callers
    // add or remove connections through it. There is no setter, and an empty list writes no child
    // elements.
    public List<TMODBUSTCPCONNECTIONRMDCOMBINED> getTModbusTcpConnection() {
        if (tModbusTcpConnection == null) {
            tModbusTcpConnection = new ArrayList<TMODBUSTCPCONNECTIONRMDCOMBINED>();
        }
        return this.tModbusTcpConnection;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
