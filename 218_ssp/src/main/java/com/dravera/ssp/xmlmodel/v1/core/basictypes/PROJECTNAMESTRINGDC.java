/*
 * Binds an element whose text is held whole in value and whose fsst attribute is a separate
 * string; JAXB uses the fields, not the accessors.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The name of a project as plain text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PROJECTNAMESTRING_DC", propOrder = {
    "value"
})
public class PROJECTNAMESTRINGDC {

    @XmlValue
    protected String value;
    // Marked required only for a generated schema; left null, the attribute is simply omitted when
    // marshalled.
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
