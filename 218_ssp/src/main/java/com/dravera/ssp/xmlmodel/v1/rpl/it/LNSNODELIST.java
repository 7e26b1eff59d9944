/*
 * Wraps one level of the name tree as a list of nodes plus the fsst attribute. There is no list
 * setter, so nodes are read and added only through the live list that the getter returns.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.it;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The nodes of one level of the name tree.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "lnsnode"
})
public class LNSNODELIST {

    @XmlElement(name = "LNSNODE", required = true)
    protected List<LNSNODE> lnsnode;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public List<LNSNODE> getLNSNODE() {
        // The list is created on the first call, so the getter never returns null. Later calls
        // return the same list, and its contents are what gets marshalled.
        if (lnsnode == null) {
            lnsnode = new ArrayList<LNSNODE>();
        }
        return this.lnsnode;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
