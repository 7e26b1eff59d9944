/*
 * Binds the list of Modbus TCP connections under the configuration root: a repeated
 * tModbusTcpConnection element, one TMODBUSTCPCONNECTIONRMCOMBINED per occurrence, plus the
 * required fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSTCPCONNECTIONLISTRMCOMBINED", propOrder = {
    "tModbusTcpConnection"
})
public class TMODBUSTCPCONNECTIONLISTRMCOMBINED {

    @XmlElement(name = "tModbusTcpConnection", required = true)
    protected List<TMODBUSTCPCONNECTIONRMCOMBINED> tModbusTcpConnection;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Creates the list on the first call and returns that live list, so callers add or remove
    // connections through it. There is no setter, and the result is never null.
    public List<TMODBUSTCPCONNECTIONRMCOMBINED> getTModbusTcpConnection() {
        if (tModbusTcpConnection == null) {
            tModbusTcpConnection = new ArrayList<TMODBUSTCPCONNECTIONRMCOMBINED>();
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
