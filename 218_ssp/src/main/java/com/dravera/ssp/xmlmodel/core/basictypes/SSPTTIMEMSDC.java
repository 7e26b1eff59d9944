/*
 * JAXB writes value as the element's decimal text and fsst as its attribute, and reads both back
 * the same way.
 */
package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A time span in milliseconds.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTTIMEMS_DC", propOrder = {
    "value"
})
public class SSPTTIMEMSDC {

    // A long count of milliseconds: for example, 1500 writes "1500", which is one and a half
    // seconds. A new object holds 0.
    @XmlValue
    protected long value;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
