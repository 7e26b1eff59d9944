/*
 * Wraps the data bytes of one POU as a single data element of type HexBinaryDC, plus the fsst
 * attribute. Within the POU data it sits between the descriptors and the name lookup.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pou.data;

import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "data"
})
public class TDATAPROXYDATA {

    // Null until set or unmarshalled; the required flag only marks it for a generated schema.
    @XmlElement(name = "data", required = true)
    protected HexBinaryDC data;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public HexBinaryDC getData() {
        return data;
    }

    public void setData(HexBinaryDC value) {
        this.data = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
