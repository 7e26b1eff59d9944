package com.dravera.pas.services.core.ddfservice.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Groups and loose points are held in separate lists, and they marshal as all groups first and
 * then all points, whatever their original interleaving.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariationPointBindingsType", propOrder = {
        "variationPointGroup",
        "variationPoint"
})
public class VariationPointBindingsType {

    @XmlElement(name = "VariationPointGroup")
    protected List<VariationPointGroupType> variationPointGroup;
    @XmlElement(name = "VariationPoint")
    protected List<VariationPointType> variationPoint;

    /**
     * Gets the value of the variationPointGroup property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the variationPointGroup property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVariationPointGroup().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link VariationPointGroupType }
     */
    public List<VariationPointGroupType> getVariationPointGroup() {
        // Created lazily, so this getter always returns a live list that can be modified.
        if (variationPointGroup == null) {
            variationPointGroup = new ArrayList<>();
        }
        return this.variationPointGroup;
    }

    /**
     * Gets the value of the variationPoint property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the variationPoint property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVariationPoint().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link VariationPointType }
     */
    public List<VariationPointType> getVariationPoint() {
        // The same lazy pattern: never null, and edits to the returned list are reflected when
        // marshalling.
        if (variationPoint == null) {
            variationPoint = new ArrayList<>();
        }
        return this.variationPoint;
    }

}
