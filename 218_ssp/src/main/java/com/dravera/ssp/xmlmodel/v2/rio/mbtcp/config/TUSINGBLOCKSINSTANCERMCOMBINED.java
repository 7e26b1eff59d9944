/*
 * Describes one instance entry: a production block and a consumption block, timing values, an
 * instance id, a TBOOLEANRM flag, and an fsst attribute. Production and consumption share the
 * TSSPPRODUCTIONCONSUMPTIONRMBASIC type, so only the field, and therefore the element name, tells
 * them apart. JAXB binds all fields directly in propOrder order.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder uses the Java field name bfsRessource, while the element is written as bFSRessource.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUSINGBLOCKSINSTANCERMCOMBINED", propOrder = {
    "tDataProduction",
    "tDataConsumption",
    "tTimingValues",
    "u32InstanceId",
    "bfsRessource"
})
public class TUSINGBLOCKSINSTANCERMCOMBINED {

    // Passing the same object to both setTDataProduction and setTDataConsumption makes the two
    // elements share one instance, so an edit to it shows in both.
    @XmlElement(name = "tDataProduction", required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMBASIC tDataProduction;
    @XmlElement(name = "tDataConsumption", required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMBASIC tDataConsumption;
    // Same TCONNECTIONTIMINGVALUESRMBASIC type that the raw TCP and UDP entries use for their
    // timing element.
    @XmlElement(name = "tTimingValues", required = true)
    protected TCONNECTIONTIMINGVALUESRMBASIC tTimingValues;
    @XmlElement(name = "u32InstanceId", required = true)
    protected INT32UST u32InstanceId;
    // The explicit name keeps the XML spelling bFSRessource despite the lower-case field name.
    @XmlElement(name = "bFSRessource", required = true)
    protected TBOOLEANRM bfsRessource;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TSSPPRODUCTIONCONSUMPTIONRMBASIC getTDataProduction() {
        return tDataProduction;
    }

    public void setTDataProduction(TSSPPRODUCTIONCONSUMPTIONRMBASIC value) {
        this.tDataProduction = value;
    }

    public TSSPPRODUCTIONCONSUMPTIONRMBASIC getTDataConsumption() {
        return tDataConsumption;
    }

    public void setTDataConsumption(TSSPPRODUCTIONCONSUMPTIONRMBASIC value) {
        this.tDataConsumption = value;
    }

    public TCONNECTIONTIMINGVALUESRMBASIC getTTimingValues() {
        return tTimingValues;
    }

    public void setTTimingValues(TCONNECTIONTIMINGVALUESRMBASIC value) {
        this.tTimingValues = value;
    }

    public INT32UST getU32InstanceId() {
        return u32InstanceId;
    }

    public void setU32InstanceId(INT32UST value) {
        this.u32InstanceId = value;
    }

    // getBFSRessource and setBFSRessource read and write the bfsRessource field. JAXB does not use
    // these method names under field access.
    public TBOOLEANRM getBFSRessource() {
        return bfsRessource;
    }

    public void setBFSRessource(TBOOLEANRM value) {
        this.bfsRessource = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
