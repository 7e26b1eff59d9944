/*
 * Binds one SSPTBLOCKVARCONFIGINSTANCEDATA element: a required u32InstanceNumber followed by four
 * optional repeating groups. These are RAM variables, non-volatile variables, function references
 * and global references, in that order. JAXB fills the lists through the fields when reading. Code
 * that builds a document gets each list through its getter and adds to it, since there are no list
 * setters. On output the groups follow propOrder, so every RAM variable is written before any
 * non-volatile variable, whatever order the lists were filled in.
 */
package com.dravera.ssp.xmlmodel.rpl.vc;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The variables and references of one instance.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "u32InstanceNumber", "ssptblockvarconfigramvariable", "ssptblockvarconfignvvariable",
    "ssptblockvarconfigfunctionreference", "ssptblockvarconfigglobalreference"
})
public class SSPTBLOCKVARCONFIGINSTANCEDATA {

    @XmlElement(name = "u32InstanceNumber", required = true)
    protected INT32UDC u32InstanceNumber;
    @XmlElement(name = "SSPTBLOCKVARCONFIGRAMVARIABLE")
    protected List<SSPTBLOCKVARCONFIGRAMVARIABLE> ssptblockvarconfigramvariable;
    @XmlElement(name = "SSPTBLOCKVARCONFIGNVVARIABLE")
    protected List<SSPTBLOCKVARCONFIGNVVARIABLE> ssptblockvarconfignvvariable;
    @XmlElement(name = "SSPTBLOCKVARCONFIGFUNCTIONREFERENCE")
    protected List<SSPTBLOCKVARCONFIGFUNCTIONREFERENCE> ssptblockvarconfigfunctionreference;
    @XmlElement(name = "SSPTBLOCKVARCONFIGGLOBALREFERENCE")
    protected List<SSPTBLOCKVARCONFIGGLOBALREFERENCE> ssptblockvarconfigglobalreference;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT32UDC getU32InstanceNumber() {
        return u32InstanceNumber;
    }

    public void setU32InstanceNumber(INT32UDC value) {
        this.u32InstanceNumber = value;
    }

    // Like the other three list getters, this creates its list on the first call and returns the
    // live field, so it never returns null. An empty list writes no elements of that kind.
    public List<SSPTBLOCKVARCONFIGRAMVARIABLE> getSSPTBLOCKVARCONFIGRAMVARIABLE() {
        if (ssptblockvarconfigramvariable == null) {
            ssptblockvarconfigramvariable = new ArrayList<SSPTBLOCKVARCONFIGRAMVARIABLE>();
        }
        return this.ssptblockvarconfigramvariable;
    }

    public List<SSPTBLOCKVARCONFIGNVVARIABLE> getSSPTBLOCKVARCONFIGNVVARIABLE() {
        if (ssptblockvarconfignvvariable == null) {
            ssptblockvarconfignvvariable = new ArrayList<SSPTBLOCKVARCONFIGNVVARIABLE>();
        }
        return this.ssptblockvarconfignvvariable;
    }

    public List<SSPTBLOCKVARCONFIGFUNCTIONREFERENCE> getSSPTBLOCKVARCONFIGFUNCTIONREFERENCE() {
        if (ssptblockvarconfigfunctionreference == null) {
            ssptblockvarconfigfunctionreference = new ArrayList<SSPTBLOCKVARCONFIGFUNCTIONREFERENCE>();
        }
        return this.ssptblockvarconfigfunctionreference;
    }

    // The lists are independent. Adding a reference here does not touch the variable lists, and
    // nothing in this class checks that the offsets in different lists fit together.
    public List<SSPTBLOCKVARCONFIGGLOBALREFERENCE> getSSPTBLOCKVARCONFIGGLOBALREFERENCE() {
        if (ssptblockvarconfigglobalreference == null) {
            ssptblockvarconfigglobalreference = new ArrayList<SSPTBLOCKVARCONFIGGLOBALREFERENCE>();
        }
        return this.ssptblockvarconfigglobalreference;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
