package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für SystemPartOrderingInfoType complex type.
 * <p>
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <p>
 * <pre>
 * &lt;complexType name="SystemPartOrderingInfoType">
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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SystemPartOrderingInfoType", propOrder = {
        "isBootUpGroup",
        "bootUpGroupNumber",
        "isComGroup",
        "comGroupNumber"
})
public class SystemPartOrderingInfoType {

    // Field names beginning with "is" give the getters the names isIsBootUpGroup and isIsComGroup;
    // the XML names come from the annotations, not from these names.
    @XmlElement(name = "IsBootUpGroup")
    protected boolean isBootUpGroup;
    // Primitive, so it defaults to 0 when absent; nothing here enforces any link between it and
    // isBootUpGroup.
    @XmlElement(name = "BootUpGroupNumber")
    protected int bootUpGroupNumber;

    // Primitive boolean: an absent element reads as false.
    @XmlElement(name = "IsComGroup")
    protected boolean isComGroup;

    // Defaults to 0 when absent, the same as bootUpGroupNumber.
    @XmlElement(name = "ComGroupNumber")
    protected int comGroupNumber;

    /**
     * Ruft den Wert der isBootUpGroup-Eigenschaft ab.
     */
    public boolean isIsBootUpGroup() {
        return isBootUpGroup;
    }

    /**
     * Legt den Wert der isBootUpGroup-Eigenschaft fest.
     */
    public void setIsBootUpGroup(boolean value) {
        this.isBootUpGroup = value;
    }

    /**
     * Ruft den Wert der bootUpGroupNumber-Eigenschaft ab.
     */
    public int getBootUpGroupNumber() {
        return bootUpGroupNumber;
    }

    /**
     * Legt den Wert der bootUpGroupNumber-Eigenschaft fest.
     */
    public void setBootUpGroupNumber(int value) {
        this.bootUpGroupNumber = value;
    }

    /**
     * Ruft den Wert der isComGroup-Eigenschaft ab.
     */
    public boolean isIsComGroup() {
        return isComGroup;
    }

    /**
     * Legt den Wert der isComGroup-Eigenschaft fest.
     */
    public void setIsComGroup(boolean value) {
        this.isComGroup = value;
    }

    /**
     * Ruft den Wert der comGroupNumber-Eigenschaft ab.
     */
    public int getComGroupNumber() {
        return comGroupNumber;
    }

    /**
     * Legt den Wert der comGroupNumber-Eigenschaft fest.
     */
    public void setComGroupNumber(int value) {
        this.comGroupNumber = value;
    }

}
