package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly by JAXB, so the accessors below do not run while a document is read or
 * written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Equipment", propOrder = {
    "group",
    "module",
    "perisupply",
    "fsmodule",
    "u8FsCdcMode",
    "u8NumberOfPdoInstances",
    "u8StCyclePerFsCycle",
    "u8SlowFsCdcMode",
    "u8SlowNumberOfPdoInstances",
    "u8SlowStCyclePerFsCycle"
})
public class Equipment {

    // Lists without required = true may be absent in the input, in which case the field stays null
    // until its getter is called.
    protected List<Group> group;
    // Holds elements named "module" typed as Module; a FsModule or PeriSupply instance put here
    // marshals with an xsi:type attribute instead of its own list element name.
    protected List<Module> module;
    protected List<PeriSupply> perisupply;
    protected List<FsModule> fsmodule;
    // The "Slow" fields below mirror these three and are set separately; changing one group does
    // not change the other.
    @XmlElement(required = true)
    protected INT8UDC u8FsCdcMode;
    @XmlElement(required = true)
    protected INT8UDC u8NumberOfPdoInstances;
    @XmlElement(required = true)
    protected INT8UDC u8StCyclePerFsCycle;
    @XmlElement(required = true)
    protected INT8UDC u8SlowFsCdcMode;
    @XmlElement(required = true)
    protected INT8UDC u8SlowNumberOfPdoInstances;
    @XmlElement(required = true)
    protected INT8UDC u8SlowStCyclePerFsCycle;
    // Attribute, not element, and therefore outside propOrder; a null value omits it on output.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the group property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the group property.</p>
     *
     * <p>
     * For example, to add a new item, do as follows: <pre>
     * getGroup().add(newItem);
     * </pre> </p>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Group }
     *
     *
     */
    public List<Group> getGroup() {
        // Lazy creation keeps the getter from ever returning null; an empty list marshals to no
        // element at all.
        if (group == null) {
            group = new ArrayList<Group>();
        }
        return this.group;
    }

    /**
     * Gets the value of the module property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the module property.</p>
     *
     * <p>
     * For example, to add a new item, do as follows: <pre>
     * getModule().add(newItem);
     * </pre> </p>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Module }
     *
     *
     */
    public List<Module> getModule() {
        // The returned list is the stored one, so edits through it change what is marshalled.
        if (module == null) {
            module = new ArrayList<Module>();
        }
        return this.module;
    }

    /**
     * Gets the value of the perisupply property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the perisupply property.</p>
     *
     * <p>
     * For example, to add a new item, do as follows: <pre>
     * getPerisupply().add(newItem);
     * </pre> </p>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link PeriSupply
     * }
     *
     *
     */
    public List<PeriSupply> getPerisupply() {
        // Same lazy pattern as the other lists; items added here appear under the "perisupply"
        // element name.
        if (perisupply == null) {
            perisupply = new ArrayList<PeriSupply>();
        }
        return this.perisupply;
    }

    /**
     * Gets the value of the fsmodule property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the fsmodule property.</p>
     *
     * <p>
     * For example, to add a new item, do as follows: <pre>
     * getFsmodule().add(newItem);
     * </pre> </p>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link FsModule
     * }
     *
     *
     */
    public List<FsModule> getFsmodule() {
        // Same lazy pattern; items are written under the "fsmodule" element name with the FsModule
        // fields after the base ones.
        if (fsmodule == null) {
            fsmodule = new ArrayList<FsModule>();
        }
        return this.fsmodule;
    }

    /**
     * Gets the value of the u8FsCdcMode property.
     *
     * @return possible object is
     * {@link INT8UDC }
     *
     */
    public INT8UDC getU8FsCdcMode() {
        return u8FsCdcMode;
    }

    /**
     * Sets the value of the u8FsCdcMode property.
     *
     * @param value allowed object is
     * {@link INT8UDC }
     *
     */
    public void setU8FsCdcMode(INT8UDC value) {
        this.u8FsCdcMode = value;
    }

    /**
     * Gets the value of the u8NumberOfPdoInstances property.
     *
     * @return possible object is
     * {@link INT8UDC }
     *
     */
    public INT8UDC getU8NumberOfPdoInstances() {
        return u8NumberOfPdoInstances;
    }

    /**
     * Sets the value of the u8NumberOfPdoInstances property.
     *
     * @param value allowed object is
     * {@link INT8UDC }
     *
     */
    public void setU8NumberOfPdoInstances(INT8UDC value) {
        this.u8NumberOfPdoInstances = value;
    }

    /**
     * Gets the value of the u8StCyclePerFsCycle property.
     *
     * @return possible object is
     * {@link INT8UDC }
     *
     */
    public INT8UDC getU8StCyclePerFsCycle() {
        return u8StCyclePerFsCycle;
    }

    /**
     * Sets the value of the u8StCyclePerFsCycle property.
     *
     * @param value allowed object is
     * {@link INT8UDC }
     *
     */
    public void setU8StCyclePerFsCycle(INT8UDC value) {
        this.u8StCyclePerFsCycle = value;
    }

    /**
     * Gets the value of the u8SlowFsCdcMode property.
     *
     * @return possible object is
     * {@link INT8UDC }
     *
     */
    public INT8UDC getU8SlowFsCdcMode() {
        return u8SlowFsCdcMode;
    }

    /**
     * Sets the value of the u8SlowFsCdcMode property.
     *
     * @param value allowed object is
     * {@link INT8UDC }
     *
     */
    public void setU8SlowFsCdcMode(INT8UDC value) {
        this.u8SlowFsCdcMode = value;
    }

    /**
     * Gets the value of the u8SlowNumberOfPdoInstances property.
     *
     * @return possible object is
     * {@link INT8UDC }
     *
     */
    public INT8UDC getU8SlowNumberOfPdoInstances() {
        return u8SlowNumberOfPdoInstances;
    }

    /**
     * Sets the value of the u8SlowNumberOfPdoInstances property.
     *
     * @param value allowed object is
     * {@link INT8UDC }
     *
     */
    public void setU8SlowNumberOfPdoInstances(INT8UDC value) {
        this.u8SlowNumberOfPdoInstances = value;
    }

    /**
     * Gets the value of the u8SlowStCyclePerFsCycle property.
     *
     * @return possible object is
     * {@link INT8UDC }
     *
     */
    public INT8UDC getU8SlowStCyclePerFsCycle() {
        return u8SlowStCyclePerFsCycle;
    }

    /**
     * Sets the value of the u8SlowStCyclePerFsCycle property.
     *
     * @param value allowed object is
     * {@link INT8UDC }
     *
     */
    public void setU8SlowStCyclePerFsCycle(INT8UDC value) {
        this.u8SlowStCyclePerFsCycle = value;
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
