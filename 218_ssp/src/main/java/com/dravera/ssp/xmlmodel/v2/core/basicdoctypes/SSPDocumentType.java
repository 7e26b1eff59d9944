package com.dravera.ssp.xmlmodel.v2.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPDocumentType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocumentType", propOrder = {
    "documentRootInfo",
    "documentHeader",
    "documentContent"
})
public class SSPDocumentType {

    // The marshalled order is root info, then header, then content, following propOrder. A
    // consumer reading the schema sequence depends on this order.
    @XmlElement(name = "DocumentRootInfo", required = true)
    protected BlockInfoTypeDH documentRootInfo;
    @XmlElement(name = "DocumentHeader", required = true)
    protected SSPDocumentHeaderType documentHeader;
    // Each of the three parts carries its own BlockInfoTypeDH, separate from the root info.
    // Setting one does not fill in the others.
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
        // The reference is stored without copying, so later changes to the passed content object
        // show up in this document.
        this.documentContent = value;
    }

}
