/*
 * Holds one INT32UDC element, u32BaseCycleTime, and the fsst attribute. TSYSTEMGLOBALRMDCOMBINED
 * embeds it as tSystemConfiguration.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSYSTEMCONFIGURATIONRMDBASIC", propOrder = {
    "u32BaseCycleTime"
})
public class TSYSTEMCONFIGURATIONRMDBASIC {

    // The value is stored as given, with no conversion or range check here. Null means the element
    // was missing or never set.
    @XmlElement(name = "u32BaseCycleTime", required = true)
    protected INT32UDC u32BaseCycleTime;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT32UDC getU32BaseCycleTime() {
        return u32BaseCycleTime;
    }

    public void setU32BaseCycleTime(INT32UDC value) {
        this.u32BaseCycleTime = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
