package com.dravera.ssp.xmlmodel.v1.rio.generic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java-Klasse für DataFlowMapping complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="DataFlowMapping">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ConsumptionList" type="{}ConsumptionList"/>
 *         &lt;element name="ProductionList" type="{}ProductionList"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataFlowMapping", propOrder = { "consumptionList", "productionList" })
public class DataFlowMapping {

    // Both lists are required and must appear with ConsumptionList first. Null fields marshal as
    // absent elements, which schema validation rejects.
    @XmlElement(name = "ConsumptionList", required = true)
    protected ConsumptionList consumptionList;
    @XmlElement(name = "ProductionList", required = true)
    protected ProductionList productionList;
    // Every type in this package carries its own required fsst attribute; each level must be set
    // separately.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der consumptionList-Eigenschaft ab.
     * 
     * @return possible object is {@link ConsumptionList }
     * 
     */
    public ConsumptionList getConsumptionList() {
        return consumptionList;
    }

    /**
     * Legt den Wert der consumptionList-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link ConsumptionList }
     * 
     */
    public void setConsumptionList(ConsumptionList value) {
        this.consumptionList = value;
    }

    /**
     * Ruft den Wert der productionList-Eigenschaft ab.
     * 
     * @return possible object is {@link ProductionList }
     * 
     */
    public ProductionList getProductionList() {
        return productionList;
    }

    /**
     * Legt den Wert der productionList-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link ProductionList }
     * 
     */
    public void setProductionList(ProductionList value) {
        this.productionList = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Legt den Wert der fsst-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
