package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPConsumptionList_DC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPConsumptionList_DC", propOrder = {
    "consumption"
})
public class SSPConsumptionListDC {

    // Consumption has no required flag, so an empty list is valid and marshals as an empty
    // ConsumptionList.
    @XmlElement(name = "Consumption")
    protected List<SSPConsumptionDC> consumption;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the consumption property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the consumption property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConsumption().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPConsumptionDC }
     * 
     * 
     */
    public List<SSPConsumptionDC> getConsumption() {
        // Lazy creation keeps the getter from ever returning null. Add items to the returned live
        // list, because there is no setter.
        if (consumption == null) {
            consumption = new ArrayList<SSPConsumptionDC>();
        }
        return this.consumption;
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

}
