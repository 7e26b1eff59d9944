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
 * <p>Java class for ProductionTableConfigRow_DC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductionTableConfigRow_DC", propOrder = {
    "productionID",
    "identificationCRC",
    "dataLengthInByte",
    "defaulValidTime",
    "offsetDataExchange",
    "indexDataExchange",
    "iccBaseID",
    "countLinkedConsumption",
    "linkedConsumption"
})
public class ProductionTableConfigRowDC
{

    // Field access is set for the class, so JAXB binds these fields directly and the getters and
    // setters below are not used by marshalling. The order of the XML children is fixed by
    // propOrder, not by the order of the fields.
    @XmlElement(name = "ProductionID", required = true)
    protected SSPTSSPIDDC productionID;
    // "required = true" only marks the element as mandatory in a schema generated from this class.
    // Setting the field to null makes the marshaller omit the element rather than fail.
    @XmlElement(name = "IdentificationCRC", required = true)
    protected INT32UDC identificationCRC;
    @XmlElement(name = "DataLengthInByte", required = true)
    protected INT32UDC dataLengthInByte;
    // The XML name is spelled "DefaulValidTime" and must stay exactly so. Renaming it to the
    // expected spelling would stop existing documents from binding to this field.
    @XmlElement(name = "DefaulValidTime", required = true)
    protected INT32UDC defaulValidTime;
    @XmlElement(name = "OffsetDataExchange", required = true)
    protected INT32UDC offsetDataExchange;
    @XmlElement(name = "IndexDataExchange", required = true)
    protected INT32UDC indexDataExchange;
    @XmlElement(name = "IccBaseID", required = true)
    protected INT32UDC iccBaseID;
    // The count is a separate element and is not derived from the list below. Nothing in this
    // class keeps it equal to linkedConsumption.size(), so whoever fills the row must keep the two
    // in step.
    @XmlElement(name = "CountLinkedConsumption", required = true)
    protected INT32UDC countLinkedConsumption;
    // This element has no "required" flag, so zero entries are valid. Each entry is written as its
    // own repeated LinkedConsumption element, with no wrapper element around them.
    @XmlElement(name = "LinkedConsumption")
    protected List<LinkedConsumptionDC> linkedConsumption;

    /**
     * Gets the value of the productionID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public SSPTSSPIDDC getProductionID()
    {
        return productionID;
    }

    /**
     * Sets the value of the productionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public void setProductionID(SSPTSSPIDDC value)
    {
        this.productionID = value;
    }

    /**
     * Gets the value of the identificationCRC property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getIdentificationCRC()
    {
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
    public void setIdentificationCRC(INT32UDC value)
    {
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
    public INT32UDC getDataLengthInByte()
    {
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
    public void setDataLengthInByte(INT32UDC value)
    {
        this.dataLengthInByte = value;
    }

    /**
     * Gets the value of the defaulValidTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getDefaulValidTime()
    {
        return defaulValidTime;
    }

    /**
     * Sets the value of the defaulValidTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setDefaulValidTime(INT32UDC value)
    {
        this.defaulValidTime = value;
    }

    /**
     * Gets the value of the offsetDataExchange property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getOffsetDataExchange()
    {
        return offsetDataExchange;
    }

    /**
     * Sets the value of the offsetDataExchange property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setOffsetDataExchange(INT32UDC value)
    {
        this.offsetDataExchange = value;
    }

    /**
     * Gets the value of the indexDataExchange property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getIndexDataExchange()
    {
        return indexDataExchange;
    }

    /**
     * Sets the value of the indexDataExchange property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setIndexDataExchange(INT32UDC value)
    {
        this.indexDataExchange = value;
    }

    /**
     * Gets the value of the iccBaseID property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getIccBaseID()
    {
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
    public void setIccBaseID(INT32UDC value)
    {
        this.iccBaseID = value;
    }

    /**
     * Gets the value of the countLinkedConsumption property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getCountLinkedConsumption()
    {
        return countLinkedConsumption;
    }

    /**
     * Sets the value of the countLinkedConsumption property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setCountLinkedConsumption(INT32UDC value)
    {
        this.countLinkedConsumption = value;
    }

    /**
     * Gets the value of the linkedConsumption property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the linkedConsumption property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLinkedConsumption().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LinkedConsumptionDC }
     * 
     * 
     */
    public List<LinkedConsumptionDC> getLinkedConsumption()
    {
        // The list is created lazily so that callers never get null back. A row with no
        // LinkedConsumption elements therefore reads as an empty list, and such a row marshals
        // with no elements at all.
        if (linkedConsumption == null)
        {
            linkedConsumption = new ArrayList<LinkedConsumptionDC>();
        }
        // The live field is returned, not a copy, so changes made through it go straight into what
        // is marshalled.
        return this.linkedConsumption;
    }

}
