/*
 * Binds one member entry. It holds a Name, optional NotBrowsable, Resource, WriteMode and
 * LNSAccessString values, and optional Struct, Array, Variable and Shared children holding a
 * NamespaceStruct, NamespaceArray, NamespaceVariable or SharedElementRef. NamespaceStruct,
 * Namespace and SharedNamespace hold lists of StructMember, and NamespaceStruct and NamespaceArray
 * can appear inside a member, so members and containers nest recursively. All state lives in the
 * annotated fields, which JAXB reads and writes directly. Each getter returns the stored
 * reference, and each setter replaces it with no checks or copies.
 */
package com.dravera.ssp.xmlmodel.v3.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Describes one namespace member. propOrder fixes the child element order on output, so reordering
 * the fields leaves the XML unchanged, but reordering this list changes it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StructMember", propOrder = {
    "name",
    "notBrowsable",
    "resource",
    "writeMode",
    "lnsAccessString",
    "struct",
    "array",
    "variable",
    "shared"
})
public class StructMember {

    // The only required child element.
    @XmlElement(name = "Name", required = true)
    protected StringDC name;
    // A null value leaves NotBrowsable out of the output. The field holds a TBOOLDC wrapper, not a
    // Java boolean.
    @XmlElement(name = "NotBrowsable")
    protected TBOOLDC notBrowsable;
    // Holds the ResourceTypeDC wrapper, whose text is FS or ST.
    @XmlElement(name = "Resource")
    protected ResourceTypeDC resource;
    @XmlElement(name = "WriteMode")
    protected WriteModeDC writeMode;
    // The field name is lower camel case, while the getter and setter use LNSAccessString. Only
    // the annotation sets the XML name.
    @XmlElement(name = "LNSAccessString")
    protected StringDC lnsAccessString;
    // Struct, Array, Variable and Shared are separate optional fields. Nothing here stops several
    // of them from being set together, and all that are set are written in propOrder order.
    @XmlElement(name = "Struct")
    protected NamespaceStruct struct;
    @XmlElement(name = "Array")
    protected NamespaceArray array;
    @XmlElement(name = "Variable")
    protected NamespaceVariable variable;
    @XmlElement(name = "Shared")
    protected SharedElementRef shared;
    // Required by the schema mapping; every element type in this package carries fsst.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public StringDC getName() {
        return name;
    }

    public void setName(StringDC value) {
        this.name = value;
    }

    public TBOOLDC getNotBrowsable() {
        return notBrowsable;
    }

    public void setNotBrowsable(TBOOLDC value) {
        this.notBrowsable = value;
    }

    public ResourceTypeDC getResource() {
        return resource;
    }

    public void setResource(ResourceTypeDC value) {
        this.resource = value;
    }

    public WriteModeDC getWriteMode() {
        return writeMode;
    }

    public void setWriteMode(WriteModeDC value) {
        this.writeMode = value;
    }

    public StringDC getLNSAccessString() {
        return lnsAccessString;
    }

    public void setLNSAccessString(StringDC value) {
        this.lnsAccessString = value;
    }

    public NamespaceStruct getStruct() {
        return struct;
    }

    // Setting Struct does not clear Array, Variable or Shared. Set those to null if only the
    // Struct child is wanted in the output.
    public void setStruct(NamespaceStruct value) {
        this.struct = value;
    }

    public NamespaceArray getArray() {
        return array;
    }

    public void setArray(NamespaceArray value) {
        this.array = value;
    }

    public NamespaceVariable getVariable() {
        return variable;
    }

    public void setVariable(NamespaceVariable value) {
        this.variable = value;
    }

    public SharedElementRef getShared() {
        return shared;
    }

    public void setShared(SharedElementRef value) {
        this.shared = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
