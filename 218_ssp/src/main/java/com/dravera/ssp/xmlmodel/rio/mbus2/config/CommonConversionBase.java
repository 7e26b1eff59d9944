package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CommonConversionBase complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CommonConversionBase">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="description" type="string" minOccurs="0"/>
 *         &lt;element name="offset" type="INT32UDC"/>
 *         &lt;element name="datatype" type="{}EDiagParamType"/>
 *         &lt;element name="byteorder" type="{}EByteOrder" default="BIG_ENDIAN"/>
 *         &lt;element name="format" type="string"/>
 *         &lt;element name="idx" type="INT32UDC"/>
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
@XmlType(name = "CommonConversionBase", propOrder = {"description", "offset", "datatype", "byteorder", "format", "idx"})
@XmlSeeAlso({
    // These subclasses are listed so that a JAXB context built from this base class also knows the
    // conversion types and can write them with their own type.
    ConvertToFloatString.class,
    ConvertToIntegerString.class,
    ConvertToBitString.class
})
public class CommonConversionBase {

    // The field has no required flag because description is optional in the schema, so it stays
    // null when omitted.
    protected StringDC description;
    // required affects schema generation and marshalling checks only; unmarshalling a document
    // without offset still yields null here.
    @XmlElement(required = true)
    protected INT32UDC offset;
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected EDiagParamType datatype;
    // The defaultValue only applies when the element is present but empty; a missing element still
    // leaves byteorder null, so readers must treat null as BIG_ENDIAN themselves.
    @XmlElement(required = true, defaultValue = "BIG_ENDIAN")
    @XmlSchemaType(name = "string")
    protected EByteOrder byteorder;
    @XmlElement(required = true)
    protected StringDC format;
    @XmlElement(required = true)
    protected INT32UDC idx;
    // fsst is declared again in each class that has it rather than inherited, so subclasses share
    // this one field.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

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
     * Gets the value of the offset property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getOffset() {
        return offset;
    }

    /**
     * Sets the value of the offset property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setOffset(INT32UDC value) {
        this.offset = value;
    }

    /**
     * Gets the value of the datatype property.
     * 
     * @return
     *     possible object is
     *     {@link EDiagParamType }
     *     
     */
    public EDiagParamType getDatatype() {
        return datatype;
    }

    /**
     * Sets the value of the datatype property.
     * 
     * @param value
     *     allowed object is
     *     {@link EDiagParamType }
     *     
     */
    public void setDatatype(EDiagParamType value) {
        this.datatype = value;
    }

    /**
     * Gets the value of the byteorder property.
     * 
     * @return
     *     possible object is
     *     {@link EByteOrder }
     *     
     */
    public EByteOrder getByteorder() {
        return byteorder;
    }

    /**
     * Sets the value of the byteorder property.
     * 
     * @param value
     *     allowed object is
     *     {@link EByteOrder }
     *     
     */
    public void setByteorder(EByteOrder value) {
        this.byteorder = value;
    }

    /**
     * Gets the value of the format property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getFormat() {
        return format;
    }

    /**
     * Sets the value of the format property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setFormat(StringDC value) {
        this.format = value;
    }

    /**
     * Gets the value of the idx property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getIdx() {
        return idx;
    }

    /**
     * Sets the value of the idx property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setIdx(INT32UDC value) {
        this.idx = value;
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
