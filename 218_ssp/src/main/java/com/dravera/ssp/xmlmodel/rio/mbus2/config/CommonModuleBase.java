package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, so these getters and setters are not used during unmarshalling;
 * logic added to them will not run when a document is read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommonModuleBase", propOrder = {
    "u8Address",
    "u8CdcGroup",
    "u16ModuleType",
    "u32ConsOffset",
    "u32ProdOffset",
    "u16StPiiSize",
    "u16StPioSize",
    "u8PeriSupplyAddress",
    "parameter"
})
@XmlSeeAlso({
    // Listing the subclasses here lets a context built from this base type also know FsModule,
    // Module and PeriSupply, so instances of them marshal with their own type.
    FsModule.class,
    Module.class,
    PeriSupply.class
})
public class CommonModuleBase {

    // required = true only marks the element as mandatory in the generated schema; JAXB does not
    // refuse a null field when marshalling without schema validation.
    @XmlElement(required = true)
    protected INT8UDC u8Address;
    @XmlElement(required = true)
    protected INT8UDC u8CdcGroup;
    @XmlElement(required = true)
    protected INT16UDC u16ModuleType;
    @XmlElement(required = true)
    protected INT32UDC u32ConsOffset;
    @XmlElement(required = true)
    protected INT32UDC u32ProdOffset;
    @XmlElement(required = true)
    protected INT16UDC u16StPiiSize;
    @XmlElement(required = true)
    protected INT16UDC u16StPioSize;
    @XmlElement(required = true)
    protected INT8UDC u8PeriSupplyAddress;
    // Each Parameter is written as a repeated "parameter" element with no wrapper; an empty list
    // writes no element even though the schema marks it required.
    @XmlElement(required = true)
    protected List<Parameter> parameter;
    // Carried as an XML attribute rather than an element, so it is not part of propOrder; a null
    // value simply omits the attribute.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u8Address property.
     *
     * @return possible object is
     * {@link INT8UDC }
     *
     */
    public INT8UDC getU8Address() {
        return u8Address;
    }

    /**
     * Sets the value of the u8Address property.
     *
     * @param value allowed object is
     * {@link INT8UDC }
     *
     */
    public void setU8Address(INT8UDC value) {
        this.u8Address = value;
    }

    /**
     * Gets the value of the u8CdcGroup property.
     *
     * @return possible object is
     * {@link INT8UDC }
     *
     */
    public INT8UDC getU8CdcGroup() {
        return u8CdcGroup;
    }

    /**
     * Sets the value of the u8CdcGroup property.
     *
     * @param value allowed object is
     * {@link INT8UDC }
     *
     */
    public void setU8CdcGroup(INT8UDC value) {
        this.u8CdcGroup = value;
    }

    /**
     * Gets the value of the u16ModuleType property.
     *
     * @return possible object is
     * {@link INT16UDC }
     *
     */
    public INT16UDC getU16ModuleType() {
        return u16ModuleType;
    }

    /**
     * Sets the value of the u16ModuleType property.
     *
     * @param value allowed object is
     * {@link INT16UDC }
     *
     */
    public void setU16ModuleType(INT16UDC value) {
        this.u16ModuleType = value;
    }

    /**
     * Gets the value of the u32ConsOffset property.
     *
     * @return possible object is
     * {@link INT32UDC }
     *
     */
    public INT32UDC getU32ConsOffset() {
        return u32ConsOffset;
    }

    /**
     * Sets the value of the u32ConsOffset property.
     *
     * @param value allowed object is
     * {@link INT32UDC }
     *
     */
    public void setU32ConsOffset(INT32UDC value) {
        this.u32ConsOffset = value;
    }

    /**
     * Gets the value of the u32ProdOffset property.
     *
     * @return possible object is
     * {@link INT32UDC }
     *
     */
    public INT32UDC getU32ProdOffset() {
        return u32ProdOffset;
    }

    /**
     * Sets the value of the u32ProdOffset property.
     *
     * @param value allowed object is
     * {@link INT32UDC }
     *
     */
    public void setU32ProdOffset(INT32UDC value) {
        this.u32ProdOffset = value;
    }

    /**
     * Gets the value of the u16StPiiSize property.
     *
     * @return possible object is
     * {@link INT16UDC }
     *
     */
    public INT16UDC getU16StPiiSize() {
        return u16StPiiSize;
    }

    /**
     * Sets the value of the u16StPiiSize property.
     *
     * @param value allowed object is
     * {@link INT16UDC }
     *
     */
    public void setU16StPiiSize(INT16UDC value) {
        this.u16StPiiSize = value;
    }

    /**
     * Gets the value of the u16StPioSize property.
     *
     * @return possible object is
     * {@link INT16UDC }
     *
     */
    public INT16UDC getU16StPioSize() {
        return u16StPioSize;
    }

    /**
     * Sets the value of the u16StPioSize property.
     *
     * @param value allowed object is
     * {@link INT16UDC }
     *
     */
    public void setU16StPioSize(INT16UDC value) {
        this.u16StPioSize = value;
    }

    /**
     * Gets the value of the u8PeriSupplyAddress property.
     *
     * @return possible object is
     * {@link INT8UDC }
     *
     */
    public INT8UDC getU8PeriSupplyAddress() {
        return u8PeriSupplyAddress;
    }

    /**
     * Sets the value of the u8PeriSupplyAddress property.
     *
     * @param value allowed object is
     * {@link INT8UDC }
     *
     */
    public void setU8PeriSupplyAddress(INT8UDC value) {
        this.u8PeriSupplyAddress = value;
    }

    /**
     * Gets the value of the parameter property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the parameter property.</p>
     *
     * <p>
     * For example, to add a new item, do as follows: <pre>
     * getParameter().add(newItem);
     * </pre> </p>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Parameter
     * }
     *
     *
     */
    public List<Parameter> getParameter() {
        // Created lazily so callers never see null; a list left empty writes no element, so
        // reading that document back leaves the field null until this getter is called again.
        if (parameter == null) {
            parameter = new ArrayList<Parameter>();
        }
        // The live list is returned, so callers add or remove items in place; there is no setter
        // to replace it.
        return this.parameter;
    }

    /**
     * Gets the value of the fsst property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
