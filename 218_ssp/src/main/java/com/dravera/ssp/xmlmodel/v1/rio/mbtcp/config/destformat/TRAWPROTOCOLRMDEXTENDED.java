/*
 * Describes the raw protocol part of a connection: a communication direction, one production block
 * and one consumption block of the same TSSPPRODUCTIONCONSUMPTIONRMDBASIC type, a timeout, and the
 * fsst attribute. TRAWTCPCONNECTIONRMDCOMBINED and TRAWUDPCONNECTIONRMDCOMBINED both embed it as
 * tRawProtocol.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAWPROTOCOLRMDEXTENDED", propOrder = {
    "eCommDirection",
    "tDataProduction",
    "tDataConsumption",
    "tTimeout"
})
public class TRAWPROTOCOLRMDEXTENDED {

    @XmlElement(name = "eCommDirection", required = true)
    protected TCOMMUNICATIONDIRECTIONRMDBASIC eCommDirection;
    // Production and consumption share one type and differ only by element name, so passing a
    // block to the wrong setter goes undetected.
    @XmlElement(name = "tDataProduction", required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMDBASIC tDataProduction;
    @XmlElement(name = "tDataConsumption", required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMDBASIC tDataConsumption;
    @XmlElement(name = "tTimeout", required = true)
    protected TCOMMUNICATIONTIMEOUTRMDBASIC tTimeout;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // The getter name capitalises the E of the field eCommDirection. Binding is by field, so the
    // XML element name stays eCommDirection.
    public TCOMMUNICATIONDIRECTIONRMDBASIC getECommDirection() {
        return eCommDirection;
    }

    public void setECommDirection(TCOMMUNICATIONDIRECTIONRMDBASIC value) {
        this.eCommDirection = value;
    }

    public TSSPPRODUCTIONCONSUMPTIONRMDBASIC getTDataProduction() {
        return tDataProduction;
    }

    public void setTDataProduction(TSSPPRODUCTIONCONSUMPTIONRMDBASIC value) {
        this.tDataProduction = value;
    }

    public TSSPPRODUCTIONCONSUMPTIONRMDBASIC getTDataConsumption() {
        return tDataConsumption;
    }

    public void setTDataConsumption(TSSPPRODUCTIONCONSUMPTIONRMDBASIC value) {
        this.tDataConsumption = value;
    }

    public TCOMMUNICATIONTIMEOUTRMDBASIC getTTimeout() {
        return tTimeout;
    }

    public void setTTimeout(TCOMMUNICATIONTIMEOUTRMDBASIC value) {
        this.tTimeout = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
