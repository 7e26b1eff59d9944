/*
 * Holds two INT32UDC child elements, u32CycleMultiplier then u32CycleOffset, plus the fsst
 * attribute. The two numbers are independent fields, and this class enforces no rule linking them.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCONNECTIONTIMINGVALUESRMDBASIC", propOrder = {
    "u32CycleMultiplier",
    "u32CycleOffset"
})
public class TCONNECTIONTIMINGVALUESRMDBASIC {

    // Stored as INT32UDC objects, not Java ints, so an absent element leaves null instead of 0.
    @XmlElement(name = "u32CycleMultiplier", required = true)
    protected INT32UDC u32CycleMultiplier;
    @XmlElement(name = "u32CycleOffset", required = true)
    protected INT32UDC u32CycleOffset;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT32UDC getU32CycleMultiplier() {
        return u32CycleMultiplier;
    }

    public void setU32CycleMultiplier(INT32UDC value) {
        this.u32CycleMultiplier = value;
    }

    public INT32UDC getU32CycleOffset() {
        return u32CycleOffset;
    }

    public void setU32CycleOffset(INT32UDC value) {
        this.u32CycleOffset = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
