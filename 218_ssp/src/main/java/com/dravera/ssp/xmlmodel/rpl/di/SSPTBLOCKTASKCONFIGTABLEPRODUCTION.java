/*
 * Binds one produced data item: a tDataItem_ID child element typed SSPProductionDC, plus the fsst
 * attribute. These entries fill the production list of SSPDATAINTERFACETCT.
 */
package com.dravera.ssp.xmlmodel.rpl.di;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A data item a task produces.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tDataItemID"
})
public class SSPTBLOCKTASKCONFIGTABLEPRODUCTION {

    // Same element name as in the consumption entry, but typed SSPProductionDC; the explicit name
    // keeps the underscore the field lacks.
    @XmlElement(name = "tDataItem_ID", required = true)
    protected SSPProductionDC tDataItemID;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public SSPProductionDC getTDataItemID() {
        return tDataItemID;
    }

    // Stores the reference without copying it or checking for null.
    public void setTDataItemID(SSPProductionDC value) {
        this.tDataItemID = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
