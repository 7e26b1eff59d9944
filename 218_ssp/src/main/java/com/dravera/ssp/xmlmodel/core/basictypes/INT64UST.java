/*
 * JAXB writes value as the element's decimal text and fsst as its attribute, parsing both back on
 * reading.
 */
package com.dravera.ssp.xmlmodel.core.basictypes;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Simple content: the number (unsignedLong) is the text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INT64U_ST", propOrder = {
    "value"
})
public class INT64UST {

    // unsignedLong tops out at 18446744073709551615, more than a long can hold, hence the
    // BigInteger. It stays null until set, and keeping it non-negative is the caller's task.
    @XmlValue
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger value;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public BigInteger getValue() {
        return value;
    }

    public void setValue(BigInteger value) {
        this.value = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
