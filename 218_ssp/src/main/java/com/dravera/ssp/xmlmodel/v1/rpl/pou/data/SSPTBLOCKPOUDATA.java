/*
 * Binds the data of one POU: a list of descriptors, then the proxy holding the data bytes, then
 * the name lookup, in that element order. Descriptors go through the lazily created live list. The
 * other two are single children that stay null until set or unmarshalled.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pou.data;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The data of one POU: a descriptor per variable, the initial data and the name lookup.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ssptblockdescriptordata",
    "tdataproxydata",
    "lnslookup"
})
public class SSPTBLOCKPOUDATA {

    @XmlElement(name = "SSPTBLOCKDESCRIPTORDATA", required = true)
    protected List<SSPTBLOCKDESCRIPTORDATA> ssptblockdescriptordata;
    @XmlElement(name = "TDATAPROXYDATA", required = true)
    protected TDATAPROXYDATA tdataproxydata;
    @XmlElement(name = "LNSLOOKUP", required = true)
    protected LNSLOOKUP lnslookup;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public List<SSPTBLOCKDESCRIPTORDATA> getSSPTBLOCKDESCRIPTORDATA() {
        // The first call creates the list. For example, after adding three descriptors, a later
        // call returns the same list with size 3, and those three are marshalled before
        // TDATAPROXYDATA.
        if (ssptblockdescriptordata == null) {
            ssptblockdescriptordata = new ArrayList<SSPTBLOCKDESCRIPTORDATA>();
        }
        return this.ssptblockdescriptordata;
    }

    public TDATAPROXYDATA getTDATAPROXYDATA() {
        return tdataproxydata;
    }

    public void setTDATAPROXYDATA(TDATAPROXYDATA value) {
        this.tdataproxydata = value;
    }

    public LNSLOOKUP getLNSLOOKUP() {
        return lnslookup;
    }

    public void setLNSLOOKUP(LNSLOOKUP value) {
        this.lnslookup = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
