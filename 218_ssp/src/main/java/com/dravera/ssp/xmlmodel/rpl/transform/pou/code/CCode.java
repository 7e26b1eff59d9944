/*
 * Wraps a single string that JAXB maps, through @XmlValue, to the text content of the element. The
 * element therefore has text but no child elements, and the value is null until set.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.pou.code;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The C code of a POU; the code is the element text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CCode", propOrder = {
    "value"
})
public class CCode {

    @XmlValue
    protected String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
