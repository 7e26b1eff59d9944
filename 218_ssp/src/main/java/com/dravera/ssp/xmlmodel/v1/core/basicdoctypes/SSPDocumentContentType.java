package com.dravera.ssp.xmlmodel.v1.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Document content consists of root block info followed by an arbitrary payload. The order is
 * fixed by propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocumentContentType", propOrder = {
    "documentContentRootInfo",
    "documentContentAny"
})
public class SSPDocumentContentType {

    // Required in the schema, but null after construction until it is set. Callers must populate
    // it before marshalling if the output will be validated.
    @XmlElement(name = "DocumentContentRootInfo", required = true)
    protected BlockInfoTypeDH documentContentRootInfo;
    // Holds the actual content payload. Its shape is defined by SSPDocumentContentAnyType, not by
    // this class.
    @XmlElement(name = "DocumentContentAny", required = true)
    protected SSPDocumentContentAnyType documentContentAny;

    /**
     * Gets the value of the documentContentRootInfo property.
     * 
     * @return
     *     possible object is
     *     {@link BlockInfoTypeDH }
     *     
     */
    public BlockInfoTypeDH getDocumentContentRootInfo() {
        return documentContentRootInfo;
    }

    /**
     * Sets the value of the documentContentRootInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link BlockInfoTypeDH }
     *     
     */
    public void setDocumentContentRootInfo(BlockInfoTypeDH value) {
        this.documentContentRootInfo = value;
    }

    /**
     * Gets the value of the documentContentAny property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDocumentContentAnyType }
     *     
     */
    public SSPDocumentContentAnyType getDocumentContentAny() {
        return documentContentAny;
    }

    /**
     * Sets the value of the documentContentAny property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDocumentContentAnyType }
     *     
     */
    public void setDocumentContentAny(SSPDocumentContentAnyType value) {
        this.documentContentAny = value;
    }

}
