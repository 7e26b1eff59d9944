/*
 * Binds an options element with one optional TBOOLDC child, EnableArrays, and an fsst attribute.
 * The accessors read and write those fields as they are.
 */
package com.dravera.ssp.xmlmodel.v3.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access: JAXB reads the annotated fields directly, so getters and setters may change
 * without affecting the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Options", propOrder = {
    "enableArrays"
})
public class Options {

    // Not marked required, so a null value leaves EnableArrays out of the output.
    @XmlElement(name = "EnableArrays")
    protected TBOOLDC enableArrays;
    // Marked required in the schema mapping, but nothing here enforces a non-null value when
    // marshalling.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TBOOLDC getEnableArrays() {
        return enableArrays;
    }

    // Stores the reference without copying it. Passing null drops EnableArrays from the next
    // marshal instead of writing an empty element.
    public void setEnableArrays(TBOOLDC value) {
        this.enableArrays = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
