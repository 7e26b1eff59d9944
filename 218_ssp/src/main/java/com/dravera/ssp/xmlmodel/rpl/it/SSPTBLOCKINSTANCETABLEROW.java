/*
 * Binds one row of an instance table: six values held in INT32UDC and a channelAonly flag,
 * followed by the fsst attribute. JAXB writes the seven child elements in the fixed propOrder
 * sequence and fills the fields directly when reading. Each value is an independent reference and
 * the class relates none of them, so any link between a parent instance number and an offset must
 * be checked by the caller.
 */
package com.dravera.ssp.xmlmodel.rpl.it;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The explicit element names equal the field names, so they change nothing today but keep the XML
 * names fixed if a field is renamed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "u32InstanceNumber",
    "u32ParentInstanceNumber",
    "u32OffsetInParentInstance",
    "u32CodeIndex",
    "u32InitDataOffset",
    "u32InitDataSize",
    "channelAonly"
})
public class SSPTBLOCKINSTANCETABLEROW {

    @XmlElement(name = "u32InstanceNumber", required = true)
    protected INT32UDC u32InstanceNumber;
    @XmlElement(name = "u32ParentInstanceNumber", required = true)
    protected INT32UDC u32ParentInstanceNumber;
    @XmlElement(name = "u32OffsetInParentInstance", required = true)
    protected INT32UDC u32OffsetInParentInstance;
    @XmlElement(name = "u32CodeIndex", required = true)
    protected INT32UDC u32CodeIndex;
    // The init data offset and size are separate fields; no bound such as offset plus size is
    // computed or checked here.
    @XmlElement(name = "u32InitDataOffset", required = true)
    protected INT32UDC u32InitDataOffset;
    @XmlElement(name = "u32InitDataSize", required = true)
    protected INT32UDC u32InitDataSize;
    // Stored as TBOOLDC, like the other flags in this model, and written last in the row.
    @XmlElement(name = "channelAonly", required = true)
    protected TBOOLDC channelAonly;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT32UDC getU32InstanceNumber() {
        return u32InstanceNumber;
    }

    public void setU32InstanceNumber(INT32UDC value) {
        this.u32InstanceNumber = value;
    }

    public INT32UDC getU32ParentInstanceNumber() {
        return u32ParentInstanceNumber;
    }

    public void setU32ParentInstanceNumber(INT32UDC value) {
        this.u32ParentInstanceNumber = value;
    }

    public INT32UDC getU32OffsetInParentInstance() {
        return u32OffsetInParentInstance;
    }

    public void setU32OffsetInParentInstance(INT32UDC value) {
        this.u32OffsetInParentInstance = value;
    }

    public INT32UDC getU32CodeIndex() {
        return u32CodeIndex;
    }

    public void setU32CodeIndex(INT32UDC value) {
        this.u32CodeIndex = value;
    }

    public INT32UDC getU32InitDataOffset() {
        return u32InitDataOffset;
    }

    public void setU32InitDataOffset(INT32UDC value) {
        this.u32InitDataOffset = value;
    }

    public INT32UDC getU32InitDataSize() {
        return u32InitDataSize;
    }

    public void setU32InitDataSize(INT32UDC value) {
        this.u32InitDataSize = value;
    }

    public TBOOLDC getChannelAonly() {
        return channelAonly;
    }

    public void setChannelAonly(TBOOLDC value) {
        this.channelAonly = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
