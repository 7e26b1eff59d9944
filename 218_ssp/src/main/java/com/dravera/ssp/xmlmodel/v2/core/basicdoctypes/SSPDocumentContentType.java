package com.dravera.ssp.xmlmodel.v2.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPDocumentContentType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocumentContentType", propOrder = {
    "documentContentRootInfo",
    "documentContentAny"
})
public class SSPDocumentContentType {

    // required = true is only schema metadata. JAXB does not reject a null value here unless
    // marshalling validates against a schema, so without validation the element is simply left
    // out.
    @XmlElement(name = "DocumentContentRootInfo", required = true)
    protected BlockInfoTypeDH documentContentRootInfo;
    // The element order in propOrder must match the schema sequence. Reordering it changes the
    // marshalled element order and can make documents invalid.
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
