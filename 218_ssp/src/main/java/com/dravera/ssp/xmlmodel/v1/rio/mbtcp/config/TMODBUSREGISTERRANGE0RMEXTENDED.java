/*
 * Groups a production list and a consumption list for register range 0 of the mapping table, bound
 * by JAXB to the TMODBUSREGISTERRANGE0RMEXTENDED element with its required fsst attribute. Both
 * lists share one type, so entries in either are TSSPPRODUCTIONCONSUMPTIONRMBASIC records reached
 * through getTProductionConsumption.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSREGISTERRANGE0RMEXTENDED", propOrder = {
    "atProductionList",
    "atConsumptionList"
})
public class TMODBUSREGISTERRANGE0RMEXTENDED {

    // Production comes before consumption on output, as propOrder fixes. The two fields hold
    // separate list objects, and setting one never touches the other.
    @XmlElement(name = "atProductionList", required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED atProductionList;
    @XmlElement(name = "atConsumptionList", required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED atConsumptionList;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED getAtProductionList() {
        return atProductionList;
    }

    public void setAtProductionList(TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED value) {
        this.atProductionList = value;
    }

    public TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED getAtConsumptionList() {
        return atConsumptionList;
    }

    public void setAtConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED value) {
        this.atConsumptionList = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
