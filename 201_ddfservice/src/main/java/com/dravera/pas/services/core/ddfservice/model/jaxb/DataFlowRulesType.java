package com.dravera.pas.services.core.ddfservice.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DataFlowRulesType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DataFlowRulesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DataFlowDependencyRule" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="EntityCycleTime" type="{}EntityCycleTimeType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataFlowRulesType", propOrder = {
    "dataFlowDependencyRule",
    "entityCycleTime"
})
public class DataFlowRulesType {

    // The dependency rule is held as free text, and this class never reads or checks it.
    @XmlElement(name = "DataFlowDependencyRule", required = true)
    protected String dataFlowDependencyRule;
    // The schema requires one or more cycle-time entries, but the list may be empty in memory.
    @XmlElement(name = "EntityCycleTime", required = true)
    protected List<EntityCycleTimeType> entityCycleTime;

    /**
     * Gets the value of the dataFlowDependencyRule property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataFlowDependencyRule() {
        return dataFlowDependencyRule;
    }

    /**
     * Sets the value of the dataFlowDependencyRule property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataFlowDependencyRule(String value) {
        this.dataFlowDependencyRule = value;
    }

    /**
     * Gets the value of the entityCycleTime property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the entityCycleTime property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntityCycleTime().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EntityCycleTimeType }
     * 
     * 
     */
    public List<EntityCycleTimeType> getEntityCycleTime() {
        // The list is created on first access, so the getter never returns null.
        if (entityCycleTime == null) {
            entityCycleTime = new ArrayList<EntityCycleTimeType>();
        }
        return this.entityCycleTime;
    }

}
