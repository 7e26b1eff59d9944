/*
 * Binds the instance table of a block as an ordered list of row elements plus the fsst attribute,
 * with the rows reached through a lazily created live list.
 */
package com.dravera.ssp.xmlmodel.rpl.it;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The instance table: one row per program or function block instance.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ssptblockinstancetablerow"
})
public class SSPTBLOCKINSTANCETABLE {

    // Each row becomes one SSPTBLOCKINSTANCETABLEROW element written in list order, so the order
    // of the list is the order in the document.
    @XmlElement(name = "SSPTBLOCKINSTANCETABLEROW", required = true)
    protected List<SSPTBLOCKINSTANCETABLEROW> ssptblockinstancetablerow;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public List<SSPTBLOCKINSTANCETABLEROW> getSSPTBLOCKINSTANCETABLEROW() {
        if (ssptblockinstancetablerow == null) {
            ssptblockinstancetablerow = new ArrayList<SSPTBLOCKINSTANCETABLEROW>();
        }
        return this.ssptblockinstancetablerow;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
