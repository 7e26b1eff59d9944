/*
 * Holds one node of a name tree as JAXB binds it: a name, an offset and a list of child nodes.
 * Each node in that list is again of this type, so the tree recurses through this class and the
 * list class beside it. JAXB reads and writes the fields directly and emits the elements in
 * propOrder order.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.it;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One named node of the name tree, with its offset and the nodes below it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "szName",
    "u32Offset",
    "lnsnodelist"
})
public class LNSNODE {

    @XmlElement(name = "szName", required = true)
    protected StringDC szName;
    @XmlElement(name = "u32Offset", required = true)
    protected INT32UDC u32Offset;
    // The child level of the tree. It is null when the element was absent on unmarshal, so code
    // that walks the tree must check it before descending.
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
