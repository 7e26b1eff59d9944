/*
 * Maps one SSPTBLOCKTASKCONFIGTABLECONSUMPTION element, an entry in a task row's consumption list,
 * to two INT32UDC values and the fsst attribute. It has the same element names, order and types as
 * SSPTBLOCKTASKCONFIGTABLEPRODUCTION. The two are kept as separate classes, so an entry of one
 * cannot go into the other's list.
 */
package com.dravera.ssp.xmlmodel.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Where the data a task consumes lies in the IO area.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "u32OffsetOfDataPointerInIOArea",
    "u32LengthOfDataInIOArea"
})
public class SSPTBLOCKTASKCONFIGTABLECONSUMPTION {

    // Both elements are required and are written offset first, then length, as propOrder fixes;
    // either is null if absent when read.
    @XmlElement(name = "u32OffsetOfDataPointerInIOArea", required = true)
    protected INT32UDC u32OffsetOfDataPointerInIOArea;
    @XmlElement(name = "u32LengthOfDataInIOArea", required = true)
    protected INT32UDC u32LengthOfDataInIOArea;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT32UDC getU32OffsetOfDataPointerInIOArea() {
        return u32OffsetOfDataPointerInIOArea;
    }

    public void setU32OffsetOfDataPointerInIOArea(INT32UDC value) {
        this.u32OffsetOfDataPointerInIOArea = value;
    }

    public INT32UDC getU32LengthOfDataInIOArea() {
        return u32LengthOfDataInIOArea;
    }

    public void setU32LengthOfDataInIOArea(INT32UDC value) {
        this.u32LengthOfDataInIOArea = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
