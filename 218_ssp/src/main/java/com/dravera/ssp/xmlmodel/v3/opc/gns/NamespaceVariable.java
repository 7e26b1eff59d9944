/*
 * Binds a variable description made of one SSPTypesIEC61131DC child, written as IEC61131Type, and
 * a required fsst attribute. It holds no member, struct or array children, so it ends the nesting
 * formed by NamespaceStruct, NamespaceArray and StructMember. JAXB fills and reads the two fields
 * directly, and the accessors only pass references through.
 */
package com.dravera.ssp.xmlmodel.v3.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for NamespaceVariable complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NamespaceVariable", propOrder = { "iec61131Type" })
public class NamespaceVariable {

    // The variable's type is given only by its IEC61131Type element. If this is null, the element
    // is left out on marshal, even though it is required.
    @XmlElement(name = "IEC61131Type", required = true)
    protected SSPTypesIEC61131DC iec61131Type;
    // An attribute on the variable element. propOrder lists only iec61131Type, so this is not part
    // of the element sequence.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the iec61131Type property.
     * 
     * @return possible object is {@link SSPTypesIEC61131DC }
     * 
     */
    public SSPTypesIEC61131DC getIEC61131Type() {
        // May be null after unmarshalling a document that lacks IEC61131Type. Check for null
        // before use.
        return iec61131Type;
    }

    /**
     * Sets the value of the iec61131Type property.
     * 
     * @param value
     *            allowed object is {@link SSPTypesIEC61131DC }
     * 
     */
    public void setIEC61131Type(SSPTypesIEC61131DC value) {
        // Stores the given object without copying it, so later changes to that object show up when
        // this variable is marshalled.
        this.iec61131Type = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
