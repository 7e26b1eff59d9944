/*
 * Maps one SSPTBLOCKDESCRIPTORDATA element, an entry in the list of SSPTBLOCKPOUDATA: three
 * INT32UDC fields, four INT8UDC fields and a TBOOLDC flag, all required child elements, plus the
 * fsst attribute. The class only stores values and checks nothing against anything else. propOrder
 * fixes the written order of the eight elements, so a new field must be named there too, or JAXB
 * rejects the class when the context is built.
 */
package com.dravera.ssp.xmlmodel.rpl.pou.data;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "u32Offset",
    "u32DataSize",
    "u32Elements",
    "u8eDataType",
    "u8eStorageClass",
    "u8Location",
    "u8SymbolClass",
    "channelAonly"
})
public class SSPTBLOCKDESCRIPTORDATA {

    // The offset, size and element-count fields are independent wrappers. For example, a size of 8
    // with 4 elements is kept exactly as set, and nothing here relates the three.
    @XmlElement(name = "u32Offset", required = true)
    protected INT32UDC u32Offset;
    @XmlElement(name = "u32DataSize", required = true)
    protected INT32UDC u32DataSize;
    @XmlElement(name = "u32Elements", required = true)
    protected INT32UDC u32Elements;
    @XmlElement(name = "u8eDataType", required = true)
    protected INT8UDC u8eDataType;
    @XmlElement(name = "u8eStorageClass", required = true)
    protected INT8UDC u8eStorageClass;
    @XmlElement(name = "u8Location", required = true)
    protected INT8UDC u8Location;
    @XmlElement(name = "u8SymbolClass", required = true)
    protected INT8UDC u8SymbolClass;
    // The element name is exactly channelAonly, matching the field. It uses the same TBOOLDC
    // wrapper as bOnlineChangeAllowed in the task table, so a missing element leaves null rather
    // than false.
    @XmlElement(name = "channelAonly", required = true)
    protected TBOOLDC channelAonly;
    // Like every class in these packages, it carries a required fsst attribute held as a plain
    // String, which is null when the attribute is absent on reading.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT32UDC getU32Offset() {
        return u32Offset;
    }

    public void setU32Offset(INT32UDC value) {
        this.u32Offset = value;
    }

    public INT32UDC getU32DataSize() {
        return u32DataSize;
    }

    public void setU32DataSize(INT32UDC value) {
        this.u32DataSize = value;
    }

    public INT32UDC getU32Elements() {
        return u32Elements;
    }

    public void setU32Elements(INT32UDC value) {
        this.u32Elements = value;
    }

    public INT8UDC getU8eDataType() {
        return u8eDataType;
    }

    public void setU8eDataType(INT8UDC value) {
        this.u8eDataType = value;
    }

    public INT8UDC getU8eStorageClass() {
        return u8eStorageClass;
    }

    public void setU8eStorageClass(INT8UDC value) {
        this.u8eStorageClass = value;
    }

    public INT8UDC getU8Location() {
        return u8Location;
    }

    public void setU8Location(INT8UDC value) {
        this.u8Location = value;
    }

    public INT8UDC getU8SymbolClass() {
        return u8SymbolClass;
    }

    public void setU8SymbolClass(INT8UDC value) {
        this.u8SymbolClass = value;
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
