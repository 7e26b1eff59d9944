/*
 * Root of the data broker configuration tree: marshalling an instance writes an SSPCMDBCONFIG
 * element. Its children always come in the order ENTITYDATABLOCKS, ProductionList,
 * ConsumptionList, CONSUMPTIONPRODUCTIONDEPENENCYLIST, CONSUMPTIONMAPPINGLIST, as propOrder fixes.
 * Only the entity data blocks repeat; the other four are single child objects that are set through
 * setters.
 */
package com.dravera.ssp.xmlmodel.v1.com.config.db;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Content of a data broker configuration document: the referenced dataflow blocks, the productions
 * and consumptions, and how they depend on and map to each other.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "entitydatablocks",
    "productionList",
    "consumptionList",
    "consumptionproductiondepenencylist",
    "consumptionmappinglist"
})
@XmlRootElement(name = "SSPCMDBCONFIG")
public class SSPCMDBCONFIG {

    // Zero or more ENTITYDATABLOCKS elements, each bound to one SSPDocRefContentDC. With no
    // setter, the list returned by getENTITYDATABLOCKS is the only way to fill it.
    @XmlElement(name = "ENTITYDATABLOCKS", required = true)
    protected List<SSPDocRefContentDC> entitydatablocks;
    @XmlElement(name = "ProductionList", required = true)
    protected SSPProductionListDC productionList;
    @XmlElement(name = "ConsumptionList", required = true)
    protected SSPConsumptionListDC consumptionList;
    // Holds the consumption to production pairs, and stays null until it is set or read from
    // input.
    @XmlElement(name = "CONSUMPTIONPRODUCTIONDEPENENCYLIST", required = true)
    protected CONSUMPTIONPRODUCTIONDEPENENCYLIST consumptionproductiondepenencylist;
    @XmlElement(name = "CONSUMPTIONMAPPINGLIST", required = true)
    protected CONSUMPTIONMAPPINGLIST consumptionmappinglist;
    // required shapes the schema and the marshalled output. Unmarshalling without a schema set
    // does not enforce it, so a missing attribute leaves fsst null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Creates the list lazily, so callers never get null even when the document had no
    // ENTITYDATABLOCKS element. The returned list is the field itself.
    public List<SSPDocRefContentDC> getENTITYDATABLOCKS() {
        if (entitydatablocks == null) {
            entitydatablocks = new ArrayList<SSPDocRefContentDC>();
        }
        return this.entitydatablocks;
    }

    public SSPProductionListDC getProductionList() {
        return productionList;
    }

    public void setProductionList(SSPProductionListDC value) {
        this.productionList = value;
    }

    public SSPConsumptionListDC getConsumptionList() {
        return consumptionList;
    }

    public void setConsumptionList(SSPConsumptionListDC value) {
        this.consumptionList = value;
    }

    public CONSUMPTIONPRODUCTIONDEPENENCYLIST getCONSUMPTIONPRODUCTIONDEPENENCYLIST() {
        return consumptionproductiondepenencylist;
    }

    public void setCONSUMPTIONPRODUCTIONDEPENENCYLIST(CONSUMPTIONPRODUCTIONDEPENENCYLIST value) {
        this.consumptionproductiondepenencylist = value;
    }

    public CONSUMPTIONMAPPINGLIST getCONSUMPTIONMAPPINGLIST() {
        return consumptionmappinglist;
    }

    public void setCONSUMPTIONMAPPINGLIST(CONSUMPTIONMAPPINGLIST value) {
        this.consumptionmappinglist = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
