package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EntityOrderingInfoType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EntityOrderingInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IsBootUpGroup" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="BootUpGroupNumber" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="IsComGroup" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="ComGroupNumber" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityOrderingInfoType", propOrder = {
    "isBootUpGroup",
    "bootUpGroupNumber",
    "isComGroup",
    "comGroupNumber"
})
public class EntityOrderingInfoType {

    // The flags and group numbers are primitives, so missing elements read as false and 0. A group
    // number of 0 cannot be told apart from an unset one.
    @XmlElement(name = "IsBootUpGroup")
    protected boolean isBootUpGroup;
    @XmlElement(name = "BootUpGroupNumber")
    protected int bootUpGroupNumber;
    @XmlElement(name = "IsComGroup")
    protected boolean isComGroup;
    @XmlElement(name = "ComGroupNumber")
    protected int comGroupNumber;

    /**
     * Gets the value of the isBootUpGroup property.
     * 
     */
    public boolean isIsBootUpGroup() {
        // The getter name repeats "is" because the field itself is named isBootUpGroup.
        return isBootUpGroup;
    }

    /**
     * Sets the value of the isBootUpGroup property.
     * 
     */
    public void setIsBootUpGroup(boolean value) {
        this.isBootUpGroup = value;
    }

    /**
     * Gets the value of the bootUpGroupNumber property.
     * 
     */
    public int getBootUpGroupNumber() {
        return bootUpGroupNumber;
    }

    /**
     * Sets the value of the bootUpGroupNumber property.
     * 
     */
    public void setBootUpGroupNumber(int value) {
        this.bootUpGroupNumber = value;
    }

    /**
     * Gets the value of the isComGroup property.
     * 
     */
    public boolean isIsComGroup() {
        // The getter name repeats "is" because the field is named isComGroup.
        return isComGroup;
    }

    /**
     * Sets the value of the isComGroup property.
     * 
     */
    public void setIsComGroup(boolean value) {
        this.isComGroup = value;
    }

    /**
     * Gets the value of the comGroupNumber property.
     * 
     */
    public int getComGroupNumber() {
        return comGroupNumber;
    }

    /**
     * Sets the value of the comGroupNumber property.
     * 
     */
    public void setComGroupNumber(int value) {
        this.comGroupNumber = value;
    }

}
