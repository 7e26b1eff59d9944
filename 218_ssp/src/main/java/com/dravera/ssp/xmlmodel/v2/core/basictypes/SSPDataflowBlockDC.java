package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPDataflowBlock_DC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDataflowBlock_DC", propOrder = {
    "consumptionList",
    "productionList"
})
public class SSPDataflowBlockDC {

    // Both lists are required and marshalled with consumption before production, as propOrder
    // fixes. Neither is created automatically.
    @XmlElement(name = "ConsumptionList", required = true)
    protected SSPConsumptionListDC consumptionList;
    @XmlElement(name = "ProductionList", required = true)
    protected SSPProductionListDC productionList;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;
    // alignment and endianes are optional boxed Longs, so null omits the attribute. No range or
    // meaning is checked here.
    @XmlAttribute(name = "alignment")
    protected Long alignment;
    // The attribute name is spelled "endianes" in the XML. Renaming it breaks the match with
    // existing documents.
    @XmlAttribute(name = "endianes")
    protected Long endianes;

    /**
     * Gets the value of the consumptionList property.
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
     * Sets the value of the consumptionList property.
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
     * Gets the value of the productionList property.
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
     * Sets the value of the productionList property.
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
     * Gets the value of the fsst property.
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
     * Sets the value of the fsst property.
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
     * Gets the value of the alignment property.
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
     * Sets the value of the alignment property.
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
     * Gets the value of the endianes property.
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
     * Sets the value of the endianes property.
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
