/*
 * Wraps a repeating tProductionConsumption sequence of TSSPPRODUCTIONCONSUMPTIONRMDBASIC entries,
 * together with the fsst attribute. TMODBUSREGISTERRANGERMDBASIC holds one of these as its
 * atConsumptionList.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED", propOrder = {
    "tProductionConsumption"
})
public class TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED {

    @XmlElement(name = "tProductionConsumption", required = true)
    protected List<TSSPPRODUCTIONCONSUMPTIONRMDBASIC> tProductionConsumption;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Returns the live list, creating it empty on the first call. Entries are added in place and
    // marshalled in list order, so their order in the list is their order in the XML.
    public List<TSSPPRODUCTIONCONSUMPTIONRMDBASIC> getTProductionConsumption() {
        if (tProductionConsumption == null) {
            tProductionConsumption = new ArrayList<TSSPPRODUCTIONCONSUMPTIONRMDBASIC>();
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
