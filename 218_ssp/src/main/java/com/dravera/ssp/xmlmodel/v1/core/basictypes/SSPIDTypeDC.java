package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für SSPIDType_DC complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SSPIDType_DC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SSPIDName" type="String_DC"/>
 *         &lt;element name="SSPIDAlgorithm" type="SSPIDAlgorithmType_DC"/>
 *         &lt;element name="SSPIDMD5" type="SSPTSSPID_DC"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" fixed="DC" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDType_DC", propOrder = {
    "sspidName",
    "sspidAlgorithm",
    "sspidmd5"
})
@XmlSeeAlso({
    // Listing the subclass lets a context built from SSPIDTypeDC also bind SSPIDChannelType and
    // its chid attribute.
    SSPIDChannelType.class
})
public class SSPIDTypeDC {

    // All three elements are required, in the order SSPIDName, SSPIDAlgorithm, SSPIDMD5, as fixed
    // by propOrder.
    @XmlElement(name = "SSPIDName", required = true)
    protected StringDC sspidName;
    @XmlElement(name = "SSPIDAlgorithm", required = true)
    protected SSPIDAlgorithmTypeDC sspidAlgorithm;
    // The field and its getter use "sspidmd5"/"SSPIDMD5", while the XML name is SSPIDMD5. The
    // propOrder entry must keep matching the field name.
    @XmlElement(name = "SSPIDMD5", required = true)
    protected SSPTSSPIDDC sspidmd5;
    // Subclass SSPIDChannelType inherits this required fsst alongside its own chid.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der sspidName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSSPIDName() {
		return sspidName;
	}

    /**
     * Legt den Wert der sspidName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
	public void setSSPIDName(StringDC value) {
		this.sspidName = value;
	}

	/**
     * Ruft den Wert der sspidAlgorithm-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDAlgorithmTypeDC }
     *     
     */
	public SSPIDAlgorithmTypeDC getSSPIDAlgorithm() {
		return sspidAlgorithm;
	}
	
    /**
     * Legt den Wert der sspidAlgorithm-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDAlgorithmTypeDC }
     *     
     */
	public void setSSPIDAlgorithm(SSPIDAlgorithmTypeDC value) {
		this.sspidAlgorithm = value;
	}
	
    /**
     * Ruft den Wert der sspidmd5-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPTSSPIDDC }
     *     
     */
	public SSPTSSPIDDC getSSPIDMD5() {
		return sspidmd5;
	}
	
    /**
     * Legt den Wert der sspidmd5-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPTSSPIDDC }
     *     
     */
	public void setSSPIDMD5(SSPTSSPIDDC value) {
		this.sspidmd5 = value;
	}
	
    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Legt den Wert der fsst-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
