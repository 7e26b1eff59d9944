/*
 * Wraps one element of arbitrary content inside a document, bound through JAXB field access.
 */
package com.dravera.ssp.xmlmodel.v2.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the payload of a document; with lax binding a known element comes back as its bound object,
 * any other as a DOM element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocumentContentAnyType", propOrder = {
    "any"
})
public class SSPDocumentContentAnyType {

    // Typed as Object, so callers must check the type with instanceof; which case applies depends
    // on the classes known to the JAXBContext in use.
    @XmlAnyElement(lax = true)
    protected Object any;

    public Object getAny() {
        return any;
    }

    public void setAny(Object value) {
        this.any = value;
    }

}
