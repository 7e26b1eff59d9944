package com.dravera.ssp.xmlmodel.v1.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the top-level document: root block info, header, then content, in this order. None of
 * the fields is initialised, so a new instance marshals with all three elements missing until the
 * setters are called.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocumentType", propOrder = {
    "documentRootInfo",
    "documentHeader",
    "documentContent"
})
public class SSPDocumentType {

    // Block info for the whole document, distinct from the header and content block info nested
    // below.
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
