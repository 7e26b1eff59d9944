/*
 * Maps an INT16U_ST element: int text content and the fsst attribute, bound through the fields.
 */
package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Simple content: the number (unsignedShort) is the text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INT16U_ST", propOrder = {
    "value"
})
public class INT16UST {

    // Held as an int so the whole range from 0 to 65535 fits; for example, 40000 would not fit in
    // a short.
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

    // A null fsst leaves the attribute out on writing.
    public void setFsst(String value) {
        this.fsst = value;
    }

}
