/*
 * Holds a signed 8-bit value as the text of an element plus the required fsst attribute; JAXB
 * binds it through the fields rather than the accessors.
 */
package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Simple content: the number (byte) is the text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INT8S_FS", propOrder = {
    "value"
})
public class INT8SFS {

    // Stored as a byte, so the range is -128 to 127; casting 200 to a byte for setValue would give
    // -56.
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
