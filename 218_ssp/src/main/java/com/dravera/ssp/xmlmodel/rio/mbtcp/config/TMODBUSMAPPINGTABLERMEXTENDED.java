/*
 * Binds the mapping table element through JAXB: four required register range children, always
 * marshalled in the order 0, 1, 3, 4 set by propOrder, plus the required fsst attribute. Ranges 0
 * and 4 are subclasses that add a production list to the consumption list from
 * TMODBUSREGISTERRANGERMBASIC, while ranges 1 and 3 add nothing, so each slot accepts only its own
 * range type. JAXB fills the fields directly by reflection when a document is read, so no setter
 * runs then, and an absent child simply leaves its field null.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUSMAPPINGTABLERMEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSMAPPINGTABLERMEXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tRegisterRange0" type="{}TMODBUSREGISTERRANGE0RMEXTENDED"/>
 *         &lt;element name="tRegisterRange1" type="{}TMODBUSREGISTERRANGE1RMEXTENDED"/>
 *         &lt;element name="tRegisterRange3" type="{}TMODBUSREGISTERRANGE3RMEXTENDED"/>
 *         &lt;element name="tRegisterRange4" type="{}TMODBUSREGISTERRANGE4RMEXTENDED"/>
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
@XmlType(name = "TMODBUSMAPPINGTABLERMEXTENDED", propOrder = {
    "tRegisterRange0",
    "tRegisterRange1",
    "tRegisterRange3",
    "tRegisterRange4"
})
public class TMODBUSMAPPINGTABLERMEXTENDED {

    // Each field's name is also its element name and the key used in propOrder, so a rename has to
    // be made in both places at once.
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE0RMEXTENDED tRegisterRange0;
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE1RMEXTENDED tRegisterRange1;
    // There is no slot for a range 2; any new field added among these must also be listed in
    // propOrder, since JAXB refuses to build a context for a class whose bound field is missing
    // from a non-empty propOrder.
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE3RMEXTENDED tRegisterRange3;
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE4RMEXTENDED tRegisterRange4;
    // This fsst belongs to the table and is separate from the fsst each range inherits from
    // TMODBUSREGISTERRANGERMBASIC, so setting one leaves the others unchanged.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tRegisterRange0 property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSREGISTERRANGE0RMEXTENDED }
     *     
     */
    public TMODBUSREGISTERRANGE0RMEXTENDED getTRegisterRange0() {
        return tRegisterRange0;
    }

    /**
     * Sets the value of the tRegisterRange0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSREGISTERRANGE0RMEXTENDED }
     *     
     */
    public void setTRegisterRange0(TMODBUSREGISTERRANGE0RMEXTENDED value) {
        // Stores the reference as given, with no copy, so later changes to the passed range object
        // show up when this table is marshalled.
        this.tRegisterRange0 = value;
    }

    /**
     * Gets the value of the tRegisterRange1 property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSREGISTERRANGE1RMEXTENDED }
     *     
     */
    public TMODBUSREGISTERRANGE1RMEXTENDED getTRegisterRange1() {
        return tRegisterRange1;
    }

    /**
     * Sets the value of the tRegisterRange1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSREGISTERRANGE1RMEXTENDED }
     *     
     */
    public void setTRegisterRange1(TMODBUSREGISTERRANGE1RMEXTENDED value) {
        this.tRegisterRange1 = value;
    }

    /**
     * Gets the value of the tRegisterRange3 property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSREGISTERRANGE3RMEXTENDED }
     *     
     */
    public TMODBUSREGISTERRANGE3RMEXTENDED getTRegisterRange3() {
        return tRegisterRange3;
    }

    /**
     * Sets the value of the tRegisterRange3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSREGISTERRANGE3RMEXTENDED }
     *     
     */
    public void setTRegisterRange3(TMODBUSREGISTERRANGE3RMEXTENDED value) {
        // Only a TMODBUSREGISTERRANGE3RMEXTENDED is accepted here even though it adds no members
        // to its base, because the parameter type is that distinct subclass.
        this.tRegisterRange3 = value;
    }

    /**
     * Gets the value of the tRegisterRange4 property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSREGISTERRANGE4RMEXTENDED }
     *     
     */
    public TMODBUSREGISTERRANGE4RMEXTENDED getTRegisterRange4() {
        return tRegisterRange4;
    }

    /**
     * Sets the value of the tRegisterRange4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSREGISTERRANGE4RMEXTENDED }
     *     
     */
    public void setTRegisterRange4(TMODBUSREGISTERRANGE4RMEXTENDED value) {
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
