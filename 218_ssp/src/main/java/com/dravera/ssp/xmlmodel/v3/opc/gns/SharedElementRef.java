/*
 * Binds a reference element with one required StringDC child, RefName, and a required fsst
 * attribute. NamespaceArray and StructMember hold it in their Shared field.
 */
package com.dravera.ssp.xmlmodel.v3.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * References a shared element by name through RefName rather than embedding it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SharedElementRef", propOrder = {
    "refName"
})
public class SharedElementRef {

    // The only child element. A null value leaves RefName out, so the reference is written with no
    // name.
    @XmlElement(name = "RefName", required = true)
    protected StringDC refName;
    // Required by the schema mapping, but JAXB does not check for null on its own.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public StringDC getRefName() {
        return refName;
    }

    public void setRefName(StringDC value) {
        this.refName = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
