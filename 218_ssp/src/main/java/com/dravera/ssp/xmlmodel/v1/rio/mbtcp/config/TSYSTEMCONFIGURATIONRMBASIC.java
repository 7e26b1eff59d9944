/*
 * Binds the system configuration as one element holding a base cycle time, stored as an INT32UST
 * object, and the required fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSYSTEMCONFIGURATIONRMBASIC", propOrder = {
    "u32BaseCycleTime"
})
public class TSYSTEMCONFIGURATIONRMBASIC {

    // This is the only child element, so propOrder has one entry; setU32BaseCycleTime accepts any
    // object, including null, without checks.
    @XmlElement(name = "u32BaseCycleTime", required = true)
    protected INT32UST u32BaseCycleTime;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT32UST getU32BaseCycleTime() {
        return u32BaseCycleTime;
    }

    public void setU32BaseCycleTime(INT32UST value) {
        this.u32BaseCycleTime = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
