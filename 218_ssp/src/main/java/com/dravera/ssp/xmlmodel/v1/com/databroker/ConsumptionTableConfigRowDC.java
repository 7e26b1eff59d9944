package com.dravera.ssp.xmlmodel.v1.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConsumptionTableConfigRow_DC complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumptionTableConfigRow_DC", propOrder = {
    "consumptionID",
    "identificationCRC",
    "dataLengthInByte",
    "graceTimeInUs",
    "countProductionTable",
    "iccBaseID",
    "productionTable",
    "consumptionElement"
})
public class ConsumptionTableConfigRowDC {

    // Fields are read and written in the propOrder sequence. Reordering the fields alone does not
    // change the XML, but editing propOrder does.
    @XmlElement(name = "ConsumptionID", required = true)
    protected SSPTSSPIDDC consumptionID;
    @XmlElement(name = "IdentificationCRC", required = true)
    protected INT32UDC identificationCRC;
    @XmlElement(name = "DataLengthInByte", required = true)
    protected INT32UDC dataLengthInByte;
    @XmlElement(name = "GraceTimeInUs", required = true)
    protected INT32UDC graceTimeInUs;
    // Stored separately from the productionTable list. Nothing here keeps the two in agreement, so
    // whoever fills the list must update this value too.
    @XmlElement(name = "CountProductionTable", required = true)
    protected INT32UDC countProductionTable;
    @XmlElement(name = "IccBaseID", required = true)
    protected INT32UDC iccBaseID;
    // Repeated ProductionTable elements are collected into this list in document order. Duplicates
    // are kept as they are.
    @XmlElement(name = "ProductionTable", required = true)
    protected List<ProductionTableDC> productionTable;
    // Each entry is a ConsumptionElement_DC with its own required fields. A missing child element
    // leaves that entry's field null instead of failing.
    @XmlElement(name = "ConsumptionElement", required = true)
    protected List<ConsumptionElementDC> consumptionElement;

    /**
     * Gets the value of the consumptionID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public SSPTSSPIDDC getConsumptionID() {
        // May return null if ConsumptionID was absent from the input.
        return consumptionID;
    }

    /**
     * Sets the value of the consumptionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public void setConsumptionID(SSPTSSPIDDC value) {
        this.consumptionID = value;
    }

    /**
     * Gets the value of the identificationCRC property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getIdentificationCRC() {
        return identificationCRC;
    }

    /**
     * Sets the value of the identificationCRC property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setIdentificationCRC(INT32UDC value) {
        this.identificationCRC = value;
    }

    /**
     * Gets the value of the dataLengthInByte property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getDataLengthInByte() {
        return dataLengthInByte;
    }

    /**
     * Sets the value of the dataLengthInByte property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setDataLengthInByte(INT32UDC value) {
        this.dataLengthInByte = value;
    }

    /**
     * Gets the value of the graceTimeInUs property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getGraceTimeInUs() {
        return graceTimeInUs;
    }

    /**
     * Sets the value of the graceTimeInUs property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setGraceTimeInUs(INT32UDC value) {
        this.graceTimeInUs = value;
    }

    /**
     * Gets the value of the countProductionTable property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getCountProductionTable() {
        return countProductionTable;
    }

    /**
     * Sets the value of the countProductionTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setCountProductionTable(INT32UDC value) {
        this.countProductionTable = value;
    }

    /**
     * Gets the value of the iccBaseID property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getIccBaseID() {
        return iccBaseID;
    }

    /**
     * Sets the value of the iccBaseID property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setIccBaseID(INT32UDC value) {
        this.iccBaseID = value;
    }

    /**
     * Gets the value of the productionTable property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the productionTable property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getProductionTable().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ProductionTableDC }
     * 
     * 
     */
    public List<ProductionTableDC> getProductionTable() {
        // Lazy initialisation means getProductionTable never returns null. An unmarshalled row
        // with no ProductionTable elements gets an empty list here.
        if (productionTable == null) {
            productionTable = new ArrayList<ProductionTableDC>();
        }
        return this.productionTable;
    }

    /**
     * Gets the value of the consumptionElement property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the consumptionElement property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getConsumptionElement().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ConsumptionElementDC }
     * 
     * 
     */
    public List<ConsumptionElementDC> getConsumptionElement() {
        // Same lazy-list rule: never null, and the returned list is live, so adding to it changes
        // this row's output.
        if (consumptionElement == null) {
            consumptionElement = new ArrayList<ConsumptionElementDC>();
        }
        return this.consumptionElement;
    }

}
