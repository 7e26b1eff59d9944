package com.dravera.ssp.xmlmodel.v2.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPDocumentHeaderType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocumentHeaderType", propOrder = {
    "documentHeaderBlockInfo",
    "documentType",
    "documentName",
    "documentVersion"
})
public class SSPDocumentHeaderType {

    // All four header elements are required by the schema. Nothing in this class enforces that, so
    // a header built in code can marshal with missing elements unless a schema is attached.
    @XmlElement(name = "DocumentHeaderBlockInfo", required = true)
    protected BlockInfoTypeDH documentHeaderBlockInfo;
    // The document type is identified by an SSPIDTypeDH, that is a name, an algorithm and a
    // hexBinary digest, rather than by a plain string.
    @XmlElement(name = "DocumentType", required = true)
    protected SSPIDTypeDH documentType;
    @XmlElement(name = "DocumentName", required = true)
    protected String documentName;
    // DocumentVersion is a free-form String, unlike the numeric unsignedInt BlockVersion in
    // BlockInfoTypeDH. No format is imposed on it here.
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
        // The value is stored unchecked. Null leaves the required element out of the output.
        this.documentVersion = value;
    }

}
