package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für SSPDataflowBlock_DC complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SSPDataflowBlock_DC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ConsumptionList" type="SSPConsumptionList_DC"/>
 *         &lt;element name="ProductionList" type="SSPProductionList_DC"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" fixed="DC" />
 *       &lt;attribute name="alignment" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
 *       &lt;attribute name="endianes" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDataflowBlock_DC", propOrder = {
    "consumptionList",
    "productionList"
})
public class SSPDataflowBlockDC {

    // Both lists are required and must appear in this order: ConsumptionList before
    // ProductionList.
    @XmlElement(name = "ConsumptionList", required = true)
    protected SSPConsumptionListDC consumptionList;
    @XmlElement(name = "ProductionList", required = true)
    protected SSPProductionListDC productionList;
    // Like every fsst in this package, it is fixed to "DC" by the schema but defaults to null
    // here.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;
    // The schema type is unsignedByte (0 to 255), yet the field is a Long, so values outside that
    // range are not rejected by the setter. A null value omits the attribute entirely.
    @XmlAttribute(name = "alignment")
    protected Long alignment;
    // The spelling "endianes" is the XML attribute name. Correcting it would stop existing
    // documents from binding.
    @XmlAttribute(name = "endianes")
    protected Long endianes;

    /**
     * Ruft den Wert der consumptionList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPConsumptionListDC }
     *     
     */
    public SSPConsumptionListDC getConsumptionList() {
        return consumptionList;
    }

    /**
     * Legt den Wert der consumptionList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPConsumptionListDC }
     *     
     */
    public void setConsumptionList(SSPConsumptionListDC value) {
        this.consumptionList = value;
    }

    /**
     * Ruft den Wert der productionList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPProductionListDC }
     *     
     */
    public SSPProductionListDC getProductionList() {
        return productionList;
    }

    /**
     * Legt den Wert der productionList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPProductionListDC }
     *     
     */
    public void setProductionList(SSPProductionListDC value) {
        this.productionList = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Legt den Wert der fsst-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

    /**
     * Ruft den Wert der alignment-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAlignment() {
        return alignment;
    }

    /**
     * Legt den Wert der alignment-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAlignment(Long value) {
        this.alignment = value;
    }

    /**
     * Ruft den Wert der endianes-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getEndianes() {
        return endianes;
    }

    /**
     * Legt den Wert der endianes-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setEndianes(Long value) {
        this.endianes = value;
    }

}
