/*
 * Holds register range 1 as a single consumption list plus fsst. Unlike ranges 0 and 4, it has no
 * production list field.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSREGISTERRANGE1RMDEXTENDED", propOrder = {
    "atConsumptionList"
})
public class TMODBUSREGISTERRANGE1RMDEXTENDED {

    // Null after unmarshalling a document without this element, because JAXB checks required only
    // when a schema is set on the Unmarshaller.
    @XmlElement(name = "atConsumptionList", required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED atConsumptionList;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED getAtConsumptionList() {
        return atConsumptionList;
    }

    public void setAtConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED value) {
        this.atConsumptionList = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
