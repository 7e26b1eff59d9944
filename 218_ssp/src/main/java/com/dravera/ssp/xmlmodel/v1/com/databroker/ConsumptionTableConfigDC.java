package com.dravera.ssp.xmlmodel.v1.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConsumptionTableConfig_DC complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumptionTableConfig_DC", propOrder = {
    "u32NumberOfRows",
    "consumptionTableConfigRow"
})
public class ConsumptionTableConfigDC {

    // No name is given, so the element name is the field name u32NumberOfRows. Nothing here checks
    // that it equals the number of rows in the list.
    @XmlElement(required = true)
    protected INT32UDC u32NumberOfRows;
    // Not required, so zero rows is valid. On output an empty list and a null list look the same.
    @XmlElement(name = "ConsumptionTableConfigRow")
    protected List<ConsumptionTableConfigRowDC> consumptionTableConfigRow;

    /**
     * Gets the value of the u32NumberOfRows property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32NumberOfRows() {
        return u32NumberOfRows;
    }

    /**
     * Sets the value of the u32NumberOfRows property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32NumberOfRows(INT32UDC value) {
        this.u32NumberOfRows = value;
    }

    /**
     * Gets the value of the consumptionTableConfigRow property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the consumptionTableConfigRow property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getConsumptionTableConfigRow().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ConsumptionTableConfigRowDC }
     * 
     * 
     */
    public List<ConsumptionTableConfigRowDC> getConsumptionTableConfigRow() {
        // Lazy creation means this getter never returns null. Adding to the returned list changes
        // what gets marshalled.
        if (consumptionTableConfigRow == null) {
            consumptionTableConfigRow = new ArrayList<ConsumptionTableConfigRowDC>();
        }
        return this.consumptionTableConfigRow;
    }

}
