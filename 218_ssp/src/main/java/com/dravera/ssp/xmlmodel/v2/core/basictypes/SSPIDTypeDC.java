package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SSPIDType_DC complex type.
 * 
 * Die folgenden Schemafragmente geben den erwarteten Content an, der in dieser Klasse enthalten sind.
 * 
 * <pre>
 * &lt;complexType name="SSPIDType_DC"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SSPIDName" type="String_DC"/&gt;
 *         &lt;element name="SSPIDAlgorithm" type="SSPIDAlgorithmType_DC"/&gt;
 *         &lt;element name="SSPIDMD5" type="SSPTSSPID_DC"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDType_DC", propOrder = { "sspidName", "sspidAlgorithm", "sspidmd5" })
@XmlSeeAlso({ SSPIDChannelType.class })
public class SSPIDTypeDC {

	// propOrder fixes output as SSPIDName, SSPIDAlgorithm, SSPIDMD5.
	@XmlElement(name = "SSPIDName", required = true)
	protected StringDC sspidName;
	@XmlElement(name = "SSPIDAlgorithm", required = true)
	protected SSPIDAlgorithmTypeDC sspidAlgorithm;
	// All three child elements are required by schema; without validation any of them may
	// unmarshal as null.
	@XmlElement(name = "SSPIDMD5", required = true)
	protected SSPTSSPIDDC sspidmd5;
	// Required attribute, null when absent and unvalidated.
	@XmlAttribute(name = "fsst", required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der sspidName-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link StringDC }
	 * 
	 */
	public StringDC getSSPIDName() {
		// Null when missing from the input.
		return sspidName;
	}

	/**
	 * Legt den Wert der sspidName-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link StringDC }
	 * 
	 */
	public void setSSPIDName(StringDC value) {
		this.sspidName = value;
	}

	/**
	 * Ruft den Wert der sspidAlgorithm-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link SSPIDAlgorithmTypeDC }
	 * 
	 */
	public SSPIDAlgorithmTypeDC getSSPIDAlgorithm() {
		return sspidAlgorithm;
	}

	/**
	 * Legt den Wert der sspidAlgorithm-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link SSPIDAlgorithmTypeDC }
	 * 
	 */
	public void setSSPIDAlgorithm(SSPIDAlgorithmTypeDC value) {
		this.sspidAlgorithm = value;
	}

	/**
	 * Ruft den Wert der sspidmd5-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link SSPTSSPIDDC }
	 * 
	 */
	public SSPTSSPIDDC getSSPIDMD5() {
		// Null when SSPIDMD5 was missing from the input.
		return sspidmd5;
	}

	/**
	 * Legt den Wert der sspidmd5-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link SSPTSSPIDDC }
	 * 
	 */
	public void setSSPIDMD5(SSPTSSPIDDC value) {
		this.sspidmd5 = value;
	}

	/**
	 * Ruft den Wert der fsst-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link String }
	 * 
	 */
	public String getFsst() {
		return fsst;
	}

	/**
	 * Legt den Wert der fsst-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}

}
