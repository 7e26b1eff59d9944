/*
 * Binds one SSPTBLOCKTASKCONFIGTABLEINTERRUPT element: four child elements written in the fixed
 * order u16eSingleType, u16eSingleEdgeType, u32OffsetByte, u32OffsetBit, plus the fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The input that starts an interrupt task and the edge it reacts to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "u16eSingleType",
    "u16eSingleEdgeType",
    "u32OffsetByte",
    "u32OffsetBit"
})
public class SSPTBLOCKTASKCONFIGTABLEINTERRUPT {

    // The field is u16eSingleType but the accessors are getU16ESingleType and setU16ESingleType;
    // JAXB binds the field, so renaming the accessors does not change the XML.
    @XmlElement(name = "u16eSingleType", required = true)
    protected INT16UDC u16eSingleType;
    @XmlElement(name = "u16eSingleEdgeType", required = true)
    protected INT16UDC u16eSingleEdgeType;
    // Byte offset and bit offset are kept as two separate values; this class neither combines them
    // nor checks their ranges.
    @XmlElement(name = "u32OffsetByte", required = true)
    protected INT32UDC u32OffsetByte;
    @XmlElement(name = "u32OffsetBit", required = true)
    protected INT32UDC u32OffsetBit;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT16UDC getU16ESingleType() {
        return u16eSingleType;
    }

    public void setU16ESingleType(INT16UDC value) {
        this.u16eSingleType = value;
    }

    public INT16UDC getU16ESingleEdgeType() {
        return u16eSingleEdgeType;
    }

    public void setU16ESingleEdgeType(INT16UDC value) {
        this.u16eSingleEdgeType = value;
    }

    public INT32UDC getU32OffsetByte() {
        return u32OffsetByte;
    }

    public void setU32OffsetByte(INT32UDC value) {
        this.u32OffsetByte = value;
    }

    public INT32UDC getU32OffsetBit() {
        return u32OffsetBit;
    }

    // Like every setter here, stores the reference unchecked; null drops the element on
    // marshalling.
    public void setU32OffsetBit(INT32UDC value) {
        this.u32OffsetBit = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
