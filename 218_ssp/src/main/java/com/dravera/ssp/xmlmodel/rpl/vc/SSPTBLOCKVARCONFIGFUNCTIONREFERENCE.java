/*
 * Binds one SSPTBLOCKVARCONFIGFUNCTIONREFERENCE element: six required children (five typed
 * INT32UDC and one SSPIDTypeDC) plus an fsst attribute. JAXB reads and writes the fields directly.
 * On output, propOrder fixes the child order as offset in instance, instance number, code index,
 * init data access id, init data offset, then init data size. The class only carries these values;
 * nothing in it relates one to another.
 */
package com.dravera.ssp.xmlmodel.rpl.vc;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A reference from a variable of an instance to a function instance: its place, the instance, its
 * code and its initial data.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "u32OffsetInInstance", "u32InstanceNumber", "u32CodeIndex", "tInitDataAccessID",
    "u32InitDataOffset", "u32InitDataSize"
})
public class SSPTBLOCKVARCONFIGFUNCTIONREFERENCE {

    // Field names must match the strings in propOrder exactly, or JAXB rejects the class when it
    // builds its context.
    @XmlElement(name = "u32OffsetInInstance", required = true)
    protected INT32UDC u32OffsetInInstance;
    @XmlElement(name = "u32InstanceNumber", required = true)
    protected INT32UDC u32InstanceNumber;
    @XmlElement(name = "u32CodeIndex", required = true)
    protected INT32UDC u32CodeIndex;
    // The element name keeps an underscore, tInitDataAccess_ID, that the Java field drops. The
    // field may be renamed, but the name string must stay as it is to match documents.
    @XmlElement(name = "tInitDataAccess_ID", required = true)
    protected SSPIDTypeDC tInitDataAccessID;
    @XmlElement(name = "u32InitDataOffset", required = true)
    protected INT32UDC u32InitDataOffset;
    @XmlElement(name = "u32InitDataSize", required = true)
    protected INT32UDC u32InitDataSize;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT32UDC getU32OffsetInInstance() {
        return u32OffsetInInstance;
    }

    public void setU32OffsetInInstance(INT32UDC value) {
        this.u32OffsetInInstance = value;
    }

    public INT32UDC getU32InstanceNumber() {
        return u32InstanceNumber;
    }

    public void setU32InstanceNumber(INT32UDC value) {
        this.u32InstanceNumber = value;
    }

    public INT32UDC getU32CodeIndex() {
        return u32CodeIndex;
    }

    public void setU32CodeIndex(INT32UDC value) {
        this.u32CodeIndex = value;
    }

    public SSPIDTypeDC getTInitDataAccessID() {
        return tInitDataAccessID;
    }

    public void setTInitDataAccessID(SSPIDTypeDC value) {
        this.tInitDataAccessID = value;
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

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
