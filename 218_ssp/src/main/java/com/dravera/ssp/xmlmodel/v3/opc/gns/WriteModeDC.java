/*
 * JAXB maps the two fields directly because of field access, so the getters and setters serve
 * callers only. The enum constant is the element's text, and fsst is an attribute that stays null
 * when the element does not carry it.
 */
package com.dravera.ssp.xmlmodel.v3.opc.gns;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Simple content: the enum value is the text and fsst is optional.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WriteMode_DC", propOrder = {
    "value"
})
public class WriteModeDC {

    @XmlValue
    protected WriteModeEnum value;
    @XmlAttribute(name = "fsst")
    protected String fsst;

    public WriteModeEnum getValue() {
        return value;
    }

    public void setValue(WriteModeEnum value) {
        this.value = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
