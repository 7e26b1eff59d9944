package com.dravera.ssp.xmlmodel.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <pre>
 * &lt;complexType name="LinkedConsumption_DC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32IndexConsumptionInDataExchange" type="INT32U_DC"/>
 *         &lt;element name="u32OffsetConsumptionInDataExchange" type="INT32U_DC"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LinkedConsumption_DC", propOrder = { "u32IndexConsumptionInDataExchange",
		"u32OffsetConsumptionInDataExchange" })
public class LinkedConsumptionDC {

	// With no name given, the element names equal the field names, so renaming either field breaks
	// reading of existing XML.
	@XmlElement(required = true)
	protected INT32UDC u32IndexConsumptionInDataExchange;
	// Both values are plain INT32U_DC with no cross-check here; an index and an offset that point
	// outside the data exchange are not rejected by this class.
	@XmlElement(required = true)
	protected INT32UDC u32OffsetConsumptionInDataExchange;

	/**
	 * Gets the value of the u32IndexConsumptionInDataExchange property.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getU32IndexConsumptionInDataExchange() {
		// Returns null if the element was absent when parsing, because required is not enforced
		// without schema validation.
		return u32IndexConsumptionInDataExchange;
	}

	/**
	 * Sets the value of the u32IndexConsumptionInDataExchange property.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setU32IndexConsumptionInDataExchange(INT32UDC value) {
		this.u32IndexConsumptionInDataExchange = value;
	}

	/**
	 * Gets the value of the u32OffsetConsumptionInDataExchange property.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getU32OffsetConsumptionInDataExchange() {
		// Returns null if the element was absent when parsing.
		return u32OffsetConsumptionInDataExchange;
	}

	/**
	 * Sets the value of the u32OffsetConsumptionInDataExchange property.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setU32OffsetConsumptionInDataExchange(INT32UDC value) {
		this.u32OffsetConsumptionInDataExchange = value;
	}

}
