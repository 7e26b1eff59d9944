/*
 * Configures a raw protocol connection: a communication direction, a consumption block, a
 * production block and a timeout, written in that order under a required fsst attribute. Here
 * consumption comes before production, the reverse of the list order in
 * TMODBUSREGISTERRANGE0RMEXTENDED, so only propOrder decides the output sequence. The timeout
 * shares the TCOMMUNICATIONTIMEOUTRMBASIC type with TMODBUSPROTOCOLRMBASIC.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAWPROTOCOLRMEXTENDED", propOrder = {
    "eCommDirection",
    "tDataConsumption",
    "tDataProduction",
    "tTimeout"
})
public class TRAWPROTOCOLRMEXTENDED {

    // Both data blocks are stored whatever the direction says, and the class neither clears nor
    // checks a block the direction does not call for.
    @XmlElement(name = "eCommDirection", required = true)
    protected TCOMMUNICATIONDIRECTIONRMBASIC eCommDirection;
    // Both blocks share the type TSSPPRODUCTIONCONSUMPTIONRMBASIC, so only the element name tells
    // them apart.
    @XmlElement(name = "tDataConsumption", required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMBASIC tDataConsumption;
    @XmlElement(name = "tDataProduction", required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMBASIC tDataProduction;
    @XmlElement(name = "tTimeout", required = true)
    protected TCOMMUNICATIONTIMEOUTRMBASIC tTimeout;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TCOMMUNICATIONDIRECTIONRMBASIC getECommDirection() {
        return eCommDirection;
    }

    public void setECommDirection(TCOMMUNICATIONDIRECTIONRMBASIC value) {
        this.eCommDirection = value;
    }

    public TSSPPRODUCTIONCONSUMPTIONRMBASIC getTDataConsumption() {
        return tDataConsumption;
    }

    public void setTDataConsumption(TSSPPRODUCTIONCONSUMPTIONRMBASIC value) {
        this.tDataConsumption = value;
    }

    public TSSPPRODUCTIONCONSUMPTIONRMBASIC getTDataProduction() {
        return tDataProduction;
    }

    public void setTDataProduction(TSSPPRODUCTIONCONSUMPTIONRMBASIC value) {
        this.tDataProduction = value;
    }

    public TCOMMUNICATIONTIMEOUTRMBASIC getTTimeout() {
        return tTimeout;
    }

    public void setTTimeout(TCOMMUNICATIONTIMEOUTRMBASIC value) {
        this.tTimeout = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
