package com.dravera.ssp.xmlmodel.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32DataLengthOfAllProductionData" type="INT32U_DC"/>
 *         &lt;element name="ProductionTableConfig" type="ProductionTableConfig_DC"/>
 *         &lt;element name="ConsumptionTableConfig" type="ConsumptionTableConfig_DC"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "u32DataLengthOfAllProductionData", "productionTableConfig", "consumptionTableConfig" })
@XmlRootElement(name = "DBConfig")
public class DBConfig {

    // Without an explicit name the element is called "u32DataLengthOfAllProductionData" after the
    // field, so the field name is part of the XML format.
    @XmlElement(required = true)
    protected INT32UDC u32DataLengthOfAllProductionData;
    // The type has no name of its own (name = ""), so it exists only as the DBConfig root element
    // and cannot be referenced as a named type elsewhere.
    @XmlElement(name = "ProductionTableConfig", required = true)
    protected ProductionTableConfigDC productionTableConfig;
    // Required marks the element as mandatory in generated schemas, but plain unmarshalling leaves
    // the field null when the element is missing, so callers must handle null.
    @XmlElement(name = "ConsumptionTableConfig", required = true)
    protected ConsumptionTableConfigDC consumptionTableConfig;

    /**
     * Gets the value of the u32DataLengthOfAllProductionData property.
     * 
     * @return
     *         possible object is
     *         {@link INT32UDC }
     *         
     */
    public INT32UDC getU32DataLengthOfAllProductionData() {
        // May be null if the document omitted the element, since unmarshalling does not enforce
        // required without a schema.
        return u32DataLengthOfAllProductionData;
    }

    /**
     * Sets the value of the u32DataLengthOfAllProductionData property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32DataLengthOfAllProductionData(INT32UDC value) {
        this.u32DataLengthOfAllProductionData = value;
    }

    /**
     * Gets the value of the productionTableConfig property.
     * 
     * @return
     *     possible object is
     *     {@link ProductionTableConfigDC }
     *     
     */
    public ProductionTableConfigDC getProductionTableConfig() {
        // May be null for the same reason; callers should check before reading nested tables.
        return productionTableConfig;
    }

    /**
     * Sets the value of the productionTableConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProductionTableConfigDC }
     *     
     */
    public void setProductionTableConfig(ProductionTableConfigDC value) {
        this.productionTableConfig = value;
    }

    /**
     * Gets the value of the consumptionTableConfig property.
     * 
     * @return
     *     possible object is
     *     {@link ConsumptionTableConfigDC }
     *     
     */
    public ConsumptionTableConfigDC getConsumptionTableConfig() {
        // May be null if the element is absent from the parsed document.
        return consumptionTableConfig;
    }

    /**
     * Sets the value of the consumptionTableConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link ConsumptionTableConfigDC }
     *     
     */
    public void setConsumptionTableConfig(ConsumptionTableConfigDC value) {
        this.consumptionTableConfig = value;
    }

}
