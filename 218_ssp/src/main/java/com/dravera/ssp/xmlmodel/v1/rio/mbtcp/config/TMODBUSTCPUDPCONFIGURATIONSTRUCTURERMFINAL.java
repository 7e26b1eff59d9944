/*
 * Binds the top of this configuration tree: one global configuration object, three connection
 * lists for Modbus TCP, raw TCP and raw UDP, and the required fsst attribute. Unmarshalling a
 * document into this class walks down into the list classes, whose getters create their lists on
 * demand. Marshalling walks back out in the same order.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The four children are written in propOrder sequence, with the global configuration first; JAXB
 * reads each field directly under field access.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL", propOrder = {
    "tGlobalConfiguration",
    "tModbusTcpConnectionList",
    "tRawTcpConnectionList",
    "tRawUdpConnectionList"
})
public class TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL {

    @XmlElement(name = "tGlobalConfiguration", required = true)
    protected TGLOBALCONFIGURATIONRMCOMBINED tGlobalConfiguration;
    // Unlike the lists inside them, these container fields are not created lazily, so a getter
    // returns null until a setter runs or the element is read in.
    @XmlElement(name = "tModbusTcpConnectionList", required = true)
    protected TMODBUSTCPCONNECTIONLISTRMCOMBINED tModbusTcpConnectionList;
    @XmlElement(name = "tRawTcpConnectionList", required = true)
    protected TRAWTCPCONNECTIONLISTRMCOMBINED tRawTcpConnectionList;
    @XmlElement(name = "tRawUdpConnectionList", required = true)
    protected TRAWUDPCONNECTIONLISTRMCOMBINED tRawUdpConnectionList;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TGLOBALCONFIGURATIONRMCOMBINED getTGlobalConfiguration() {
        return tGlobalConfiguration;
    }

    public void setTGlobalConfiguration(TGLOBALCONFIGURATIONRMCOMBINED value) {
        this.tGlobalConfiguration = value;
    }

    public TMODBUSTCPCONNECTIONLISTRMCOMBINED getTModbusTcpConnectionList() {
        return tModbusTcpConnectionList;
    }

    public void setTModbusTcpConnectionList(TMODBUSTCPCONNECTIONLISTRMCOMBINED value) {
        this.tModbusTcpConnectionList = value;
    }

    public TRAWTCPCONNECTIONLISTRMCOMBINED getTRawTcpConnectionList() {
        return tRawTcpConnectionList;
    }

    public void setTRawTcpConnectionList(TRAWTCPCONNECTIONLISTRMCOMBINED value) {
        this.tRawTcpConnectionList = value;
    }

    public TRAWUDPCONNECTIONLISTRMCOMBINED getTRawUdpConnectionList() {
        return tRawUdpConnectionList;
    }

    public void setTRawUdpConnectionList(TRAWUDPCONNECTIONLISTRMCOMBINED value) {
        this.tRawUdpConnectionList = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
