package com.dravera.ssp.xmlmodel.v1.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "u32DataLengthOfAllProductionData",
    "productionTableConfig",
    "consumptionTableConfig"
})
@XmlRootElement(name = "DBConfig")
public class DBConfig {

    // The element name comes from the field name because no name is given. It is a single total
    // and is not recomputed from the production table.
    @XmlElement(required = true)
    protected INT32UDC u32DataLengthOfAllProductionData;
    // Both table configs are required by the schema but may still be null after unmarshalling a
    // document that lacks them. Callers should check before dereferencing.
    @XmlElement(name = "ProductionTableConfig", required = true)
    protected ProductionTableConfigDC productionTableConfig;
    @XmlElement(name = "ConsumptionTableConfig", required = true)
    protected ConsumptionTableConfigDC consumptionTableConfig;

    /**
     * Gets the value of the u32DataLengthOfAllProductionData property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32DataLengthOfAllProductionData() {
        // Returns the stored value unchanged. Nothing here derives it from the tables it
        // describes.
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
        // Null here means the document had no ConsumptionTableConfig element. An empty table is
        // instead a non-null object with no rows.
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
