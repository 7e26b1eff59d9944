/*
 * Binds the Modbus mapping table as four register-range elements, numbered 0, 1, 3 and 4, plus a
 * required fsst attribute on the table element. JAXB reads the fields directly and writes the
 * ranges in propOrder sequence. Because each range has a distinct class, a range cannot be stored
 * in the wrong slot without a compile error. The accessors store and return references, so the
 * table holds no copies of its ranges.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUSMAPPINGTABLERMDEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSMAPPINGTABLERMDEXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tRegisterRange0" type="{}TMODBUSREGISTERRANGE0RMDEXTENDED"/>
 *         &lt;element name="tRegisterRange1" type="{}TMODBUSREGISTERRANGE1RMDEXTENDED"/>
 *         &lt;element name="tRegisterRange3" type="{}TMODBUSREGISTERRANGE3RMDEXTENDED"/>
 *         &lt;element name="tRegisterRange4" type="{}TMODBUSREGISTERRANGE4RMDEXTENDED"/>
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
@XmlType(name = "TMODBUSMAPPINGTABLERMDEXTENDED", propOrder = {
    "tRegisterRange0",
    "tRegisterRange1",
    "tRegisterRange3",
    "tRegisterRange4"
})
public class TMODBUSMAPPINGTABLERMDEXTENDED {

    // Range 0 comes first. propOrder lists all four range fields; fsst is absent from it because
    // attributes carry no element order.
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE0RMDEXTENDED tRegisterRange0;
    // Range 1 follows range 0, and its element name tRegisterRange1 comes from this field name.
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE1RMDEXTENDED tRegisterRange1;
    // The field after tRegisterRange1 is tRegisterRange3; there is no field or element for a range
    // 2, so code that steps through numbered ranges must skip that number.
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE3RMDEXTENDED tRegisterRange3;
    // Range 4 is the last element. A new range would need a field, accessors and a propOrder entry
    // in the right place to keep the schema sequence.
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE4RMDEXTENDED tRegisterRange4;
    // This is null after unvalidated input that lacks the attribute; nothing sets a default.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tRegisterRange0 property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSREGISTERRANGE0RMDEXTENDED }
     *     
     */
    public TMODBUSREGISTERRANGE0RMDEXTENDED getTRegisterRange0() {
        return tRegisterRange0;
    }

    /**
     * Sets the value of the tRegisterRange0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSREGISTERRANGE0RMDEXTENDED }
     *     
     */
    public void setTRegisterRange0(TMODBUSREGISTERRANGE0RMDEXTENDED value) {
        // Keeps the caller's object, and the getter returns that same object, so edits through
        // either path affect the same range.
        this.tRegisterRange0 = value;
    }

    /**
     * Gets the value of the tRegisterRange1 property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSREGISTERRANGE1RMDEXTENDED }
     *     
     */
    public TMODBUSREGISTERRANGE1RMDEXTENDED getTRegisterRange1() {
        return tRegisterRange1;
    }

    /**
     * Sets the value of the tRegisterRange1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSREGISTERRANGE1RMDEXTENDED }
     *     
     */
    public void setTRegisterRange1(TMODBUSREGISTERRANGE1RMDEXTENDED value) {
        this.tRegisterRange1 = value;
    }

    /**
     * Gets the value of the tRegisterRange3 property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSREGISTERRANGE3RMDEXTENDED }
     *     
     */
    public TMODBUSREGISTERRANGE3RMDEXTENDED getTRegisterRange3() {
        return tRegisterRange3;
    }

    /**
     * Sets the value of the tRegisterRange3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSREGISTERRANGE3RMDEXTENDED }
     *     
     */
    public void setTRegisterRange3(TMODBUSREGISTERRANGE3RMDEXTENDED value) {
        // Setting range 3 leaves the other ranges untouched, because each slot is replaced
        // independently.
        this.tRegisterRange3 = value;
    }

    /**
     * Gets the value of the tRegisterRange4 property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSREGISTERRANGE4RMDEXTENDED }
     *     
     */
    public TMODBUSREGISTERRANGE4RMDEXTENDED getTRegisterRange4() {
        return tRegisterRange4;
    }

    /**
     * Sets the value of the tRegisterRange4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSREGISTERRANGE4RMDEXTENDED }
     *     
     */
    public void setTRegisterRange4(TMODBUSREGISTERRANGE4RMDEXTENDED value) {
        this.tRegisterRange4 = value;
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
