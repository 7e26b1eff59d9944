/*
 * Binds one SSPTBLOCKVARCONFIGNVVARIABLE element with five required children in propOrder plus an
 * fsst attribute. The children are an SSPIDTypeDC id, two INT32UDC values, an INT8UDC and a
 * StringDC value. JAXB reads and writes the fields directly, and the setters only store what they
 * are given.
 */
package com.dravera.ssp.xmlmodel.rpl.vc;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A non-volatile variable: its id, where its copy lies in the RAM instance, its size, storage class
 * and initial value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tnvVariableID", "u32OffsetInRAMInstance", "u32VariableSize", "u8EStorageClass",
    "tdataproxyvarvalue"
})
public class SSPTBLOCKVARCONFIGNVVARIABLE {

    // Three spellings are in play: the element is tNVVariable_ID, the field is tnvVariableID and
    // the accessors use TNVVariableID. They are independent of one another, and only the name
    // string must match documents.
    @XmlElement(name = "tNVVariable_ID", required = true)
    protected SSPIDTypeDC tnvVariableID;
    @XmlElement(name = "u32OffsetInRAMInstance", required = true)
    protected INT32UDC u32OffsetInRAMInstance;
    @XmlElement(name = "u32VariableSize", required = true)
    protected INT32UDC u32VariableSize;
    // The element is u8eStorageClass, with a lower-case e, while the field is u8EStorageClass.
    // Changing the name string would stop existing documents from binding to this field.
    @XmlElement(name = "u8eStorageClass", required = true)
    protected INT8UDC u8EStorageClass;
    // The element name is upper case, while the field and the propOrder entry use the lower-case
    // tdataproxyvarvalue; those two must agree with each other.
    @XmlElement(name = "TDATAPROXYVARVALUE", required = true)
    protected StringDC tdataproxyvarvalue;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public SSPIDTypeDC getTNVVariableID() {
        return tnvVariableID;
    }

    public void setTNVVariableID(SSPIDTypeDC value) {
        this.tnvVariableID = value;
    }

    public INT32UDC getU32OffsetInRAMInstance() {
        return u32OffsetInRAMInstance;
    }

    public void setU32OffsetInRAMInstance(INT32UDC value) {
        this.u32OffsetInRAMInstance = value;
    }

    public INT32UDC getU32VariableSize() {
        return u32VariableSize;
    }

    public void setU32VariableSize(INT32UDC value) {
        this.u32VariableSize = value;
    }

    public INT8UDC getU8EStorageClass() {
        return u8EStorageClass;
    }

    public void setU8EStorageClass(INT8UDC value) {
        this.u8EStorageClass = value;
    }

    public StringDC getTDATAPROXYVARVALUE() {
        return tdataproxyvarvalue;
    }

    public void setTDATAPROXYVARVALUE(StringDC value) {
        this.tdataproxyvarvalue = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
