/*
 * Binds one SSPTBLOCKVARCONFIGRAMVARIABLE element for JAXB through the fields: the
 * u32OffsetInInstance, u32VarSize and TDATAPROXYVARVALUE children, written in that order, plus an
 * fsst attribute.
 */
package com.dravera.ssp.xmlmodel.rpl.vc;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A variable in RAM: where it lies in its instance, its size and its initial value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "u32OffsetInInstance", "u32VarSize", "tdataproxyvarvalue"
})
public class SSPTBLOCKVARCONFIGRAMVARIABLE {

    @XmlElement(name = "u32OffsetInInstance", required = true)
    protected INT32UDC u32OffsetInInstance;
    // The element here is named u32VarSize, unlike u32VariableSize in
    // SSPTBLOCKVARCONFIGNVVARIABLE. Because the XML names differ, the two size fields cannot be
    // merged under one name.
    @XmlElement(name = "u32VarSize", required = true)
    protected INT32UDC u32VarSize;
    @XmlElement(name = "TDATAPROXYVARVALUE", required = true)
    protected StringDC tdataproxyvarvalue;
    // The attribute is marked required in the schema, but the setter accepts null, and a null
    // attribute is left out when the element is written.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT32UDC getU32OffsetInInstance() {
        return u32OffsetInInstance;
    }

    public void setU32OffsetInInstance(INT32UDC value) {
        this.u32OffsetInInstance = value;
    }

    public INT32UDC getU32VarSize() {
        return u32VarSize;
    }

    public void setU32VarSize(INT32UDC value) {
        this.u32VarSize = value;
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
