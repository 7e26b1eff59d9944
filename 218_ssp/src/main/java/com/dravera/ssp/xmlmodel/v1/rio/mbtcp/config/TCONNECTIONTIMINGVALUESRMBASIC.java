/*
 * Pairs a cycle offset and a cycle multiplier, both INT32UST objects, under one element with a
 * required string attribute, with the elements in propOrder order.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCONNECTIONTIMINGVALUESRMBASIC", propOrder = {
    "u32CycleOffset",
    "u32CycleMultiplier"
})
public class TCONNECTIONTIMINGVALUESRMBASIC {

    // Both fields are objects, so an unset value is null rather than 0; this class does not check
    // how the offset relates to the multiplier.
    @XmlElement(name = "u32CycleOffset", required = true)
    protected INT32UST u32CycleOffset;
    @XmlElement(name = "u32CycleMultiplier", required = true)
    protected INT32UST u32CycleMultiplier;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT32UST getU32CycleOffset() {
        return u32CycleOffset;
    }

    public void setU32CycleOffset(INT32UST value) {
        this.u32CycleOffset = value;
    }

    public INT32UST getU32CycleMultiplier() {
        return u32CycleMultiplier;
    }

    // Stores the reference it is given, without copying or validation.
    public void setU32CycleMultiplier(INT32UST value) {
        this.u32CycleMultiplier = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
