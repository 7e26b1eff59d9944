package com.dravera.ssp.xmlmodel.v1.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The header lists block info, type, name and version in this fixed element order. All four are
 * required by the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocumentHeaderType", propOrder = {
    "documentHeaderBlockInfo",
    "documentType",
    "documentName",
    "documentVersion"
})
public class SSPDocumentHeaderType {

    // The header carries its own block info, separate from the root and content block info in
    // SSPDocumentType.
    @XmlElement(name = "DocumentHeaderBlockInfo", required = true)
    protected BlockInfoTypeDH documentHeaderBlockInfo;
    @XmlElement(name = "DocumentType", required = true)
    protected SSPIDTypeDH documentType;
    // The document name is free text, and no format is checked here.
    @XmlElement(name = "DocumentName", required = true)
    protected String documentName;
    // The document version is kept as a string, unlike the numeric BlockVersion. Values are stored
    // and compared as text, not parsed.
    @XmlElement(name = "DocumentVersion", required = true)
    protected String documentVersion;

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

}
