package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so getters and setters take no part in marshalling; the element order
 * is fixed by propOrder, consumption list before production list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDataflowBlock_DC", propOrder = { "consumptionList", "productionList" })
public class SSPDataflowBlockDC {

    // Marked required in the schema, but JAXB does not enforce it on unmarshal, so this may still
    // be null after reading incomplete XML.
    @XmlElement(name = "ConsumptionList", required = true)
    protected SSPConsumptionListDC consumptionList;
    @XmlElement(name = "ProductionList", required = true)
    protected SSPProductionListDC productionList;
    // The fsst attribute is required on this and every nested type; a null value is written out as
    // a missing attribute.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;
    // Boxed Long so that an absent attribute stays null rather than becoming zero; callers must
    // check for null before unboxing.
    @XmlAttribute(name = "alignment")
    protected Long alignment;
    // Optional attribute, so null means it was not present in the XML, as distinct from an
    // explicit value.
    @XmlAttribute(name = "endianes")
    protected Long endianes;

    /**
     * Gets the value of the consumptionList property.
     * 
     * @return possible object is {@link SSPConsumptionListDC }
     * 
     */
    public SSPConsumptionListDC getConsumptionList() {
        return consumptionList;
    }

    /**
     * Sets the value of the consumptionList property.
     * 
     * @param value allowed object is {@link SSPConsumptionListDC }
     * 
     */
    public void setConsumptionList(SSPConsumptionListDC value) {
        this.consumptionList = value;
    }

    /**
     * Gets the value of the productionList property.
     * 
     * @return possible object is {@link SSPProductionListDC }
     * 
     */
    public SSPProductionListDC getProductionList() {
        return productionList;
    }

    /**
     * Sets the value of the productionList property.
     * 
     * @param value allowed object is {@link SSPProductionListDC }
     * 
     */
    public void setProductionList(SSPProductionListDC value) {
        this.productionList = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

    /**
     * Gets the value of the alignment property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getAlignment() {
        return alignment;
    }

    /**
     * Sets the value of the alignment property.
     * 
     * @param value allowed object is {@link Long }
     * 
     */
    public void setAlignment(Long value) {
        this.alignment = value;
    }

    /**
     * Gets the value of the endianes property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getEndianes() {
        return endianes;
    }

    /**
     * Sets the value of the endianes property.
     * 
     * @param value allowed object is {@link Long }
     * 
     */
    public void setEndianes(Long value) {
        this.endianes = value;
    }

}
