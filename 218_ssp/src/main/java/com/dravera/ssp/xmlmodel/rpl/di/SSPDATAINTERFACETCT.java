/*
 * Binds a data interface element that lists consumed data items, then produced data items, then
 * the fsst attribute. Neither list has a setter: the getters create them on demand, and callers
 * add entries directly to the returned lists.
 */
package com.dravera.ssp.xmlmodel.rpl.di;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The data interface of the task configuration: the data items the tasks consume and produce.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ssptblocktaskconfigtableconsumption", "ssptblocktaskconfigtableproduction"
})
public class SSPDATAINTERFACETCT {

    // The XML element name is the upper-case class name, and each list entry becomes one such
    // element in list order; all consumption entries are written before any production entry.
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLECONSUMPTION")
    protected List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> ssptblocktaskconfigtableconsumption;
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLEPRODUCTION")
    protected List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> ssptblocktaskconfigtableproduction;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> getSSPTBLOCKTASKCONFIGTABLECONSUMPTION() {
        // Returns an empty list rather than null when no consumption entries exist, and the same
        // list object on each later call.
        if (ssptblocktaskconfigtableconsumption == null) {
            ssptblocktaskconfigtableconsumption = new ArrayList<SSPTBLOCKTASKCONFIGTABLECONSUMPTION>();
        }
        return this.ssptblocktaskconfigtableconsumption;
    }

    public List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> getSSPTBLOCKTASKCONFIGTABLEPRODUCTION() {
        if (ssptblocktaskconfigtableproduction == null) {
            ssptblocktaskconfigtableproduction = new ArrayList<SSPTBLOCKTASKCONFIGTABLEPRODUCTION>();
        }
        return this.ssptblocktaskconfigtableproduction;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
