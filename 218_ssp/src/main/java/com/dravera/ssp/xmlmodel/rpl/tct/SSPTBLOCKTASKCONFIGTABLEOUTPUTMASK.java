/*
 * Maps one SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK element, held singly by each task row. Its only
 * child, TDATAPROXYOUTPUTMASK, is bound straight to a HexBinaryDC field rather than to a class of
 * its own.
 */
package com.dravera.ssp.xmlmodel.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The mask of the outputs a task writes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tdataproxyoutputmask"
})
public class SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK {

    // A missing TDATAPROXYOUTPUTMASK element leaves this field null after reading, and the getter
    // returns that null as it is.
    @XmlElement(name = "TDATAPROXYOUTPUTMASK", required = true)
    protected HexBinaryDC tdataproxyoutputmask;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public HexBinaryDC getTDATAPROXYOUTPUTMASK() {
        return tdataproxyoutputmask;
    }

    public void setTDATAPROXYOUTPUTMASK(HexBinaryDC value) {
        this.tdataproxyoutputmask = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
