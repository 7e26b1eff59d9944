package com.dravera.ssp.xmlmodel.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPDocumentContentType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPDocumentContentType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DocumentContentRootInfo" type="BlockInfoType_DH"/>
 *         &lt;element name="DocumentContentAny" type="SSPDocumentContentAnyType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocumentContentType", propOrder = {
    "documentContentRootInfo",
    "documentContentAny"
})
public class SSPDocumentContentType {

    // Both elements are required and must be written in propOrder sequence; reordering the fields
    // in propOrder changes the element order in the XML.
    @XmlElement(name = "DocumentContentRootInfo", required = true)
    protected BlockInfoTypeDH documentContentRootInfo;
    // A null here still marshals without error unless a schema is set on the marshaller, because
    // required is not checked by plain JAXB.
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
