/*
 * Wraps a signed 32-bit int as an element's text content plus a required fsst attribute; because
 * access is by field, JAXB reads and writes the two fields directly, not through the accessors.
 */
package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Simple content: the number (int) is the text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INT32S_ST", propOrder = {
    "value"
})
public class INT32SST {

    // A new object holds 0 here until setValue or unmarshalling fills it, since an int cannot be
    // null.
    @XmlValue
    protected int value;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
