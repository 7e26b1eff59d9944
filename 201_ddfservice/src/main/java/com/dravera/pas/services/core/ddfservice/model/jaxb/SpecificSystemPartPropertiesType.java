package com.dravera.pas.services.core.ddfservice.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both children are optional, so an empty element is a legal instance of this type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpecificSystemPartPropertiesType", propOrder = {
        "dataFlowRules",
        "variationPointBindings"
})
public class SpecificSystemPartPropertiesType
{

    // Null when absent; callers must check before use.
    @XmlElement(name = "DataFlowRules")
    protected DataFlowRulesType dataFlowRules;
    @XmlElement(name = "VariationPointBindings")
    protected List<VariationPointBindingsType> variationPointBindings;

    /**
     * Ruft den Wert der dataFlowRules-Eigenschaft ab.
     *
     * @return possible object is
     * {@link DataFlowRulesType }
     */
    public DataFlowRulesType getDataFlowRules() {
        return dataFlowRules;
    }

    /**
     * Legt den Wert der dataFlowRules-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link DataFlowRulesType }
     */
    public void setDataFlowRules(DataFlowRulesType value) {
        this.dataFlowRules = value;
    }

    /**
     * Gets the value of the variationPointBindings property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the variationPointBindings property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVariationPointBindings().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link VariationPointBindingsType }
     */
    public List<VariationPointBindingsType> getVariationPointBindings() {
        // Never returns null; additions to the returned list are marshalled, because no copy is
        // taken.
        if (variationPointBindings == null) {
            variationPointBindings = new ArrayList<>();
        }
        return this.variationPointBindings;
    }

}
