/*
 * Binds one consumed data item: a tDataItem_ID child element typed SSPConsumptionDC, plus the fsst
 * attribute. These entries fill the consumption list of SSPDATAINTERFACETCT.
 */
package com.dravera.ssp.xmlmodel.rpl.di;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A data item a task consumes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tDataItemID"
})
public class SSPTBLOCKTASKCONFIGTABLECONSUMPTION {

    // The explicit name restores the underscore in tDataItem_ID that the Java field drops.
    @XmlElement(name = "tDataItem_ID", required = true)
    protected SSPConsumptionDC tDataItemID;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public SSPConsumptionDC getTDataItemID() {
        return tDataItemID;
    }

    // Stores the reference without copying it or checking for null.
    public void setTDataItemID(SSPConsumptionDC value) {
        this.tDataItemID = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
