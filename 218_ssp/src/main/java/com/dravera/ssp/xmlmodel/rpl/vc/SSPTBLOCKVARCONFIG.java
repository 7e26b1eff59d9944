/*
 * Groups any number of SSPTBLOCKVARCONFIGINSTANCEDATA elements under one SSPTBLOCKVARCONFIG
 * element that carries a required fsst attribute. JAXB reads and writes it through the fields.
 */
package com.dravera.ssp.xmlmodel.rpl.vc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The variable configuration: the variables and references of each instance.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ssptblockvarconfiginstancedata"
})
public class SSPTBLOCKVARCONFIG {

    @XmlElement(name = "SSPTBLOCKVARCONFIGINSTANCEDATA")
    protected List<SSPTBLOCKVARCONFIGINSTANCEDATA> ssptblockvarconfiginstancedata;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Returns the live list, creating it empty on the first call. The element is optional, so an
    // empty list writes no children and reads back as empty again.
    public List<SSPTBLOCKVARCONFIGINSTANCEDATA> getSSPTBLOCKVARCONFIGINSTANCEDATA() {
        if (ssptblockvarconfiginstancedata == null) {
            ssptblockvarconfiginstancedata = new ArrayList<SSPTBLOCKVARCONFIGINSTANCEDATA>();
        }
        return this.ssptblockvarconfiginstancedata;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
