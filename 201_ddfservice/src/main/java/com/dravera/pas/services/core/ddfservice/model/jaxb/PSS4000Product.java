package com.dravera.pas.services.core.ddfservice.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The base type's XmlSeeAlso is how JAXB finds this subclass for polymorphic content; propOrder
 * lists only this class's fields, placed after any fields of the parent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PSS4000Product", propOrder = {
        "platformName",
        "generalProductInfo",
        "systemPart",
        "constraintDependenciesList"
})
public class PSS4000Product
        extends PlatformSpecificPartType {

    @XmlElement(name = "PlatformName", required = true)
    protected String platformName;
    // A single nested element; it stays null when absent, since only the list getters create on
    // demand.
    @XmlElement(name = "GeneralProductInfo", required = true)
    protected GeneralProductInfoType generalProductInfo;
    @XmlElement(name = "SystemPart", required = true)
    protected List<SystemPartType> systemPart;
    // Optional and repeatable; an empty list marshals to no elements at all.
    @XmlElement(name = "ConstraintDependenciesList")
    protected List<ConstraintDependenciesListComplexType> constraintDependenciesList;

    /**
     * Ruft den Wert der platformName-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPlatformName() {
        return platformName;
    }

    /**
     * Legt den Wert der platformName-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPlatformName(String value) {
        this.platformName = value;
    }

    /**
     * Ruft den Wert der generalProductInfo-Eigenschaft ab.
     *
     * @return possible object is
     * {@link GeneralProductInfoType }
     */
    public GeneralProductInfoType getGeneralProductInfo() {
        return generalProductInfo;
    }

    /**
     * Legt den Wert der generalProductInfo-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link GeneralProductInfoType }
     */
    public void setGeneralProductInfo(GeneralProductInfoType value) {
        this.generalProductInfo = value;
    }

    /**
     * Gets the value of the systemPart property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the systemPart property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSystemPart().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SystemPartType }
     */
    public List<SystemPartType> getSystemPart() {
        // Never returns null; an empty list stands for no SystemPart elements, even though the
        // field is marked required.
        if (systemPart == null) {
            systemPart = new ArrayList<>();
        }
        return this.systemPart;
    }

    /**
     * Gets the value of the constraintDependenciesList property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the constraintDependenciesList property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConstraintDependenciesList().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConstraintDependenciesListComplexType }
     */
    public List<ConstraintDependenciesListComplexType> getConstraintDependenciesList() {
        // Created on first access, so calling this getter alone never causes an element to be
        // written.
        if (constraintDependenciesList == null) {
            constraintDependenciesList = new ArrayList<>();
        }
        return this.constraintDependenciesList;
    }

}
