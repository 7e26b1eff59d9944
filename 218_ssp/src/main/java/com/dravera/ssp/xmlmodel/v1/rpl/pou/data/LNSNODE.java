/*
 * Binds one node of the data name tree: a name, an offset, an array description and a child node
 * list. It recurses with LNSNODELIST, where each child list holds further nodes. A walker
 * therefore descends node, list, node until a list is absent or empty.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pou.data;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One named node of the name tree, with its offset, its array bounds if it is an array, and the
 * nodes below it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "szName",
    "u32Offset",
    "lnsarray",
    "lnsnodelist"
})
public class LNSNODE {

    @XmlElement(name = "szName", required = true)
    protected StringDC szName;
    @XmlElement(name = "u32Offset", required = true)
    protected INT32UDC u32Offset;
    // The required flag only affects a generated schema. An absent LNSARRAY element leaves this
    // null, so readers must check it before reading ranges.
    @XmlElement(name = "LNSARRAY", required = true)
    protected LNSARRAY lnsarray;
    // Written after LNSARRAY per propOrder. When absent it is null, which ends the descent at this
    // node.
    @XmlElement(name = "LNSNODELIST", required = true)
    protected LNSNODELIST lnsnodelist;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public StringDC getSzName() {
        return szName;
    }

    public void setSzName(StringDC value) {
        this.szName = value;
    }

    public INT32UDC getU32Offset() {
        return u32Offset;
    }

    public void setU32Offset(INT32UDC value) {
        this.u32Offset = value;
    }

    public LNSARRAY getLNSARRAY() {
        return lnsarray;
    }

    public void setLNSARRAY(LNSARRAY value) {
        this.lnsarray = value;
    }

    public LNSNODELIST getLNSNODELIST() {
        return lnsnodelist;
    }

    public void setLNSNODELIST(LNSNODELIST value) {
        this.lnsnodelist = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
