package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SSPElement_DC complex type.
 * 
 * Die folgenden Schemafragmente geben den erwarteten Content an, der in dieser Klasse enthalten sind.
 * 
 * <pre>
 * &lt;complexType name="SSPElement_DC"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Index" type="INT32U_DC"/&gt;
 *         &lt;element name="Type" type="SSPTypesIEC61131_DC"/&gt;
 *         &lt;element name="Name" type="String_DC"/&gt;
 *         &lt;element name="Offset" type="INT32U_DC" minOccurs="0"/&gt;
 *         &lt;element name="BitOffset" type="INT32U_DC" minOccurs="0"/&gt;
 *         &lt;element name="Size" type="INT32U_DC" minOccurs="0"/&gt;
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
@XmlType(name = "SSPElement_DC", propOrder = { "index", "type", "name", "offset", "bitOffset", "size" })
@XmlSeeAlso({ SSPConsumptionDC.ListOfElements.Element.class, SSPProductionDC.ListOfElements.Element.class })
public class SSPElementDC {

	// Field order in propOrder fixes element order: Index, Type, Name, then the optional Offset,
	// BitOffset and Size.
	@XmlElement(name = "Index", required = true)
	protected INT32UDC index;
	@XmlElement(name = "Type", required = true)
	protected SSPTypesIEC61131DC type;
	@XmlElement(name = "Name", required = true)
	protected StringDC name;
	// Optional element; null means it was absent, not zero.
	@XmlElement(name = "Offset")
	protected INT32UDC offset;
	// Optional like Offset; each of the three optional values may be present independently.
	@XmlElement(name = "BitOffset")
	protected INT32UDC bitOffset;
	@XmlElement(name = "Size")
	protected INT32UDC size;
	// Required by schema but only enforced when validating against it.
	@XmlAttribute(name = "fsst", required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der index-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link INT32UDC }
	 * 
	 */
	public INT32UDC getIndex() {
		// Null if Index was missing from a document parsed without schema validation.
		return index;
	}

	/**
	 * Legt den Wert der index-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link INT32UDC }
	 * 
	 */
	public void setIndex(INT32UDC value) {
		this.index = value;
	}

	/**
	 * Ruft den Wert der type-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link SSPTypesIEC61131DC }
	 * 
	 */
	public SSPTypesIEC61131DC getType() {
		return type;
	}

	/**
	 * Legt den Wert der type-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link SSPTypesIEC61131DC }
	 * 
	 */
	public void setType(SSPTypesIEC61131DC value) {
		this.type = value;
	}

	/**
	 * Ruft den Wert der name-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link StringDC }
	 * 
	 */
	public StringDC getName() {
		return name;
	}

	/**
	 * Legt den Wert der name-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link StringDC }
	 * 
	 */
	public void setName(StringDC value) {
		this.name = value;
	}

	/**
	 * Ruft den Wert der offset-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link INT32UDC }
	 * 
	 */
	public INT32UDC getOffset() {
		// Null when Offset was not present; callers should not treat null as zero without deciding
		// so explicitly.
		return offset;
	}

	/**
	 * Legt den Wert der offset-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link INT32UDC }
	 * 
	 */
	public void setOffset(INT32UDC value) {
		this.offset = value;
	}

	/**
	 * Ruft den Wert der bitOffset-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link INT32UDC }
	 * 
	 */
	public INT32UDC getBitOffset() {
		return bitOffset;
	}

	/**
	 * Legt den Wert der bitOffset-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link INT32UDC }
	 * 
	 */
	public void setBitOffset(INT32UDC value) {
		this.bitOffset = value;
	}

	/**
	 * Ruft den Wert der size-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link INT32UDC }
	 * 
	 */
	public INT32UDC getSize() {
		return size;
	}

	/**
	 * Legt den Wert der size-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link INT32UDC }
	 * 
	 */
	public void setSize(INT32UDC value) {
		this.size = value;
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
