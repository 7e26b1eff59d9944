package com.dravera.ssp.xmlmodel.v1.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * An identifier made of a name, the algorithm used, and an MD5 digest, in this element order.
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
    // The bytes are written as a hexBinary string through HexBinaryAdapter, two hex digits per
    // byte, so a 16-byte digest becomes 32 characters. The array is stored and returned as-is, so
    // changes made by the caller are visible inside this object.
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
        this.sspidmd5 = value;
    }

}
