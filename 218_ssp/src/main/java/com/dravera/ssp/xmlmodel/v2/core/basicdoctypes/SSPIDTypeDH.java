package com.dravera.ssp.xmlmodel.v2.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for SSPIDType_DH complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDType_DH", propOrder = {
    "sspidName",
    "sspidAlgorithm",
    "sspidmd5"
})
public class SSPIDTypeDH {

    @XmlElement(name = "SSPIDName", required = true)
    protected String sspidName;
    @XmlElement(name = "SSPIDAlgorithm", required = true)
    protected SSPIDAlgorithmTypeDH sspidAlgorithm;
    // The digest is held as bytes and written as hexBinary text by HexBinaryAdapter, two hex
    // digits per byte. A 16-byte array becomes 32 hex characters. Unmarshalling fails on a string
    // of odd length or one with non-hex characters.
    @XmlElement(name = "SSPIDMD5", required = true, type = String.class)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] sspidmd5;

    /**
     * Gets the value of the sspidName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSSPIDName() {
        return sspidName;
    }

    /**
     * Sets the value of the sspidName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSSPIDName(String value) {
        this.sspidName = value;
    }

    /**
     * Gets the value of the sspidAlgorithm property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDAlgorithmTypeDH }
     *     
     */
    public SSPIDAlgorithmTypeDH getSSPIDAlgorithm() {
        return sspidAlgorithm;
    }

    /**
     * Sets the value of the sspidAlgorithm property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDAlgorithmTypeDH }
     *     
     */
    public void setSSPIDAlgorithm(SSPIDAlgorithmTypeDH value) {
        this.sspidAlgorithm = value;
    }

    /**
     * Gets the value of the sspidmd5 property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getSSPIDMD5() {
        // The internal array is returned without a copy, so writing into it alters this object.
        return sspidmd5;
    }

    /**
     * Sets the value of the sspidmd5 property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setSSPIDMD5(byte[] value) {
        // The array is stored without a copy. Later writes by the caller change the stored digest.
        this.sspidmd5 = value;
    }

}
