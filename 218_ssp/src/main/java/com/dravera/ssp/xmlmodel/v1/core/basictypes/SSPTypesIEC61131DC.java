/*
 * Binds an element whose text names one TYPESIEC61131 constant and whose fsst attribute is a
 * string, through direct field access.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The IEC 61131-3 elementary data type of an element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTypesIEC61131_DC", propOrder = {
    "value"
})
public class SSPTypesIEC61131DC {

    // The text must match a constant name exactly, such as "TIME_OF_DAY"; a new object holds null
    // here until set.
    @XmlValue
    protected TYPESIEC61131 value;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TYPESIEC61131 getValue() {
        return value;
    }

    public void setValue(TYPESIEC61131 value) {
        this.value = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
