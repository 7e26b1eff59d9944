/*
 * Combines a system-wide part and a Modbus-wide part into one element with a required string
 * attribute. tSystemGlobal is always written before tModbusGlobal, as fixed by propOrder.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TGLOBALCONFIGURATIONRMCOMBINED", propOrder = {
    "tSystemGlobal",
    "tModbusGlobal"
})
public class TGLOBALCONFIGURATIONRMCOMBINED {

    @XmlElement(name = "tSystemGlobal", required = true)
    protected TSYSTEMGLOBALRMCOMBINED tSystemGlobal;
    // The Modbus part reaches the mapping table through TMODBUSGLOBALRMCOMBINED; an unset field is
    // null and is left out when marshalling.
    @XmlElement(name = "tModbusGlobal", required = true)
    protected TMODBUSGLOBALRMCOMBINED tModbusGlobal;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TSYSTEMGLOBALRMCOMBINED getTSystemGlobal() {
        return tSystemGlobal;
    }

    // Replaces the whole system part by reference.
    public void setTSystemGlobal(TSYSTEMGLOBALRMCOMBINED value) {
        this.tSystemGlobal = value;
    }

    public TMODBUSGLOBALRMCOMBINED getTModbusGlobal() {
        return tModbusGlobal;
    }

    public void setTModbusGlobal(TMODBUSGLOBALRMCOMBINED value) {
        this.tModbusGlobal = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
