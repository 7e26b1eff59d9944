/*
 * Carries two INT32UST timing values, u32CycleOffset and then u32CycleMultiplier, as ordered child
 * elements of an element with a required fsst attribute. JAXB fills the fields directly and writes
 * them in propOrder order. Both fields have the same type, so swapping the arguments of the two
 * setters still compiles and is caught nowhere here.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TCONNECTIONTIMINGVALUESRMBASIC complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TCONNECTIONTIMINGVALUESRMBASIC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32CycleOffset" type="{}INT32U_ST"/>
 *         &lt;element name="u32CycleMultiplier" type="{}INT32U_ST"/>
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
@XmlType(name = "TCONNECTIONTIMINGVALUESRMBASIC", propOrder = {
    "u32CycleOffset",
    "u32CycleMultiplier"
})
public class TCONNECTIONTIMINGVALUESRMBASIC {

    // The field is null until it is set; required=true does not change that default, and without
    // schema validation it does not reject input that lacks the element.
    @XmlElement(required = true)
    protected INT32UST u32CycleOffset;
    @XmlElement(required = true)
    protected INT32UST u32CycleMultiplier;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u32CycleOffset property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getU32CycleOffset() {
        // Returns the live stored object, so changes made through the result also change this
        // instance.
        return u32CycleOffset;
    }

    /**
     * Sets the value of the u32CycleOffset property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32CycleOffset(INT32UST value) {
        // The reference is kept as given. Passing the same INT32UST instance to both setters makes
        // offset and multiplier one shared object, so a later change to either shows in both.
        this.u32CycleOffset = value;
    }

    /**
     * Gets the value of the u32CycleMultiplier property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getU32CycleMultiplier() {
        // This can be null if the element was absent, so check before use.
        return u32CycleMultiplier;
    }

    /**
     * Sets the value of the u32CycleMultiplier property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32CycleMultiplier(INT32UST value) {
        this.u32CycleMultiplier = value;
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
