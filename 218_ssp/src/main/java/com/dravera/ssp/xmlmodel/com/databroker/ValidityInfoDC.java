package com.dravera.ssp.xmlmodel.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für ValidityInfo_DC complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="ValidityInfo_DC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FsstValidBit" type="{}INT32U_DC"/>
 *         &lt;element name="OffsetAssignedValidBit" type="{}INT32U_DC"/>
 *         &lt;element name="MaskAssignedValidBit" type="{}INT32U_DC"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidityInfo_DC", propOrder = { "fsstValidBit", "offsetAssignedValidBit", "maskAssignedValidBit" })
public class ValidityInfoDC {

	// All three elements are required and written in propOrder sequence: FsstValidBit, then
	// OffsetAssignedValidBit, then MaskAssignedValidBit.
	@XmlElement(name = "FsstValidBit", required = true)
	protected INT32UDC fsstValidBit;
	@XmlElement(name = "OffsetAssignedValidBit", required = true)
	protected INT32UDC offsetAssignedValidBit;
	// Stored as INT32UDC like the offset, so the mask value travels in the same wrapper type
	// rather than as a raw integer.
	@XmlElement(name = "MaskAssignedValidBit", required = true)
	protected INT32UDC maskAssignedValidBit;

	/**
	 * Ruft den Wert der fsstValidBit-Eigenschaft ab.
	 *
	 * @return possible object is {@link INT32UDC }
	 *
	 */
	public INT32UDC getFsstValidBit() {
		// Returns null when the element was missing from the input, because JAXB does not enforce
		// required on read without schema validation.
		return fsstValidBit;
	}

	/**
	 * Legt den Wert der fsstValidBit-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 *
	 */
	public void setFsstValidBit(INT32UDC value) {
		this.fsstValidBit = value;
	}

	/**
	 * Ruft den Wert der offsetAssignedValidBit-Eigenschaft ab.
	 *
	 * @return possible object is {@link INT32UDC }
	 *
	 */
	public INT32UDC getOffsetAssignedValidBit() {
		return offsetAssignedValidBit;
	}

	/**
	 * Legt den Wert der offsetAssignedValidBit-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 *
	 */
	public void setOffsetAssignedValidBit(INT32UDC value) {
		this.offsetAssignedValidBit = value;
	}

	/**
	 * Ruft den Wert der maskAssignedValidBit-Eigenschaft ab.
	 *
	 * @return possible object is {@link INT32UDC }
	 *
	 */
	public INT32UDC getMaskAssignedValidBit() {
		return maskAssignedValidBit;
	}

	/**
	 * Legt den Wert der maskAssignedValidBit-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 *
	 */
	public void setMaskAssignedValidBit(INT32UDC value) {
		this.maskAssignedValidBit = value;
	}

}
