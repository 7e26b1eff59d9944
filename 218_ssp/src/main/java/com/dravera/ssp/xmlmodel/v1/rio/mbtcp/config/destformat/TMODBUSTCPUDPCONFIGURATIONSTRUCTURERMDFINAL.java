/*
 * The top-level configuration structure: a global configuration block and three connection lists
 * (Modbus TCP, raw UDP and raw TCP), each held through its list wrapper type, plus the fsst
 * attribute. Child elements are emitted in the propOrder sequence, with the global block first.
 * Callers move from here down through the wrappers' live lists to the individual connections.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL", propOrder = {
    "tGlobalConfiguration",
    "tModbusTcpConnectionList",
    "tRawUdpConnectionList",
    "tRawTcpConnectionList"
})
public class TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL {

    @XmlElement(name = "tGlobalConfiguration", required = true)
    protected TGLOBALCONFIGURATIONRMDCOMBINED tGlobalConfiguration;
    // Holds the wrapper object, not the list itself. A null wrapper leaves the element out. A
    // wrapper with an empty list still writes the tModbusTcpConnectionList element, but with no
    // children.
    @XmlElement(name = "tModbusTcpConnectionList", required = true)
    protected TMODBUSTCPCONNECTIONLISTRMDCOMBINED tModbusTcpConnectionList;
    @XmlElement(name = "tRawUdpConnectionList", required = true)
    protected TRAWUDPCONNECTIONLISTRMDCOMBINED tRawUdpConnectionList;
    @XmlElement(name = "tRawTcpConnectionList", required = true)
    protected TRAWTCPCONNECTIONLISTRMDCOMBINED tRawTcpConnectionList;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TGLOBALCONFIGURATIONRMDCOMBINED getTGlobalConfiguration() {
        return tGlobalConfiguration;
    }

    public void setTGlobalConfiguration(TGLOBALCONFIGURATIONRMDCOMBINED value) {
        this.tGlobalConfiguration = value;
    }

    public TMODBUSTCPCONNECTIONLISTRMDCOMBINED getTModbusTcpConnectionList() {
        return tModbusTcpConnectionList;
    }

    public void setTModbusTcpConnectionList(TMODBUSTCPCONNECTIONLISTRMDCOMBINED value) {
        this.tModbusTcpConnectionList = value;
    }

    public TRAWUDPCONNECTIONLISTRMDCOMBINED getTRawUdpConnectionList() {
        return tRawUdpConnectionList;
    }

    public void setTRawUdpConnectionList(TRAWUDPCONNECTIONLISTRMDCOMBINED value) {
        this.tRawUdpConnectionList = value;
    }

    public TRAWTCPCONNECTIONLISTRMDCOMBINED getTRawTcpConnectionList() {
        return tRawTcpConnectionList;
    }

    // Replaces the whole wrapper. A reference that a caller kept to the previous wrapper's live
    // list no longer affects this structure.
    public void setTRawTcpConnectionList(TRAWTCPCONNECTIONLISTRMDCOMBINED value) {
        this.tRawTcpConnectionList = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
