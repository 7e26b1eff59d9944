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
 * Simple content: the number (long) is the text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INT64S_FS", propOrder = {
    "value"
})
public class INT64SFS {

    // A long covers -9223372036854775808 to 9223372036854775807. Until set, value is 0 and
    // marshals as "0".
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
