package com.dravera.ssp.xmlmodel.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <pre>
 * &lt;complexType name="InvalidityReaction_DC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="InvalidityReaction" type="INT32U_DC"/>
 *         &lt;element name="DefaultValue" type="String_DC"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvalidityReaction_DC", propOrder = { "invalidityReaction",
		"defaultValue" })
public class InvalidityReactionDC {

	// The element shares the name InvalidityReaction with its enclosing element in
	// ConsumptionElement_DC; the nesting is InvalidityReaction inside InvalidityReaction.
	@XmlElement(name = "InvalidityReaction", required = true)
	protected INT32UDC invalidityReaction;
	// The default value is held as a String_DC rather than a number, so turning it into data of
	// the consumed length is left to the code that reads it.
	@XmlElement(name = "DefaultValue", required = true)
	protected StringDC defaultValue;

	/**
	 * Gets the value of the invalidityReaction property.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getInvalidityReaction() {
		return invalidityReaction;
	}

	/**
	 * Sets the value of the invalidityReaction property.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setInvalidityReaction(INT32UDC value) {
		this.invalidityReaction = value;
	}

	/**
	 * Gets the value of the defaultValue property.
	 * 
	 * @return possible object is {@link StringDC }
	 * 
	 */
	public StringDC getDefaultValue() {
		// May be null when the element is missing from the input.
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 * 
	 * @param value
	 *            allowed object is {@link StringDC }
	 * 
	 */
	public void setDefaultValue(StringDC value) {
		this.defaultValue = value;
	}

}
