/*
 * Wraps one tModbusTcpUdpConfiguration element in a root element named RIO_MBTCP_CONFIG_CONTENT,
 * with a required fsst attribute, so JAXB can read or write this document directly.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The schema type name RIOMBTCPCONFIGCONTENT differs from the root tag RIO_MBTCP_CONFIG_CONTENT;
 * input must use the tag, not the type name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RIOMBTCPCONFIGCONTENT", propOrder = {
    "tModbusTcpUdpConfiguration"
})
@XmlRootElement(name = "RIO_MBTCP_CONFIG_CONTENT")
public class RIOMBTCPCONFIGCONTENT {

    // Null until set, and marshalling then omits the element.
    @XmlElement(name = "tModbusTcpUdpConfiguration", required = true)
    protected TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL tModbusTcpUdpConfiguration;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL getTModbusTcpUdpConfiguration() {
        return tModbusTcpUdpConfiguration;
    }

    public void setTModbusTcpUdpConfiguration(TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL value) {
        this.tModbusTcpUdpConfiguration = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
