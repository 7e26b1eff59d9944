/*
 * Holds register range 4 as a consumption list followed by a production list, plus fsst. It has
 * the same shape as range 0 but is its own class, and the mapping table puts it last in its
 * element order.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSREGISTERRANGE4RMDEXTENDED", propOrder = {
    "atConsumptionList",
    "atProductionList"
})
public class TMODBUSREGISTERRANGE4RMDEXTENDED {

    // Both lists use TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED, and the setters keep the passed
    // reference. One list object set on both fields is therefore shared, not copied.
    @XmlElement(name = "atConsumptionList", required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED atConsumptionList;
    @XmlElement(name = "atProductionList", required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED atProductionList;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED getAtConsumptionList() {
        return atConsumptionList;
    }

    public void setAtConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED value) {
        this.atConsumptionList = value;
    }

    public TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED getAtProductionList() {
        return atProductionList;
    }

    public void setAtProductionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED value) {
        this.atProductionList = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
