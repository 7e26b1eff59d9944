/*
 * Root JAXB class for an SSPTBLOCKCONTAINER document: a repeated SSPTBLOCK child list plus the
 * fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.tct;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Content of the document: one block per channel.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ssptblock"
})
@XmlRootElement(name = "SSPTBLOCKCONTAINER")
public class SSPTBLOCKCONTAINER {

    // Each list entry is written as its own SSPTBLOCK element, in list order.
    @XmlElement(name = "SSPTBLOCK", required = true)
    protected List<SSPTBLOCK> ssptblock;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Returns the live list and creates it on first call; there is no setter, so blocks are added
    // through this list, and JAXB fills the field directly on reading.
    public List<SSPTBLOCK> getSSPTBLOCK() {
        if (ssptblock == null) {
            ssptblock = new ArrayList<SSPTBLOCK>();
        }
        return this.ssptblock;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
