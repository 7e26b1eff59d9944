package com.dravera.ssp.xmlmodel.core.basicdoctypes;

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
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPIDType_DH">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SSPIDName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="SSPIDAlgorithm" type="SSPIDAlgorithmType_DH"/>
 *         &lt;element name="SSPIDMD5" type="{http://www.w3.org/2001/XMLSchema}hexBinary"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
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
    // Bound as a String through HexBinaryAdapter, so the bytes are written as hex text, two
    // characters per byte; for example 16 bytes become 32 hex digits.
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
        // The array is stored by reference, so later changes to the caller's array show up in this
        // object and in the next marshal.
        this.sspidmd5 = value;
    }

}
