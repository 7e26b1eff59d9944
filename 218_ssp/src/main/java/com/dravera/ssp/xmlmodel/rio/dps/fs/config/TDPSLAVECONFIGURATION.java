/*
 * Holds one slave configuration as a JAXB-bound tree: a cycle time, then three child configuration
 * objects, plus an fsst attribute. Unmarshalling fills the fields directly, and marshalling writes
 * the four child elements in the propOrder sequence. Each child (TFBUSDPCONFIG, TFBUSASSEMBLY,
 * TFBUSDIAGNOSISCONFIG) is a separate bound type carrying its own fsst attribute, so a full
 * document nests several fsst values. No field gets a default, so a freshly constructed instance
 * has every property null until it is set or unmarshalled.
 */
package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TDPSLAVECONFIGURATION complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TDPSLAVECONFIGURATION">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32CycleTime" type="{}INT32U_ST"/>
 *         &lt;element name="tFbusDPConfig" type="{}TFBUSDPCONFIG"/>
 *         &lt;element name="tFbusAssembly" type="{}TFBUSASSEMBLY"/>
 *         &lt;element name="tFbusDiagnosisConfig" type="{}TFBUSDIAGNOSISCONFIG"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TDPSLAVECONFIGURATION", propOrder = {
    "u32CycleTime",
    "tFbusDPConfig",
    "tFbusAssembly",
    "tFbusDiagnosisConfig"
})
public class TDPSLAVECONFIGURATION {

    // With FIELD access JAXB reads and writes this field itself, not the accessors, so logic added
    // to getU32CycleTime or setU32CycleTime runs only for direct Java callers and never during
    // marshalling or unmarshalling.
    @XmlElement(required = true)
    protected INT32UST u32CycleTime;
    // Second in propOrder, so marshalled output always places this element after u32CycleTime;
    // changing propOrder changes the element order that the schema sequence expects.
    @XmlElement(required = true)
    protected TFBUSDPCONFIG tFbusDPConfig;
    @XmlElement(required = true)
    protected TFBUSASSEMBLY tFbusAssembly;
    @XmlElement(required = true)
    protected TFBUSDIAGNOSISCONFIG tFbusDiagnosisConfig;
    // Bound as an attribute rather than a child element, so it is outside propOrder; required is
    // schema metadata only, and setFsst still accepts null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u32CycleTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getU32CycleTime() {
        // Returns the stored reference itself, so changes made to the returned INT32UST change
        // this object's content; null until set or unmarshalled.
        return u32CycleTime;
    }

    /**
     * Sets the value of the u32CycleTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32CycleTime(INT32UST value) {
        // Assigns without a null check or copy, so this object and the caller share the same
        // INT32UST instance.
        this.u32CycleTime = value;
    }

    /**
     * Gets the value of the tFbusDPConfig property.
     * 
     * @return
     *     possible object is
     *     {@link TFBUSDPCONFIG }
     *     
     */
    public TFBUSDPCONFIG getTFbusDPConfig() {
        return tFbusDPConfig;
    }

    /**
     * Sets the value of the tFbusDPConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link TFBUSDPCONFIG }
     *     
     */
    public void setTFbusDPConfig(TFBUSDPCONFIG value) {
        // Replaces the whole child; any fsst already held by the previous TFBUSDPCONFIG goes with
        // it.
        this.tFbusDPConfig = value;
    }

    /**
     * Gets the value of the tFbusAssembly property.
     * 
     * @return
     *     possible object is
     *     {@link TFBUSASSEMBLY }
     *     
     */
    public TFBUSASSEMBLY getTFbusAssembly() {
        return tFbusAssembly;
    }

    /**
     * Sets the value of the tFbusAssembly property.
     * 
     * @param value
     *     allowed object is
     *     {@link TFBUSASSEMBLY }
     *     
     */
    public void setTFbusAssembly(TFBUSASSEMBLY value) {
        this.tFbusAssembly = value;
    }

    /**
     * Gets the value of the tFbusDiagnosisConfig property.
     * 
     * @return
     *     possible object is
     *     {@link TFBUSDIAGNOSISCONFIG }
     *     
     */
    public TFBUSDIAGNOSISCONFIG getTFbusDiagnosisConfig() {
        return tFbusDiagnosisConfig;
    }

    /**
     * Sets the value of the tFbusDiagnosisConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link TFBUSDIAGNOSISCONFIG }
     *     
     */
    public void setTFbusDiagnosisConfig(TFBUSDIAGNOSISCONFIG value) {
        this.tFbusDiagnosisConfig = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
