/*
 * Wraps the Modbus mapping table as the single child of the Modbus global settings, plus fsst. It
 * sits between TGLOBALCONFIGURATIONRMDCOMBINED and TMODBUSMAPPINGTABLERMDEXTENDED in the element
 * tree and adds no data beyond the attribute.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSGLOBALRMDCOMBINED", propOrder = {
    "tModbusMappingTable"
})
public class TMODBUSGLOBALRMDCOMBINED {

    // If left null, the element is omitted when marshalled.
    @XmlElement(name = "tModbusMappingTable", required = true)
    protected TMODBUSMAPPINGTABLERMDEXTENDED tModbusMappingTable;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TMODBUSMAPPINGTABLERMDEXTENDED getTModbusMappingTable() {
        return tModbusMappingTable;
    }

    public void setTModbusMappingTable(TMODBUSMAPPINGTABLERMDEXTENDED value) {
        this.tModbusMappingTable = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
