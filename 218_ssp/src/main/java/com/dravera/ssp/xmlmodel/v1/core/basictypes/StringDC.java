/*
 * Maps String_DC, an element whose text content is one string and which carries a required fsst
 * attribute.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "String_DC", propOrder = {
    "value"
})
public class StringDC {

    // Bound to the element's text body rather than to a child element; with XmlValue, the type may
    // have attributes but no other elements.
    @XmlValue
    protected String value;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }
}
