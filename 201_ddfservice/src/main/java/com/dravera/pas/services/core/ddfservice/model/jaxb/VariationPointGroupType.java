package com.dravera.pas.services.core.ddfservice.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Recursive type: a group may nest further groups to any depth, and code that walks it must
 * recurse over both lists.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariationPointGroupType", propOrder = {
        "groupName",
        "variationPointGroup",
        "variationPoint"
})
public class VariationPointGroupType {

    // Required, but null if the element is missing and schema validation is off.
    @XmlElement(name = "GroupName", required = true)
    protected String groupName;
    // Self-referencing list; an object graph that contains a cycle would recurse without end
    // during marshalling.
    @XmlElement(name = "VariationPointGroup")
    protected List<VariationPointGroupType> variationPointGroup;
    @XmlElement(name = "VariationPoint")
    protected List<VariationPointType> variationPoint;

    /**
     * Ruft den Wert der groupName-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * Legt den Wert der groupName-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setGroupName(String value) {
        this.groupName = value;
    }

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
        // Never null; an empty list stands for a group with no subgroups.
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
        // Created lazily, the same as the subgroup list.
        if (variationPoint == null) {
            variationPoint = new ArrayList<>();
        }
        return this.variationPoint;
    }

}
