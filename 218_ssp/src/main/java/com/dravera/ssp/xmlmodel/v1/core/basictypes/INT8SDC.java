/*
 * Binds an element whose text is a signed 8-bit number, together with a required fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Simple content: the number (byte) is the text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INT8S_DC", propOrder = {
    "value"
})
public class INT8SDC {

    // A byte holds -128 to 127, so 200 cannot be stored. Being primitive, it reads 0 until set.
    @XmlValue
    protected byte value;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public byte getValue() {
        return value;
    }

    public void setValue(byte value) {
        this.value = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
