/*
 * Wraps a repeating list of raw UDP connection entries with an fsst attribute. JAXB fills the list
 * field directly, and Java code reaches it only through the lazily created getter.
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
@XmlType(name = "TRAWUDPCONNECTIONLISTRMCOMBINED", propOrder = {
    "tRawUdpConnection"
})
public class TRAWUDPCONNECTIONLISTRMCOMBINED {

    // Each list item is written as one tRawUdpConnection element, in list order.
    @XmlElement(name = "tRawUdpConnection", required = true)
    protected List<TRAWUDPCONNECTIONRMCOMBINED> tRawUdpConnection;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Never returns null. There is no setter, so callers change the returned list in place.
    public List<TRAWUDPCONNECTIONRMCOMBINED> getTRawUdpConnection() {
        if (tRawUdpConnection == null) {
            tRawUdpConnection = new ArrayList<TRAWUDPCONNECTIONRMCOMBINED>();
        }
        return this.tRawUdpConnection;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
