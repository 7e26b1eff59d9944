/*
 * Binds an array description made of three INT32UDC child values and up to four optional children:
 * a NamespaceStruct, another NamespaceArray, a NamespaceVariable or a SharedElementRef. All state
 * lives in the annotated fields, which JAXB reads and writes directly. The getters and setters
 * only pass references through, with no checks or copies. propOrder fixes the output order as
 * RangeMin, RangeMax, MaxBrowsable, then whichever of Struct, Array, Variable and Shared are
 * non-null, so the order in which setters are called has no effect on the XML.
 */
package com.dravera.ssp.xmlmodel.v3.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for NamespaceArray complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NamespaceArray", propOrder = { "rangeMin", "rangeMax", "maxBrowsable", "struct", "array", "variable",
        "shared" })
public class NamespaceArray {

    // RangeMin, RangeMax and MaxBrowsable are wrapped INT32UDC values. No ordering between
    // RangeMin and RangeMax is checked here.
    @XmlElement(name = "RangeMin", required = true)
    protected INT32UDC rangeMin;
    // Always written second, after RangeMin, because propOrder sets the order and not the order of
    // the setter calls.
    @XmlElement(name = "RangeMax", required = true)
    protected INT32UDC rangeMax;
    // Written third. Like the two range fields it is a child element, unlike fsst, which is an
    // attribute.
    @XmlElement(name = "MaxBrowsable", required = true)
    protected INT32UDC maxBrowsable;
    // Struct, Array, Variable and Shared are all optional. Nothing in this class limits how many
    // are set at once, so any exclusivity must be checked by callers.
    @XmlElement(name = "Struct")
    protected NamespaceStruct struct;
    // The type is recursive, so nested arrays can be built to any depth. Setting an array to
    // itself makes a cycle that the marshaller cannot write out.
    @XmlElement(name = "Array")
    protected NamespaceArray array;
    // A null value is left out of the XML. A non-null value is written after Array and before
    // Shared.
    @XmlElement(name = "Variable")
    protected NamespaceVariable variable;
    // Holds only the SharedElementRef, so at this position the output carries the reference and
    // not the referenced content.
    @XmlElement(name = "Shared")
    protected SharedElementRef shared;
    // An attribute on the NamespaceArray element itself, and so not part of propOrder.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the rangeMin property.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getRangeMin() {
        // Returns the stored object itself, so changing it through the returned reference changes
        // what this array marshals.
        return rangeMin;
    }

    /**
     * Sets the value of the rangeMin property.
     * 
     * @param value
     *            allowed object is {@link INT32UDC }
     * 
     */
    public void setRangeMin(INT32UDC value) {
        // Stores the reference as given. Passing null drops RangeMin from the next marshal,
        // because JAXB leaves out null non-nillable elements.
        this.rangeMin = value;
    }

    /**
     * Gets the value of the rangeMax property.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getRangeMax() {
        // Returns the stored object. No comparison with rangeMin is made here or in setRangeMax.
        return rangeMax;
    }

    /**
     * Sets the value of the rangeMax property.
     * 
     * @param value
     *            allowed object is {@link INT32UDC }
     * 
     */
    public void setRangeMax(INT32UDC value) {
        // Replaces any earlier RangeMax object. The old one is no longer reachable from this
        // array.
        this.rangeMax = value;
    }

    /**
     * Gets the value of the maxBrowsable property.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getMaxBrowsable() {
        return maxBrowsable;
    }

    /**
     * Sets the value of the maxBrowsable property.
     * 
     * @param value
     *            allowed object is {@link INT32UDC }
     * 
     */
    public void setMaxBrowsable(INT32UDC value) {
        this.maxBrowsable = value;
    }

    /**
     * Gets the value of the struct property.
     * 
     * @return possible object is {@link NamespaceStruct }
     * 
     */
    public NamespaceStruct getStruct() {
        // Null unless a Struct element was unmarshalled into this array or setStruct was called.
        return struct;
    }

    /**
     * Sets the value of the struct property.
     * 
     * @param value
     *            allowed object is {@link NamespaceStruct }
     * 
     */
    public void setStruct(NamespaceStruct value) {
        this.struct = value;
    }

    /**
     * Gets the value of the array property.
     * 
     * @return possible object is {@link NamespaceArray }
     * 
     */
    public NamespaceArray getArray() {
        // Returns the nested element array, or null when this array does not hold arrays.
        return array;
    }

    /**
     * Sets the value of the array property.
     * 
     * @param value
     *            allowed object is {@link NamespaceArray }
     * 
     */
    public void setArray(NamespaceArray value) {
        // Replaces any earlier nested array. Other children such as Struct or Variable keep their
        // values.
        this.array = value;
    }

    /**
     * Gets the value of the variable property.
     * 
     * @return possible object is {@link NamespaceVariable }
     * 
     */
    public NamespaceVariable getVariable() {
        return variable;
    }

    /**
     * Sets the value of the variable property.
     * 
     * @param value
     *            allowed object is {@link NamespaceVariable }
     * 
     */
    public void setVariable(NamespaceVariable value) {
        this.variable = value;
    }

    /**
     * Gets the value of the shared property.
     * 
     * @return possible object is {@link SharedElementRef }
     * 
     */
    public SharedElementRef getShared() {
        return shared;
    }

    /**
     * Sets the value of the shared property.
     * 
     * @param value
     *            allowed object is {@link SharedElementRef }
     * 
     */
    public void setShared(SharedElementRef value) {
        this.shared = value;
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
