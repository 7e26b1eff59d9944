/*
 * Wraps the repeating tRawUdpConnection elements, each a TRAWUDPCONNECTIONRMDCOMBINED, along with
 * the fsst attribute. The configuration structure reaches raw UDP connections only through this
 * list.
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
@XmlType(name = "TRAWUDPCONNECTIONLISTRMDCOMBINED", propOrder = {
    "tRawUdpConnection"
})
public class TRAWUDPCONNECTIONLISTRMDCOMBINED {

    @XmlElement(name = "tRawUdpConnection", required = true)
    protected List<TRAWUDPCONNECTIONRMDCOMBINED> tRawUdpConnection;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Creates the backing list on first access and returns it live. With no setter, entries are
    // added through the returned list.
    public List<TRAWUDPCONNECTIONRMDCOMBINED> getTRawUdpConnection() {
        if (tRawUdpConnection == null) {
            tRawUdpConnection = new ArrayList<TRAWUDPCONNECTIONRMDCOMBINED>();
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
