/*
 * JAXB maps this type to an element with no attributes or child elements. Its whole text content
 * goes into value on reading and comes back out on writing.
 */
package com.dravera.ssp.xmlmodel.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * One free text entry of the document information; the text is the element content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPInfoType_DH", propOrder = {
    "value"
})
public class SSPInfoTypeDH {

    @XmlValue
    protected String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
