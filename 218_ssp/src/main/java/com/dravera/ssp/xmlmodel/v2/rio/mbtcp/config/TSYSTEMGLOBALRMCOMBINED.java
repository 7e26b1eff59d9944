/*
 * Wraps one TSYSTEMCONFIGURATIONRMBASIC as its only child element and adds its own fsst attribute.
 * The cycle time value therefore sits two element levels below this one.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSYSTEMGLOBALRMCOMBINED", propOrder = {
    "tSystemConfiguration"
})
public class TSYSTEMGLOBALRMCOMBINED {

    // If this is null, marshalling leaves out the whole tSystemConfiguration element, including
    // the cycle time inside it.
    @XmlElement(name = "tSystemConfiguration", required = true)
    protected TSYSTEMCONFIGURATIONRMBASIC tSystemConfiguration;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TSYSTEMCONFIGURATIONRMBASIC getTSystemConfiguration() {
        return tSystemConfiguration;
    }

    // Stores the reference without copying, so edits to the nested object after this call still
    // reach the output.
    public void setTSystemConfiguration(TSYSTEMCONFIGURATIONRMBASIC value) {
        this.tSystemConfiguration = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
