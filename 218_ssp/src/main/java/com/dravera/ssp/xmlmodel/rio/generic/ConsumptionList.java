package com.dravera.ssp.xmlmodel.rio.generic;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConsumptionList complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumptionList", propOrder = {
    "consumption"
})
public class ConsumptionList {

    // Optional repeated element: zero Consumption children is allowed, and each Consumption child
    // becomes one list entry in document order.
    @XmlElement(name = "Consumption")
    protected List<Consumption> consumption;
    // XML attribute; it is not checked when set.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the consumption property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the consumption property.</p>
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
     * {@link Consumption }
     * 
     * 
     * @return          The value of the consumption property.
     */
    public List<Consumption> getConsumption() {
        // Lazily creates the list, so callers never see null and additions go straight into this
        // object.
        if (consumption == null) {
            consumption = new ArrayList<Consumption>();
        }
        return this.consumption;
    }

    /**
     * Gets the value of the fsst property.
     * @return              possible object is
     *                     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *                      allowed object is
     *                     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
