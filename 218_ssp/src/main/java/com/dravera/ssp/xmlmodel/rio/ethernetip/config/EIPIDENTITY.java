/*
 * Carries the identity values of one EIPIDENTITY element, three 16-bit numeric fields and a
 * product-name string, plus the required fsst attribute. JAXB binds the protected fields directly
 * through field access, so the accessors play no part in reading or writing XML. Child elements
 * come out in the order the propOrder list gives: u16Vendorid, u16Devicetype, u16ProductCode, then
 * sProductName.
 */
package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EIPIDENTITY complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="EIPIDENTITY">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u16Vendorid" type="{}INT16U_DC"/>
 *         &lt;element name="u16Devicetype" type="{}INT16U_DC"/>
 *         &lt;element name="u16ProductCode" type="{}INT16U_DC"/>
 *         &lt;element name="sProductName" type="{}String_DC"/>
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
@XmlType(name = "EIPIDENTITY", propOrder = {
    "u16Vendorid",
    "u16Devicetype",
    "u16ProductCode",
    "sProductName"
})
public class EIPIDENTITY {

    // The required flag is not checked when reading unless schema validation is on, so this field
    // and the three after it can each be null after unmarshalling a document that leaves them out.
    @XmlElement(required = true)
    protected INT16UDC u16Vendorid;
    // Its XML element name comes from the field name, so renaming the field changes the element
    // name and also requires the matching propOrder entry to change.
    @XmlElement(required = true)
    protected INT16UDC u16Devicetype;
    // Third in propOrder, so on output it sits between u16Devicetype and sProductName.
    @XmlElement(required = true)
    protected INT16UDC u16ProductCode;
    // Unlike the three fields above, this one holds a StringDC rather than an INT16UDC; it is
    // written last.
    @XmlElement(required = true)
    protected StringDC sProductName;
    // Written as an attribute of EIPIDENTITY itself, so it stays outside propOrder; when null it
    // is left out on output.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u16Vendorid property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16Vendorid() {
        // Returns the held reference with no copy, so edits to the returned object alter this
        // bean.
        return u16Vendorid;
    }

    /**
     * Sets the value of the u16Vendorid property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16Vendorid(INT16UDC value) {
        // No range or null check is made here; whatever is stored is what JAXB writes, and null
        // means the element is left out.
        this.u16Vendorid = value;
    }

    /**
     * Gets the value of the u16Devicetype property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16Devicetype() {
        return u16Devicetype;
    }

    /**
     * Sets the value of the u16Devicetype property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16Devicetype(INT16UDC value) {
        this.u16Devicetype = value;
    }

    /**
     * Gets the value of the u16ProductCode property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16ProductCode() {
        return u16ProductCode;
    }

    /**
     * Sets the value of the u16ProductCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16ProductCode(INT16UDC value) {
        this.u16ProductCode = value;
    }

    /**
     * Gets the value of the sProductName property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSProductName() {
        // The getter is named getSProductName, while JAXB matches the element by the field name
        // sProductName, because field access is in use.
        return sProductName;
    }

    /**
     * Sets the value of the sProductName property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSProductName(StringDC value) {
        this.sProductName = value;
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
