/*
 * Binds the code of one POU: a type code, a CRC, a stack usage figure, the code bytes in a proxy
 * element, and the resolve rows that follow. The scalar values are wrapper types with plain
 * getters and setters, while the rows are reached only through the lazily created live list. JAXB
 * writes the five elements in propOrder order.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pou.code;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The code of one POU and the places in it that are resolved when it is loaded.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "u16epouCodeType",
    "pouTypeCrc",
    "pouStackUsage",
    "tdataproxycode",
    "ssptblockpoucoderesolverow"
})
public class SSPTBLOCKPOUCODE {

    // The field u16epouCodeType maps to the element u16ePOUCodeType and to the accessor
    // getU16EPOUCodeType. propOrder uses the field name, not the element name.
    @XmlElement(name = "u16ePOUCodeType", required = true)
    protected INT16UDC u16epouCodeType;
    @XmlElement(name = "POUTypeCrc", required = true)
    protected INT32UDC pouTypeCrc;
    @XmlElement(name = "POUStackUsage", required = true)
    protected INT32UDC pouStackUsage;
    @XmlElement(name = "TDATAPROXYCODE", required = true)
    protected TDATAPROXYCODE tdataproxycode;
    // The rows come after the code in the XML. An empty list writes no row elements.
    @XmlElement(name = "SSPTBLOCKPOUCODERESOLVEROW", required = true)
    protected List<SSPTBLOCKPOUCODERESOLVEROW> ssptblockpoucoderesolverow;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT16UDC getU16EPOUCodeType() {
        return u16epouCodeType;
    }

    public void setU16EPOUCodeType(INT16UDC value) {
        this.u16epouCodeType = value;
    }

    public INT32UDC getPOUTypeCrc() {
        return pouTypeCrc;
    }

    public void setPOUTypeCrc(INT32UDC value) {
        this.pouTypeCrc = value;
    }

    public INT32UDC getPOUStackUsage() {
        return pouStackUsage;
    }

    public void setPOUStackUsage(INT32UDC value) {
        this.pouStackUsage = value;
    }

    public TDATAPROXYCODE getTDATAPROXYCODE() {
        return tdataproxycode;
    }

    public void setTDATAPROXYCODE(TDATAPROXYCODE value) {
        this.tdataproxycode = value;
    }

    public List<SSPTBLOCKPOUCODERESOLVEROW> getSSPTBLOCKPOUCODERESOLVEROW() {
        // Lazy creation keeps the getter non-null, so callers append rows directly to the returned
        // list.
        if (ssptblockpoucoderesolverow == null) {
            ssptblockpoucoderesolverow = new ArrayList<SSPTBLOCKPOUCODERESOLVEROW>();
        }
        return this.ssptblockpoucoderesolverow;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
