package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ErrorDefinition complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ErrorDefinition">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="description" type="string" minOccurs="0"/>
 *         &lt;element name="errorId" type="INT32UDC"/>
 *         &lt;element name="SspId" type="HexBinaryDC"/>
 *         &lt;element name="packId" type="string"/>
 *         &lt;element name="identPar" type="INT32UDC"/>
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
@XmlType(name = "ErrorDefinition", propOrder = {"description", "errorId", "sspId", "packId", "identPar"})
public class ErrorDefinition {

    // Optional, so this may be null after reading.
    protected StringDC description;
    @XmlElement(required = true)
    protected INT32UDC errorId;
    // The XML name starts with an upper-case S while the field does not, and propOrder uses the
    // field name sspId.
    @XmlElement(name = "SspId", required = true)
    protected HexBinaryDC sspId;
    // packId is a string reference to a ConversionPack id.
    @XmlElement(required = true)
    protected StringDC packId;
    @XmlElement(required = true)
    protected INT32UDC identPar;
    // Required in the schema, but JAXB does not check it on read.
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
     * Gets the value of the errorId property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getErrorId() {
        return errorId;
    }

    /**
     * Sets the value of the errorId property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setErrorId(INT32UDC value) {
        this.errorId = value;
    }

    /**
     * Gets the value of the sspId property.
     * 
     * @return
     *     possible object is
     *     {@link HexBinaryDC }
     *     
     */
    public HexBinaryDC getSspId() {
        return sspId;
    }

    /**
     * Sets the value of the sspId property.
     * 
     * @param value
     *     allowed object is
     *     {@link HexBinaryDC }
     *     
     */
    public void setSspId(HexBinaryDC value) {
        this.sspId = value;
    }

    /**
     * Gets the value of the packId property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getPackId() {
        return packId;
    }

    /**
     * Sets the value of the packId property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setPackId(StringDC value) {
        this.packId = value;
    }

    /**
     * Gets the value of the identPar property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getIdentPar() {
        return identPar;
    }

    /**
     * Sets the value of the identPar property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setIdentPar(INT32UDC value) {
        this.identPar = value;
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
