/*
 * Combines the system-wide and the Modbus-wide global settings into one element, written as
 * tSystemGlobal before tModbusGlobal. TMODBUSGLOBALRMDCOMBINED in turn leads down to the Modbus
 * mapping table, so this type is the path to the register ranges.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TGLOBALCONFIGURATIONRMDCOMBINED", propOrder = {
    "tSystemGlobal",
    "tModbusGlobal"
})
public class TGLOBALCONFIGURATIONRMDCOMBINED {

    // TSYSTEMGLOBALRMDCOMBINED is a separate type from TSYSTEMGLOBALRMCOMBINED in the config
    // package, and the two are not interchangeable.
    @XmlElement(name = "tSystemGlobal", required = true)
    protected TSYSTEMGLOBALRMDCOMBINED tSystemGlobal;
    @XmlElement(name = "tModbusGlobal", required = true)
    protected TMODBUSGLOBALRMDCOMBINED tModbusGlobal;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TSYSTEMGLOBALRMDCOMBINED getTSystemGlobal() {
        return tSystemGlobal;
    }

    public void setTSystemGlobal(TSYSTEMGLOBALRMDCOMBINED value) {
        this.tSystemGlobal = value;
    }

    public TMODBUSGLOBALRMDCOMBINED getTModbusGlobal() {
        return tModbusGlobal;
    }

    public void setTModbusGlobal(TMODBUSGLOBALRMDCOMBINED value) {
        this.tModbusGlobal = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
