package com.dravera.ssp.xmlmodel.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <pre>
 * &lt;complexType name="ConsumptionElement_DC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32Fsst" type="INT32U_DC"/>
 *         &lt;element name="ByteLen" type="INT32U_DC"/>
 *         &lt;element name="BitMask" type="INT32U_DC"/>
 *         &lt;element name="Offset" type="INT32U_DC"/>
 *         &lt;element name="ConsumeOnChange" type="INT32U_DC"/>
 *         &lt;element name="InvalidityReaction" type="InvalidityReaction_DC"/>
 *         &lt;element name="ProductionElement" type="ProductionElement_DC" maxOccurs="unbounded"/>
 *         &lt;element name="NumberOfElements" type="INT32U_DC"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumptionElement_DC", propOrder = { "u32Fsst",
		"byteLen", "bitMask", "offset", "consumeOnChange",
		"invalidityReaction", "productionElement", "numberOfElements" })
public class ConsumptionElementDC {

	// No name is given, so the element name is the field name "u32Fsst" itself; renaming this
	// field changes the XML element it reads and writes.
	@XmlElement(required = true)
	protected INT32UDC u32Fsst;
	// Field access means JAXB binds these fields directly, so the setters are bypassed during
	// unmarshalling and any logic added to them will not run on parsed input.
	@XmlElement(name = "ByteLen", required = true)
	protected INT32UDC byteLen;
	@XmlElement(name = "BitMask", required = true)
	protected INT32UDC bitMask;
	@XmlElement(name = "Offset", required = true)
	protected INT32UDC offset;
	@XmlElement(name = "ConsumeOnChange", required = true)
	protected INT32UDC consumeOnChange;
	@XmlElement(name = "InvalidityReaction", required = true)
	protected InvalidityReactionDC invalidityReaction;
	// Though required, JAXB does not enforce the schema's at-least-one rule for this list unless a
	// schema is attached to the (un)marshaller, so an empty list can come out of parsing.
	@XmlElement(name = "ProductionElement", required = true)
	protected List<ProductionElementDC> productionElement;
	// The schema lists NumberOfElements after the ProductionElement run, and propOrder keeps it
	// there on output; nothing here checks that it matches the list size.
	@XmlElement(name = "NumberOfElements", required = true)
	protected INT32UDC numberOfElements;

	/**
	 * Gets the value of the u32Fsst property.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getU32Fsst() {
		return u32Fsst;
	}

	/**
	 * Sets the value of the u32Fsst property.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setU32Fsst(INT32UDC value) {
		this.u32Fsst = value;
	}

	/**
	 * Gets the value of the byteLen property.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getByteLen() {
		return byteLen;
	}

	/**
	 * Sets the value of the byteLen property.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setByteLen(INT32UDC value) {
		this.byteLen = value;
	}

	/**
	 * Gets the value of the bitMask property.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getBitMask() {
		return bitMask;
	}

	/**
	 * Sets the value of the bitMask property.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setBitMask(INT32UDC value) {
		this.bitMask = value;
	}

	/**
	 * Gets the value of the offset property.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getOffset() {
		return offset;
	}

	/**
	 * Sets the value of the offset property.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setOffset(INT32UDC value) {
		this.offset = value;
	}

	/**
	 * Gets the value of the consumeOnChange property.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getConsumeOnChange() {
		return consumeOnChange;
	}

	/**
	 * Sets the value of the consumeOnChange property.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setConsumeOnChange(INT32UDC value) {
		this.consumeOnChange = value;
	}

	/**
	 * Gets the value of the invalidityReaction property.
	 * 
	 * @return possible object is {@link InvalidityReactionDC }
	 * 
	 */
	public InvalidityReactionDC getInvalidityReaction() {
		return invalidityReaction;
	}

	/**
	 * Sets the value of the invalidityReaction property.
	 * 
	 * @param value
	 *            allowed object is {@link InvalidityReactionDC }
	 * 
	 */
	public void setInvalidityReaction(InvalidityReactionDC value) {
		this.invalidityReaction = value;
	}

	/**
	 * Gets the value of the productionElement property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXBelement representation. For example, to add a
	 * new item, do as follows:
	 * 
	 * <pre>
	 * getProductionElement().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ProductionElementDC }
	 * 
	 * 
	 */
	public List<ProductionElementDC> getProductionElement() {
		// The list is created lazily, so this getter never returns null; an absent list and an
		// empty one look the same to callers.
		if (productionElement == null) {
			productionElement = new ArrayList<ProductionElementDC>();
		}
		// This returns the field itself, so callers edit the element in place and there is no
		// setter for the list.
		return this.productionElement;
	}

	/**
	 * Gets the value of the numberOfElements property.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getNumberOfElements() {
		return numberOfElements;
	}

	/**
	 * Sets the value of the numberOfElements property.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setNumberOfElements(INT32UDC value) {
		this.numberOfElements = value;
	}

}
