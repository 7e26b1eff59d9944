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
 * Simple content: the number (int) is the text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INT32S_DC", propOrder = {
    "value"
})
public class INT32SDC {

    // An int spans -2147483648 to 2147483647. A new object holds 0 and writes "0", as a primitive
    // has no unset state.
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
