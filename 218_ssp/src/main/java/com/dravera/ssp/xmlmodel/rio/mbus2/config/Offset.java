package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Offset complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Offset">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}value"/>
 *         &lt;element ref="{}piType"/>
 *         &lt;element ref="{}size" minOccurs="0"/>
 *         &lt;element ref="{}description" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{}fsst use="required""/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Offset", propOrder = {
    "value",
    "piType",
    "size",
    "description"
})
public class Offset {

    // Required by the schema, but JAXB does not enforce that on unmarshal unless a schema is set
    // on the unmarshaller. A missing element leaves this field null.
    @XmlElement(required = true)
    protected INT32UDC value;
    // Mapped as an XML string. Unmarshalling goes through PIType by constant name, so the element
    // text must exactly match one of the enum names.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected PIType piType;
    // Optional in the schema (minOccurs 0). A null here means the element is left out when
    // marshalling.
    protected INT32UDC size;
    // Optional like size. Null is left out of the output rather than written as an empty element.
    protected StringDC description;
    // A required attribute, but it is held as a plain String with no format check here. Any text,
    // including an empty string, round-trips unchanged.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getValue() {
        // Returns the shared instance, so changes made through it alter this Offset directly.
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setValue(INT32UDC value) {
        this.value = value;
    }

    /**
     * Gets the value of the piType property.
     * 
     * @return
     *     possible object is
     *     {@link PIType }
     *     
     */
    public PIType getPiType() {
        return piType;
    }

    /**
     * Sets the value of the piType property.
     * 
     * @param value
     *     allowed object is
     *     {@link PIType }
     *     
     */
    public void setPiType(PIType value) {
        this.piType = value;
    }

    /**
     * Gets the value of the size property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getSize() {
        return size;
    }

    /**
     * Sets the value of the size property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setSize(INT32UDC value) {
        this.size = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setDescription(StringDC value) {
        this.description = value;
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
