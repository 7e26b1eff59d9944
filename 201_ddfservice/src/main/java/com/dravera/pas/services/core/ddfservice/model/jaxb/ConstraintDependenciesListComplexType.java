package com.dravera.pas.services.core.ddfservice.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConstraintDependenciesListComplexType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ConstraintDependenciesListComplexType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ConstraintDependency" type="{}ConstraintDependencyComplexType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConstraintDependenciesListComplexType", propOrder = {
    "constraintDependency"
})
public class ConstraintDependenciesListComplexType {

    // The schema requires at least one dependency, but the list may be empty until items are
    // added.
    @XmlElement(name = "ConstraintDependency", required = true)
    protected List<ConstraintDependencyComplexType> constraintDependency;

    /**
     * Gets the value of the constraintDependency property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the constraintDependency property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConstraintDependency().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConstraintDependencyComplexType }
     * 
     * 
     */
    public List<ConstraintDependencyComplexType> getConstraintDependency() {
        // The list is created lazily, so the getter never returns null and later reads see changes
        // made through it.
        if (constraintDependency == null) {
            constraintDependency = new ArrayList<ConstraintDependencyComplexType>();
        }
        return this.constraintDependency;
    }

}
