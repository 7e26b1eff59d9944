package com.dravera.ssp.xmlmodel.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für ProductionTableConfigRow_DC complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="ProductionTableConfigRow_DC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ProductionID" type="{}SSP_TSSPID_DC"/>
 *         &lt;element name="IdentificationCRC" type="{}INT32U_DC"/>
 *         &lt;element name="DataLengthInByte" type="{}INT32U_DC"/>
 *         &lt;element name="DefaulValidTime" type="{}INT32U_DC"/>
 *         &lt;element name="OffsetDataExchange" type="{}INT32U_DC"/>
 *         &lt;element name="IndexDataExchange" type="{}INT32U_DC"/>
 *         &lt;element name="IccBaseID" type="{}INT32U_DC"/>
 *         &lt;element name="CountLinkedConsumption" type="{}INT32U_DC"/>
 *         &lt;element name="LinkedConsumption" type="{}LinkedConsumption_DC" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductionTableConfigRow_DC", propOrder = { "productionID", "identificationCRC", "dataLengthInByte",
		"defaulValidTime", "offsetDataExchange", "indexDataExchange", "iccBaseID", "countLinkedConsumption",
		"linkedConsumption" })
public class ProductionTableConfigRowDC {

	// Field order in propOrder fixes the element order on output; reordering fields here does not
	// change it, but renaming a field without updating propOrder makes JAXB reject the class.
	@XmlElement(name = "ProductionID", required = true)
	protected SSPTSSPIDDC productionID;
	@XmlElement(name = "IdentificationCRC", required = true)
	protected INT32UDC identificationCRC;
	@XmlElement(name = "DataLengthInByte", required = true)
	protected INT32UDC dataLengthInByte;
	// The XML name is spelled DefaulValidTime; correcting the spelling here would stop existing
	// documents from binding to this field.
	@XmlElement(name = "DefaulValidTime", required = true)
	protected INT32UDC defaulValidTime;
	@XmlElement(name = "OffsetDataExchange", required = true)
	protected INT32UDC offsetDataExchange;
	@XmlElement(name = "IndexDataExchange", required = true)
	protected INT32UDC indexDataExchange;
	@XmlElement(name = "IccBaseID", required = true)
	protected INT32UDC iccBaseID;
	// The count is stored as its own element and is not derived from the linkedConsumption list,
	// so the two can disagree unless callers keep them in step.
	@XmlElement(name = "CountLinkedConsumption", required = true)
	protected INT32UDC countLinkedConsumption;
	// Optional in the schema; when no LinkedConsumption elements are present this field stays null
	// until the getter is first called.
	@XmlElement(name = "LinkedConsumption")
	protected List<LinkedConsumptionDC> linkedConsumption;

	/**
	 * Ruft den Wert der productionID-Eigenschaft ab.
	 * 
	 * @return possible object is {@link SSPTSSPIDDC }
	 * 
	 */
	public SSPTSSPIDDC getProductionID() {
		return productionID;
	}

	/**
	 * Legt den Wert der productionID-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link SSPTSSPIDDC }
	 * 
	 */
	public void setProductionID(SSPTSSPIDDC value) {
		this.productionID = value;
	}

	/**
	 * Ruft den Wert der identificationCRC-Eigenschaft ab.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getIdentificationCRC() {
		return identificationCRC;
	}

	/**
	 * Legt den Wert der identificationCRC-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setIdentificationCRC(INT32UDC value) {
		this.identificationCRC = value;
	}

	/**
	 * Ruft den Wert der dataLengthInByte-Eigenschaft ab.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getDataLengthInByte() {
		return dataLengthInByte;
	}

	/**
	 * Legt den Wert der dataLengthInByte-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setDataLengthInByte(INT32UDC value) {
		this.dataLengthInByte = value;
	}

	/**
	 * Ruft den Wert der defaulValidTime-Eigenschaft ab.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getDefaulValidTime() {
		return defaulValidTime;
	}

	/**
	 * Legt den Wert der defaulValidTime-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setDefaulValidTime(INT32UDC value) {
		this.defaulValidTime = value;
	}

	/**
	 * Ruft den Wert der offsetDataExchange-Eigenschaft ab.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getOffsetDataExchange() {
		return offsetDataExchange;
	}

	/**
	 * Legt den Wert der offsetDataExchange-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setOffsetDataExchange(INT32UDC value) {
		this.offsetDataExchange = value;
	}

	/**
	 * Ruft den Wert der indexDataExchange-Eigenschaft ab.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getIndexDataExchange() {
		return indexDataExchange;
	}

	/**
	 * Legt den Wert der indexDataExchange-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setIndexDataExchange(INT32UDC value) {
		this.indexDataExchange = value;
	}

	/**
	 * Ruft den Wert der iccBaseID-Eigenschaft ab.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getIccBaseID() {
		return iccBaseID;
	}

	/**
	 * Legt den Wert der iccBaseID-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setIccBaseID(INT32UDC value) {
		this.iccBaseID = value;
	}

	/**
	 * Ruft den Wert der countLinkedConsumption-Eigenschaft ab.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getCountLinkedConsumption() {
		return countLinkedConsumption;
	}

	/**
	 * Legt den Wert der countLinkedConsumption-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setCountLinkedConsumption(INT32UDC value) {
		this.countLinkedConsumption = value;
	}

	/**
	 * Gets the value of the linkedConsumption property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the linkedConsumption property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getLinkedConsumption().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link LinkedConsumptionDC }
	 * 
	 * 
	 */
	public List<LinkedConsumptionDC> getLinkedConsumption() {
		// Lazy creation means the getter never returns null, and an absent list reads the same as
		// an empty one.
		if (linkedConsumption == null) {
			// Once created, the empty list is kept, so later additions through the returned
			// reference are marshalled with this object.
			linkedConsumption = new ArrayList<LinkedConsumptionDC>();
		}
		// The live field is returned, not a copy, and no setter exists, so all changes go through
		// this reference.
		return this.linkedConsumption;
	}

}
