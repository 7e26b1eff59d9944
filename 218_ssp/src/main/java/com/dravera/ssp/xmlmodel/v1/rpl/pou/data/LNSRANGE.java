/*
 * Binds the two bounds of one array dimension as wrapper values, plus the fsst attribute; the
 * lower bound is written before the upper bound.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pou.data;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32SDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The bounds of one array dimension.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "s32LowerBound",
    "s32UpperBound"
})
public class LNSRANGE {

    // The bounds are stored as given, each on its own. A range such as 0 to 9 takes two setter
    // calls, one per bound, and a bound that is never set stays null.
    @XmlElement(name = "s32LowerBound", required = true)
    protected INT32SDC s32LowerBound;
    @XmlElement(name = "s32UpperBound", required = true)
    protected INT32SDC s32UpperBound;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT32SDC getS32LowerBound() {
        return s32LowerBound;
    }

    public void setS32LowerBound(INT32SDC value) {
        this.s32LowerBound = value;
    }

    public INT32SDC getS32UpperBound() {
        return s32UpperBound;
    }

    public void setS32UpperBound(INT32SDC value) {
        this.s32UpperBound = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
