package com.dravera.ssp.xmlmodel.rio.config.mbus.parameter;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Parameter complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Parameter">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u8ID" type="{}INT8UDC"/>
 *         &lt;element name="u16Value" type="{}INT16UDC" minOccurs="0"/>
 *         &lt;element name="s16Value" type="{}INT16SDC" minOccurs="0"/>
 *         &lt;element name="u32Value" type="{}INT32UDC" minOccurs="0"/>
 *         &lt;element name="u48Value" type="{}INT64UDC" minOccurs="0"/>
 *         &lt;element name="u64Value" type="{}INT64UDC" minOccurs="0"/>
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
@XmlType(name = "Parameter", propOrder = {
    "u8ID",
    "u16Value",
    "s16Value",
    "u32Value",
    "u48Value",
    "u64Value"
})
public class Parameter {

    // Required identifier of the parameter; it is not checked here, so it is null until set or
    // unmarshalled.
    @XmlElement(required = true)
    protected INT8UDC u8ID;
    // The five value fields are all optional and independent; none of the shown code limits how
    // many may be set at once or checks that a set value matches the identifier.
    protected INT16UDC u16Value;
    protected INT16SDC s16Value;
    protected INT32UDC u32Value;
    // A 48-bit value is held in the 64-bit unsigned type because no narrower type is used here;
    // this class does not check that it fits in 48 bits.
    protected INT64UDC u48Value;
    protected INT64UDC u64Value;
    // Required by the schema but never defaulted; it is null until it is set.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u8ID property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getU8ID() {
        return u8ID;
    }

    /**
     * Sets the value of the u8ID property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setU8ID(INT8UDC value) {
        this.u8ID = value;
    }

    /**
     * Gets the value of the u16Value property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16Value() {
        return u16Value;
    }

    /**
     * Sets the value of the u16Value property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16Value(INT16UDC value) {
        // A null value removes the optional element from the marshalled output.
        this.u16Value = value;
    }

    /**
     * Gets the value of the s16Value property.
     * 
     * @return
     *     possible object is
     *     {@link INT16SDC }
     *     
     */
    public INT16SDC getS16Value() {
        return s16Value;
    }

    /**
     * Sets the value of the s16Value property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16SDC }
     *     
     */
    public void setS16Value(INT16SDC value) {
        // Signed counterpart of u16Value; setting both is not prevented.
        this.s16Value = value;
    }

    /**
     * Gets the value of the u32Value property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32Value() {
        return u32Value;
    }

    /**
     * Sets the value of the u32Value property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32Value(INT32UDC value) {
        this.u32Value = value;
    }

    /**
     * Gets the value of the u48Value property.
     * 
     * @return
     *     possible object is
     *     {@link INT64UDC }
     *     
     */
    public INT64UDC getU48Value() {
        return u48Value;
    }

    /**
     * Sets the value of the u48Value property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT64UDC }
     *     
     */
    public void setU48Value(INT64UDC value) {
        // Stored as a 64-bit type; the 48-bit range is not enforced here.
        this.u48Value = value;
    }

    /**
     * Gets the value of the u64Value property.
     * 
     * @return
     *     possible object is
     *     {@link INT64UDC }
     *     
     */
    public INT64UDC getU64Value() {
        return u64Value;
    }

    /**
     * Sets the value of the u64Value property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT64UDC }
     *     
     */
    public void setU64Value(INT64UDC value) {
        this.u64Value = value;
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
        // Null until set or unmarshalled.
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
