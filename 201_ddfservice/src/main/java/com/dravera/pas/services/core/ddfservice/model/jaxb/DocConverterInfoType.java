package com.dravera.pas.services.core.ddfservice.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DocConverterInfoType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DocConverterInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DocumentType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DocumentVersion" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DocumentSchema" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ConverterPackage" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Channels" type="{}ChannelsType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocConverterInfoType", propOrder = {
    "documentType",
    "documentVersion",
    "documentSchema",
    "converterPackage",
    "channels"
})
public class DocConverterInfoType {

    @XmlElement(name = "DocumentType", required = true)
    protected String documentType;
    @XmlElement(name = "DocumentVersion", required = true)
    protected String documentVersion;
    @XmlElement(name = "DocumentSchema", required = true)
    protected String documentSchema;
    @XmlElement(name = "ConverterPackage", required = true)
    protected String converterPackage;
    // The schema requires one or more channels. The document fields above are plain strings that
    // nothing here checks.
    @XmlElement(name = "Channels", required = true)
    protected List<ChannelsType> channels;

    /**
     * Gets the value of the documentType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocumentType() {
        return documentType;
    }

    /**
     * Sets the value of the documentType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocumentType(String value) {
        this.documentType = value;
    }

    /**
     * Gets the value of the documentVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocumentVersion() {
        return documentVersion;
    }

    /**
     * Sets the value of the documentVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocumentVersion(String value) {
        this.documentVersion = value;
    }

    /**
     * Gets the value of the documentSchema property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocumentSchema() {
        return documentSchema;
    }

    /**
     * Sets the value of the documentSchema property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocumentSchema(String value) {
        this.documentSchema = value;
    }

    /**
     * Gets the value of the converterPackage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConverterPackage() {
        return converterPackage;
    }

    /**
     * Sets the value of the converterPackage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConverterPackage(String value) {
        this.converterPackage = value;
    }

    /**
     * Gets the value of the channels property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the channels property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChannels().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ChannelsType }
     * 
     * 
     */
    public List<ChannelsType> getChannels() {
        // The list is created on first access, so callers can add items without a null check.
        if (channels == null) {
            channels = new ArrayList<ChannelsType>();
        }
        return this.channels;
    }

}
