package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access with a fixed element order of Name, OrderNumber, Characteristics.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductType", propOrder = {
        "name",
        "orderNumber",
        "characteristics"
})
public class ProductType {

    @XmlElement(name = "Name", required = true)
    protected String name;
    // Primitive int, so an absent OrderNumber reads as 0.
    @XmlElement(name = "OrderNumber")
    protected int orderNumber;
    // Required, yet null after unmarshalling if the element is missing and validation is off.
    @XmlElement(name = "Characteristics", required = true)
    protected String characteristics;

    /**
     * Ruft den Wert der name-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Legt den Wert der name-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Ruft den Wert der orderNumber-Eigenschaft ab.
     */
    public int getOrderNumber() {
        return orderNumber;
    }

    /**
     * Legt den Wert der orderNumber-Eigenschaft fest.
     */
    public void setOrderNumber(int value) {
        this.orderNumber = value;
    }

    /**
     * Ruft den Wert der characteristics-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCharacteristics() {
        return characteristics;
    }

    /**
     * Legt den Wert der characteristics-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCharacteristics(String value) {
        this.characteristics = value;
    }

}
