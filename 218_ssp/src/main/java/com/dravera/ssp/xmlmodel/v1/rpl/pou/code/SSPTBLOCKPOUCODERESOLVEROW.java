/*
 * Binds one resolve row: an offset into the code, an addendum, an algorithm number and a function
 * id. Each value is held in a basic-type wrapper and is null until set or unmarshalled. The
 * addendum uses INT32SDC, while the other two numbers use INT32UDC.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pou.code;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One place in the code to resolve: where it is, how the value is computed and what it refers to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "u32OffsetInCode",
    "s32Addendum",
    "u32Algorithm",
    "functionId"
})
public class SSPTBLOCKPOUCODERESOLVEROW {

    // Elements are marshalled in propOrder order: offset, addendum, algorithm, then function id.
    @XmlElement(name = "u32OffsetInCode", required = true)
    protected INT32UDC u32OffsetInCode;
    @XmlElement(name = "s32Addendum", required = true)
    protected INT32SDC s32Addendum;
    @XmlElement(name = "u32Algorithm", required = true)
    protected INT32UDC u32Algorithm;
    // The field functionId maps to the element function_id; propOrder lists the field name.
    @XmlElement(name = "function_id", required = true)
    protected SSPIDTypeDC functionId;
    // Like every other class in this model, this carries the required fsst attribute, and it stays
    // null when the attribute is absent.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT32UDC getU32OffsetInCode() {
        return u32OffsetInCode;
    }

    public void setU32OffsetInCode(INT32UDC value) {
        this.u32OffsetInCode = value;
    }

    public INT32SDC getS32Addendum() {
        return s32Addendum;
    }

    public void setS32Addendum(INT32SDC value) {
        this.s32Addendum = value;
    }

    public INT32UDC getU32Algorithm() {
        return u32Algorithm;
    }

    public void setU32Algorithm(INT32UDC value) {
        this.u32Algorithm = value;
    }

    public SSPIDTypeDC getFunctionId() {
        return functionId;
    }

    public void setFunctionId(SSPIDTypeDC value) {
        this.functionId = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
