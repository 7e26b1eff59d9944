package com.dravera.ssp.xmlmodel.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Specific type definitions for the DataBroker
 *         
 * 
 * <p>Java class for ProductionTableConfig_DC complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ProductionTableConfig_DC"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="u32NumberOfRows" type="{}INT32U_DC"/&gt;
 *         &lt;element ref="{}ProductionTableConfigRow" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductionTableConfig_DC", propOrder = {
    "u32NumberOfRows",
    "productionTableConfigRow"
})
public class ProductionTableConfigDC {

    // The row count is stored separately from the row list, and nothing here keeps the two
    // consistent, so callers must update u32NumberOfRows themselves when they add or remove rows.
    @XmlElement(required = true)
    protected INT32UDC u32NumberOfRows;
    // Rows have minOccurs 0 and no upper bound, so an empty list is valid. A null field and an
    // empty list both marshal to no row elements.
    @XmlElement(name = "ProductionTableConfigRow")
    protected List<ProductionTableConfigRowDC> productionTableConfigRow;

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
     * Gets the value of the productionTableConfigRow property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the productionTableConfigRow property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProductionTableConfigRow().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProductionTableConfigRowDC }
     * 
     * 
     */
    public List<ProductionTableConfigRowDC> getProductionTableConfigRow() {
        // The list is created lazily on first access, so this getter never returns null. That
        // holds even for objects built by unmarshalling XML with no rows in it.
        if (productionTableConfigRow == null) {
            productionTableConfigRow = new ArrayList<ProductionTableConfigRowDC>();
        }
        return this.productionTableConfigRow;
    }

}
