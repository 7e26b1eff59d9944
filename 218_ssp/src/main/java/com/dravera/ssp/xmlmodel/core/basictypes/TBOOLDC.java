/*
 * JAXB writes value as the element's decimal text and fsst as its attribute; reading parses the
 * text back into a short.
 */
package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A boolean carried as a number: 1 is true, 0 is false.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TBOOL_DC", propOrder = {
    "value"
})
public class TBOOLDC {

    // setValue takes any short, so keeping to 0 and 1 is the caller's task. A new object holds 0,
    // which reads as false.
    @XmlValue
    protected short value;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public short getValue() {
        return value;
    }

    public void setValue(short value) {
        this.value = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
