/*
 * Wraps a single TSYSTEMCONFIGURATIONRMDBASIC under the tSystemConfiguration element, with the
 * fsst attribute. This adds one nesting level between its parent and the base cycle time value.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSYSTEMGLOBALRMDCOMBINED", propOrder = {
    "tSystemConfiguration"
})
public class TSYSTEMGLOBALRMDCOMBINED {

    @XmlElement(name = "tSystemConfiguration", required = true)
    protected TSYSTEMCONFIGURATIONRMDBASIC tSystemConfiguration;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Returns the nested object itself, so changes made through it show up in this structure
    // without calling the setter.
    public TSYSTEMCONFIGURATIONRMDBASIC getTSystemConfiguration() {
        return tSystemConfiguration;
    }

    public void setTSystemConfiguration(TSYSTEMCONFIGURATIONRMDBASIC value) {
        this.tSystemConfiguration = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
