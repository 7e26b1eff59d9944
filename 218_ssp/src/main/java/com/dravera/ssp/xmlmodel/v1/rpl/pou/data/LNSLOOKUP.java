/*
 * Entry point of the data document's name tree. It wraps the top-level node list, from which
 * LNSNODE and LNSNODELIST recurse.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pou.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Entry point for looking up a variable by name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "lnsnodelist"
})
public class LNSLOOKUP {

    // Null when absent. Unlike the list classes, this holder has no lazy default, so a lookup must
    // check it first.
    @XmlElement(name = "LNSNODELIST", required = true)
    protected LNSNODELIST lnsnodelist;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public LNSNODELIST getLNSNODELIST() {
        return lnsnodelist;
    }

    public void setLNSNODELIST(LNSNODELIST value) {
        this.lnsnodelist = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
