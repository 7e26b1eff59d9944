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
 * <pre>
 * &lt;complexType name="ConsumptionTableConfigRow_DC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ConsumptionID" type="SSPTSSPID_DC"/>
 *         &lt;element name="IdentificationCRC" type="INT32U_DC"/>
 *         &lt;element name="DataLengthInByte" type="INT32U_DC"/>
 *         &lt;element name="GraceTimeInUs" type="INT32U_DC"/>
 *         &lt;element name="CountProductionTable" type="INT32U_DC"/>
 *         &lt;element name="IccBaseID" type="INT32U_DC"/>
 *         &lt;element name="ProductionTable" type="ProductionTable_DC" maxOccurs="unbounded"/>
 *         &lt;element name="ConsumptionElement" type="ConsumptionElement_DC" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumptionTableConfigRow_DC", propOrder = {
		"consumptionID", "identificationCRC", "dataLengthInByte",
		"graceTimeInUs", "countProductionTable", "iccBaseID",
		"productionTable", "consumptionElement" })
public class ConsumptionTableConfigRowDC {

	// Each name here must match the schema's capitalised element name exactly, because the Java
	// field names differ in case and JAXB matches names by exact string.
	@XmlElement(name = "ConsumptionID", required = true)
	protected SSPTSSPIDDC consumptionID;
	@XmlElement(name = "IdentificationCRC", required = true)
	protected INT32UDC identificationCRC;
	@XmlElement(name = "DataLengthInByte", required = true)
	protected INT32UDC dataLengthInByte;
	@XmlElement(name = "GraceTimeInUs", required = true)
	protected INT32UDC graceTimeInUs;
	// CountProductionTable is a separate value and is not derived from the ProductionTable list,
	// so the two can disagree unless the code that builds this object keeps them in step.
	@XmlElement(name = "CountProductionTable", required = true)
	protected INT32UDC countProductionTable;
	@XmlElement(name = "IccBaseID", required = true)
	protected INT32UDC iccBaseID;
	// Both lists are marked required, but without schema validation JAXB will still accept XML
	// that has none of these elements.
	@XmlElement(name = "ProductionTable", required = true)
	protected List<ProductionTableDC> productionTable;
	// propOrder writes all ProductionTable entries before any ConsumptionElement entry, as the
	// sequence in the schema requires.
	@XmlElement(name = "ConsumptionElement", required = true)
	protected List<ConsumptionElementDC> consumptionElement;

	/**
	 * Gets the value of the consumptionID property.
	 * 
	 * @return possible object is {@link SSPTSSPIDDC }
	 * 
	 */
	public SSPTSSPIDDC getConsumptionID() {
		return consumptionID;
	}

	/**
	 * Sets the value of the consumptionID property.
	 * 
	 * @param value
	 *            allowed object is {@link SSPTSSPIDDC }
	 * 
	 */
	public void setConsumptionID(SSPTSSPIDDC value) {
		this.consumptionID = value;
	}

	/**
	 * Gets the value of the identificationCRC property.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getIdentificationCRC() {
		return identificationCRC;
	}

	/**
	 * Sets the value of the identificationCRC property.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setIdentificationCRC(INT32UDC value) {
		this.identificationCRC = value;
	}

	/**
	 * Gets the value of the dataLengthInByte property.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getDataLengthInByte() {
		return dataLengthInByte;
	}

	/**
	 * Sets the value of the dataLengthInByte property.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setDataLengthInByte(INT32UDC value) {
		this.dataLengthInByte = value;
	}

	/**
	 * Gets the value of the graceTimeInUs property.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getGraceTimeInUs() {
		return graceTimeInUs;
	}

	/**
	 * Sets the value of the graceTimeInUs property.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setGraceTimeInUs(INT32UDC value) {
		this.graceTimeInUs = value;
	}

	/**
	 * Gets the value of the countProductionTable property.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getCountProductionTable() {
		return countProductionTable;
	}

	/**
	 * Sets the value of the countProductionTable property.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setCountProductionTable(INT32UDC value) {
		this.countProductionTable = value;
	}

	/**
	 * Gets the value of the iccBaseID property.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getIccBaseID() {
		return iccBaseID;
	}

	/**
	 * Sets the value of the iccBaseID property.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setIccBaseID(INT32UDC value) {
		this.iccBaseID = value;
	}

	/**
	 * Gets the value of the productionTable property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXBelement representation. For example, to add a
	 * new item, do as follows:
	 * 
	 * <pre>
	 * getProductionTable().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ProductionTableDC }
	 * 
	 * 
	 */
	public List<ProductionTableDC> getProductionTable() {
		// The list is created on first access, so reading it on a freshly parsed row that had no
		// ProductionTable elements gives an empty list.
		if (productionTable == null) {
			productionTable = new ArrayList<ProductionTableDC>();
		}
		// Returns the live list; changes are seen by the marshaller.
		return this.productionTable;
	}

	/**
	 * Gets the value of the consumptionElement property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXBelement representation. For example, to add a
	 * new item, do as follows:
	 * 
	 * <pre>
	 * getConsumptionElement().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ConsumptionElementDC }
	 * 
	 * 
	 */
	public List<ConsumptionElementDC> getConsumptionElement() {
		// Same lazy creation as above: never null, empty when absent.
		if (consumptionElement == null) {
			consumptionElement = new ArrayList<ConsumptionElementDC>();
		}
		return this.consumptionElement;
	}

}
