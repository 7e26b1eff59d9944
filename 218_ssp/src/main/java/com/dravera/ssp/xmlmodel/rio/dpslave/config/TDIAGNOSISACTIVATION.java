/*
 * Groups nine TBOOLEAN flags under one element that also carries fsst; each flag is a separate
 * child element with its own fsst attribute, and TFBUSDIAGNOSISCONFIG holds exactly one instance.
 * JAXB fills and reads the fields directly and marshals the flags in the propOrder sequence, so
 * reordering that list changes the element order in the output. No call order is needed, because
 * each flag is independent and its state lives in its own TBOOLEAN rather than here.
 */
package com.dravera.ssp.xmlmodel.rio.dpslave.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TDIAGNOSISACTIVATION complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TDIAGNOSISACTIVATION">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="boDeviceError" type="{}TBOOLEAN"/>
 *         &lt;element name="boDeviceWarning" type="{}TBOOLEAN"/>
 *         &lt;element name="boFsForcingActive" type="{}TBOOLEAN"/>
 *         &lt;element name="boFsSnpError" type="{}TBOOLEAN"/>
 *         &lt;element name="boInvalidData" type="{}TBOOLEAN"/>
 *         &lt;element name="boModulbusError" type="{}TBOOLEAN"/>
 *         &lt;element name="boSnpRtflError" type="{}TBOOLEAN"/>
 *         &lt;element name="boStForcingActive" type="{}TBOOLEAN"/>
 *         &lt;element name="boStSnpError" type="{}TBOOLEAN"/>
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
@XmlType(name = "TDIAGNOSISACTIVATION", propOrder = {
    "boDeviceError",
    "boDeviceWarning",
    "boFsForcingActive",
    "boFsSnpError",
    "boInvalidData",
    "boModulbusError",
    "boSnpRtflError",
    "boStForcingActive",
    "boStSnpError"
})
public class TDIAGNOSISACTIVATION {

    // Every flag holds a TBOOLEAN reference rather than a boolean, so an unset flag is null, which
    // is different from a flag set to false; calling getBoDeviceError().isValue() on an empty
    // instance throws NullPointerException.
    @XmlElement(required = true)
    protected TBOOLEAN boDeviceError;
    @XmlElement(required = true)
    protected TBOOLEAN boDeviceWarning;
    @XmlElement(required = true)
    protected TBOOLEAN boFsForcingActive;
    @XmlElement(required = true)
    protected TBOOLEAN boFsSnpError;
    @XmlElement(required = true)
    protected TBOOLEAN boInvalidData;
    // With no name on the annotation, the element name is taken from the field name as it stands,
    // so renaming boModulbusError would also rename the XML element and break reading of existing
    // documents.
    @XmlElement(required = true)
    protected TBOOLEAN boModulbusError;
    @XmlElement(required = true)
    protected TBOOLEAN boSnpRtflError;
    @XmlElement(required = true)
    protected TBOOLEAN boStForcingActive;
    @XmlElement(required = true)
    protected TBOOLEAN boStSnpError;
    // This fsst belongs to the grouping element; each flag keeps its own fsst inside its TBOOLEAN,
    // so setting one does not change the others.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the boDeviceError property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEAN }
     *     
     */
    public TBOOLEAN getBoDeviceError() {
        // Returns the stored TBOOLEAN itself, so calling setValue on the result changes this
        // object's flag in place without a call to setBoDeviceError.
        return boDeviceError;
    }

    /**
     * Sets the value of the boDeviceError property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEAN }
     *     
     */
    public void setBoDeviceError(TBOOLEAN value) {
        // Passing the same TBOOLEAN instance to two setters makes both flags share one value and
        // one fsst, so a later setValue on it changes both.
        this.boDeviceError = value;
    }

    /**
     * Gets the value of the boDeviceWarning property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEAN }
     *     
     */
    public TBOOLEAN getBoDeviceWarning() {
        return boDeviceWarning;
    }

    /**
     * Sets the value of the boDeviceWarning property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEAN }
     *     
     */
    public void setBoDeviceWarning(TBOOLEAN value) {
        this.boDeviceWarning = value;
    }

    /**
     * Gets the value of the boFsForcingActive property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEAN }
     *     
     */
    public TBOOLEAN getBoFsForcingActive() {
        // Nothing here relates boFsForcingActive to boStForcingActive or to any other flag, so any
        // mix of true, false and null can be stored.
        return boFsForcingActive;
    }

    /**
     * Sets the value of the boFsForcingActive property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEAN }
     *     
     */
    public void setBoFsForcingActive(TBOOLEAN value) {
        this.boFsForcingActive = value;
    }

    /**
     * Gets the value of the boFsSnpError property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEAN }
     *     
     */
    public TBOOLEAN getBoFsSnpError() {
        return boFsSnpError;
    }

    /**
     * Sets the value of the boFsSnpError property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEAN }
     *     
     */
    public void setBoFsSnpError(TBOOLEAN value) {
        this.boFsSnpError = value;
    }

    /**
     * Gets the value of the boInvalidData property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEAN }
     *     
     */
    public TBOOLEAN getBoInvalidData() {
        return boInvalidData;
    }

    /**
     * Sets the value of the boInvalidData property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEAN }
     *     
     */
    public void setBoInvalidData(TBOOLEAN value) {
        this.boInvalidData = value;
    }

    /**
     * Gets the value of the boModulbusError property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEAN }
     *     
     */
    public TBOOLEAN getBoModulbusError() {
        return boModulbusError;
    }

    /**
     * Sets the value of the boModulbusError property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEAN }
     *     
     */
    public void setBoModulbusError(TBOOLEAN value) {
        this.boModulbusError = value;
    }

    /**
     * Gets the value of the boSnpRtflError property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEAN }
     *     
     */
    public TBOOLEAN getBoSnpRtflError() {
        return boSnpRtflError;
    }

    /**
     * Sets the value of the boSnpRtflError property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEAN }
     *     
     */
    public void setBoSnpRtflError(TBOOLEAN value) {
        this.boSnpRtflError = value;
    }

    /**
     * Gets the value of the boStForcingActive property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEAN }
     *     
     */
    public TBOOLEAN getBoStForcingActive() {
        // Example: if boStForcingActive holds a TBOOLEAN whose value is true,
        // getBoStForcingActive().isValue() returns true; after setBoStForcingActive(null) the same
        // call throws NullPointerException, so readers should check the reference first.
        return boStForcingActive;
    }

    /**
     * Sets the value of the boStForcingActive property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEAN }
     *     
     */
    public void setBoStForcingActive(TBOOLEAN value) {
        this.boStForcingActive = value;
    }

    /**
     * Gets the value of the boStSnpError property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEAN }
     *     
     */
    public TBOOLEAN getBoStSnpError() {
        return boStSnpError;
    }

    /**
     * Sets the value of the boStSnpError property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEAN }
     *     
     */
    public void setBoStSnpError(TBOOLEAN value) {
        this.boStSnpError = value;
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
        // Stores the string as given without trimming or checking, and null is accepted, so an
        // object built in code can leave the required fsst attribute unset.
        this.fsst = value;
    }

}
