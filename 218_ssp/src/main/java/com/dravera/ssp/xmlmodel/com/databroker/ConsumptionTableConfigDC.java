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
 * &lt;complexType name="ConsumptionTableConfig_DC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32NumberOfRows" type="INT32U_DC"/>
 *         &lt;element name="ConsumptionTableConfigRow" type="ConsumptionTableConfigRow_DC" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumptionTableConfig_DC", propOrder = { "u32NumberOfRows",
		"consumptionTableConfigRow" })
public class ConsumptionTableConfigDC {

	// No name is given, so the element name is the field name "u32NumberOfRows"; renaming the
	// field changes the XML.
	@XmlElement(required = true)
	protected INT32UDC u32NumberOfRows;
	// Unlike the other fields this one is not required, matching minOccurs="0", so a table with no
	// rows is valid.
	@XmlElement(name = "ConsumptionTableConfigRow")
	protected List<ConsumptionTableConfigRowDC> consumptionTableConfigRow;

	/**
	 * Gets the value of the u32NumberOfRows property.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getU32NumberOfRows() {
		return u32NumberOfRows;
	}

	/**
	 * Sets the value of the u32NumberOfRows property.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setU32NumberOfRows(INT32UDC value) {
		this.u32NumberOfRows = value;
	}

	/**
	 * Gets the value of the consumptionTableConfigRow property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXBelement representation. For example, to add a
	 * new item, do as follows:
	 * 
	 * <pre>
	 * getConsumptionTableConfigRow().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ConsumptionTableConfigRowDC }
	 * 
	 * 
	 */
	public List<ConsumptionTableConfigRowDC> getConsumptionTableConfigRow() {
		// Lazy creation means a config with zero rows yields an empty list, never null; nothing
		// here keeps the row count above equal to the list size.
		if (consumptionTableConfigRow == null) {
			consumptionTableConfigRow = new ArrayList<ConsumptionTableConfigRowDC>();
		}
		// The returned list is the live field, so rows are added or removed through it.
		return this.consumptionTableConfigRow;
	}

}
