package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java-Klasse für SSPIDAlgorithmType_DC complex type.
 * 
 * Die folgenden Schemafragmente geben den erwarteten Content an, der in dieser Klasse enthalten sind.
 * 
 * <pre>
 * &lt;complexType name="SSPIDAlgorithmType_DC"&gt;
 *   &lt;simpleContent&gt;
 *     &lt;extension base="SSPIDAlgorithmTypeEnum_DC"&gt;
 *       &lt;attribute name="idref" type="{http://www.w3.org/2001/XMLSchema}IDREF" /&gt;
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/simpleContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDAlgorithmType_DC", propOrder = {
		"value"
})
public class SSPIDAlgorithmTypeDC {

	// The element text binds to the enum; a text that matches none of its constants unmarshals as
	// null rather than raising an error under default JAXB handling.
	@XmlValue
	protected SSPIDAlgorithmTypeEnumDC value;
	// With @XmlIDREF, the attribute on unmarshal is resolved to the object carrying the matching
	// @XmlID in the same document, not kept as a string. On marshal, the referenced object's ID is
	// written, so that object must also be part of the marshalled tree.
	@XmlAttribute(name = "idref")
	@XmlIDREF
	@XmlSchemaType(name = "IDREF")
	protected Object idref;
	// Required by schema, enforced only when validating.
	@XmlAttribute(name = "fsst", required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der value-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link SSPIDAlgorithmTypeEnumDC }
	 * 
	 */
	public SSPIDAlgorithmTypeEnumDC getValue() {
		return value;
	}

	/**
	 * Legt den Wert der value-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link SSPIDAlgorithmTypeEnumDC }
	 * 
	 */
	public void setValue(SSPIDAlgorithmTypeEnumDC value) {
		this.value = value;
	}

	/**
	 * Ruft den Wert der idref-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link Object }
	 * 
	 */
	public Object getIdref() {
		// Null if no idref was given or if no object in the document carries that ID.
		return idref;
	}

	/**
	 * Legt den Wert der idref-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link Object }
	 * 
	 */
	public void setIdref(Object value) {
		this.idref = value;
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
