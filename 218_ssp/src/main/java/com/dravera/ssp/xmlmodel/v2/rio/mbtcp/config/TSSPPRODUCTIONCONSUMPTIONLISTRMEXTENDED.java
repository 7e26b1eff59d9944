/*
 * Holds a repeating list of TSSPPRODUCTIONCONSUMPTIONRMBASIC entries plus an fsst attribute. JAXB
 * populates the list field directly, and Java code edits it through the getter.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED", propOrder = {
    "tProductionConsumption"
})
public class TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED {

    // An empty or null list writes no tProductionConsumption elements at all, even though the
    // element is marked required.
    @XmlElement(name = "tProductionConsumption", required = true)
    protected List<TSSPPRODUCTIONCONSUMPTIONRMBASIC> tProductionConsumption;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Creates the list on first use, so callers never see null. There is no setter, so add, remove
    // or clear entries on the returned list.
    public List<TSSPPRODUCTIONCONSUMPTIONRMBASIC> getTProductionConsumption() {
        if (tProductionConsumption == null) {
            tProductionConsumption = new ArrayList<TSSPPRODUCTIONCONSUMPTIONRMBASIC>();
        }
        return this.tProductionConsumption;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
