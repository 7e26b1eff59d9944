/*
 * Wraps a single Modbus mapping table in an element with a required string attribute; it is the
 * Modbus part of TGLOBALCONFIGURATIONRMCOMBINED.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSGLOBALRMCOMBINED", propOrder = {
    "tModbusMappingTable"
})
public class TMODBUSGLOBALRMCOMBINED {

    // The only child element; the table object is stored and returned by reference, so callers
    // edit it in place.
    @XmlElement(name = "tModbusMappingTable", required = true)
    protected TMODBUSMAPPINGTABLERMEXTENDED tModbusMappingTable;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TMODBUSMAPPINGTABLERMEXTENDED getTModbusMappingTable() {
        return tModbusMappingTable;
    }

    public void setTModbusMappingTable(TMODBUSMAPPINGTABLERMEXTENDED value) {
        this.tModbusMappingTable = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
