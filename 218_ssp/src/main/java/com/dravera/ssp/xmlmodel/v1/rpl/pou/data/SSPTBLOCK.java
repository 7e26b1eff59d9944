/*
 * Binds one SSPTBLOCK element of the data document: an access id, the POU data and a chid
 * attribute. Only the content child differs from the same-named classes in the sibling packages.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pou.data;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The block of one channel: the id it is accessed by and its content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tAccessID",
    "ssptblockpoudata"
})
public class SSPTBLOCK {

    // The field tAccessID maps to the element tAccess_ID; propOrder refers to the field name.
    @XmlElement(name = "tAccess_ID", required = true)
    protected SSPIDTypeDC tAccessID;
    // Null if the element was absent on unmarshal.
    @XmlElement(name = "SSPTBLOCKPOUDATA", required = true)
    protected SSPTBLOCKPOUDATA ssptblockpoudata;
    // A primitive, so an absent chid leaves 0 and no null check is possible.
    @XmlAttribute(name = "chid", required = true)
    protected long chid;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public SSPIDTypeDC getTAccessID() {
        return tAccessID;
    }

    public void setTAccessID(SSPIDTypeDC value) {
        this.tAccessID = value;
    }

    public SSPTBLOCKPOUDATA getSSPTBLOCKPOUDATA() {
        return ssptblockpoudata;
    }

    public void setSSPTBLOCKPOUDATA(SSPTBLOCKPOUDATA value) {
        this.ssptblockpoudata = value;
    }

    public long getChid() {
        return chid;
    }

    public void setChid(long value) {
        this.chid = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
