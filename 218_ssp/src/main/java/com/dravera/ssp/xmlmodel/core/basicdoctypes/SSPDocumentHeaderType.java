package com.dravera.ssp.xmlmodel.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPDocumentHeaderType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPDocumentHeaderType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DocumentHeaderBlockInfo" type="BlockInfoType_DH"/>
 *         &lt;element name="DocumentType" type="SSPIDType_DH"/>
 *         &lt;element name="DocumentName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DocumentVersion" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DocumentInfo" type="SSPDocumentInfo_DH" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocumentHeaderType", propOrder = {
    "documentHeaderBlockInfo",
    "documentType",
    "documentName",
    "documentVersion",
    "documentInfo"
})
public class SSPDocumentHeaderType {

    // The propOrder list must match the schema sequence exactly, since the schema uses a sequence
    // and a reader validating against it rejects any other element order.
    @XmlElement(name = "DocumentHeaderBlockInfo", required = true)
    protected BlockInfoTypeDH documentHeaderBlockInfo;
    @XmlElement(name = "DocumentType", required = true)
    protected SSPIDTypeDH documentType;
    // DocumentName and DocumentVersion are plain strings with no format rule in this class; an
    // empty string is kept and marshalled as an empty element.
    @XmlElement(name = "DocumentName", required = true)
    protected String documentName;
    @XmlElement(name = "DocumentVersion", required = true)
    protected String documentVersion;
    // DocumentInfo is optional (minOccurs 0), so null is valid and simply omits the element on
    // output.
    @XmlElement(name = "DocumentInfo")
    protected SSPDocumentInfoDH documentInfo;

    /**
     * Gets the value of the documentHeaderBlockInfo property.
     * 
     * @return
     *     possible object is
     *     {@link BlockInfoTypeDH }
     *     
     */
    public BlockInfoTypeDH getDocumentHeaderBlockInfo() {
        return documentHeaderBlockInfo;
    }

    /**
     * Sets the value of the documentHeaderBlockInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link BlockInfoTypeDH }
     *     
     */
    public void setDocumentHeaderBlockInfo(BlockInfoTypeDH value) {
        this.documentHeaderBlockInfo = value;
    }

    /**
     * Gets the value of the documentType property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDH }
     *     
     */
    public SSPIDTypeDH getDocumentType() {
        return documentType;
    }

    /**
     * Sets the value of the documentType property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDH }
     *     
     */
    public void setDocumentType(SSPIDTypeDH value) {
        this.documentType = value;
    }

    /**
     * Gets the value of the documentName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocumentName() {
        return documentName;
    }

    /**
     * Sets the value of the documentName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocumentName(String value) {
        this.documentName = value;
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
     * Gets the value of the documentInfo property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDocumentInfoDH }
     *     
     */
    public SSPDocumentInfoDH getDocumentInfo() {
        return documentInfo;
    }

    /**
     * Sets the value of the documentInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDocumentInfoDH }
     *     
     */
    public void setDocumentInfo(SSPDocumentInfoDH value) {
        this.documentInfo = value;
    }

}
