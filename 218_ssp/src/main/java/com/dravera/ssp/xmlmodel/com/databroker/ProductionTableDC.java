package com.dravera.ssp.xmlmodel.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für ProductionTable_DC complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="ProductionTable_DC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32OffsetProductionInDataExchange" type="{}INT32U_DC"/>
 *         &lt;element name="IndexProductionInDataExchange" type="{}INT32U_DC"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductionTable_DC", propOrder = { "u32OffsetProductionInDataExchange",
		"indexProductionInDataExchange" })
public class ProductionTableDC {

	// Without an explicit name JAXB uses the field name, so the element is written as
	// u32OffsetProductionInDataExchange with a lowercase start, unlike its sibling.
	@XmlElement(required = true)
	protected INT32UDC u32OffsetProductionInDataExchange;
	// The name is given explicitly because the XML element starts with an uppercase letter while
	// the Java field does not.
	@XmlElement(name = "IndexProductionInDataExchange", required = true)
	protected INT32UDC indexProductionInDataExchange;

	/**
	 * Ruft den Wert der u32OffsetProductionInDataExchange-Eigenschaft ab.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getU32OffsetProductionInDataExchange() {
		// May return null if the document lacked the element, since required only affects schema
		// generation and not unmarshalling checks.
		return u32OffsetProductionInDataExchange;
	}

	/**
	 * Legt den Wert der u32OffsetProductionInDataExchange-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setU32OffsetProductionInDataExchange(INT32UDC value) {
		this.u32OffsetProductionInDataExchange = value;
	}

	/**
	 * Ruft den Wert der indexProductionInDataExchange-Eigenschaft ab.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getIndexProductionInDataExchange() {
		return indexProductionInDataExchange;
	}

	/**
	 * Legt den Wert der indexProductionInDataExchange-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setIndexProductionInDataExchange(INT32UDC value) {
		this.indexProductionInDataExchange = value;
	}

}
