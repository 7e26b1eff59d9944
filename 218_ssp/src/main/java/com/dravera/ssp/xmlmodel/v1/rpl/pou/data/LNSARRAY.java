/*
 * Describes an array in the name tree: a list of ranges, one per dimension, followed by an element
 * size. Ranges are added through the live list getter, and their order in the list is the order
 * written to XML.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pou.data;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The dimensions of an array and the size of one element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "lnsrange",
    "u32ElementSize"
})
public class LNSARRAY {

    @XmlElement(name = "LNSRANGE", required = true)
    protected List<LNSRANGE> lnsrange;
    @XmlElement(name = "u32ElementSize", required = true)
    protected INT32UDC u32ElementSize;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public List<LNSRANGE> getLNSRANGE() {
        // Created on the first call and then kept. A two-dimensional array is built by calling
        // this once and adding two ranges, after which a later call sees size 2.
        if (lnsrange == null) {
            lnsrange = new ArrayList<LNSRANGE>();
        }
        return this.lnsrange;
    }

    public INT32UDC getU32ElementSize() {
        return u32ElementSize;
    }

    public void setU32ElementSize(INT32UDC value) {
        this.u32ElementSize = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
