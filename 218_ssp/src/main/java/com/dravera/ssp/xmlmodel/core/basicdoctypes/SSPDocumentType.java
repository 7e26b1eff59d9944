package com.dravera.ssp.xmlmodel.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPDocumentType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPDocumentType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DocumentRootInfo" type="BlockInfoType_DH"/>
 *         &lt;element name="DocumentHeader" type="SSPDocumentHeaderType"/>
 *         &lt;element name="DocumentContent" type="SSPDocumentContentType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocumentType", propOrder = {
    "documentRootInfo",
    "documentHeader",
    "documentContent"
})
public class SSPDocumentType {

    // All three parts are required and written in this order; a null in any of them marshals as a
    // missing element, which breaks schema validation.
    @XmlElement(name = "DocumentRootInfo", required = true)
    protected BlockInfoTypeDH documentRootInfo;
    @XmlElement(name = "DocumentHeader", required = true)
    protected SSPDocumentHeaderType documentHeader;
    @XmlElement(name = "DocumentContent", required = true)
    protected SSPDocumentContentType documentContent;

    /**
     * Gets the value of the documentRootInfo property.
     * 
     * @return
     *     possible object is
     *     {@link BlockInfoTypeDH }
     *     
     */
    public BlockInfoTypeDH getDocumentRootInfo() {
        return documentRootInfo;
    }

    /**
     * Sets the value of the documentRootInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link BlockInfoTypeDH }
     *     
     */
    public void setDocumentRootInfo(BlockInfoTypeDH value) {
        this.documentRootInfo = value;
    }

    /**
     * Gets the value of the documentHeader property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDocumentHeaderType }
     *     
     */
    public SSPDocumentHeaderType getDocumentHeader() {
        return documentHeader;
    }

    /**
     * Sets the value of the documentHeader property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDocumentHeaderType }
     *     
     */
    public void setDocumentHeader(SSPDocumentHeaderType value) {
        this.documentHeader = value;
    }

    /**
     * Gets the value of the documentContent property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDocumentContentType }
     *     
     */
    public SSPDocumentContentType getDocumentContent() {
        return documentContent;
    }

    /**
     * Sets the value of the documentContent property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDocumentContentType }
     *     
     */
    public void setDocumentContent(SSPDocumentContentType value) {
        this.documentContent = value;
    }

}
