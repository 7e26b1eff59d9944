package com.dravera.pas.services.core.ddfservice.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CommonSystemPartPropertiesType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CommonSystemPartPropertiesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SystemPartOrderingInfo" type="{}SystemPartOrderingInfoType"/>
 *         &lt;element name="DocConverterInfo" type="{}DocConverterInfoType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommonSystemPartPropertiesType", propOrder = {
    "systemPartOrderingInfo",
    "docConverterInfo"
})
public class CommonSystemPartPropertiesType {

    // The field is required in the schema, but this getter returns null if the element was never
    // set.
    @XmlElement(name = "SystemPartOrderingInfo", required = true)
    protected SystemPartOrderingInfoType systemPartOrderingInfo;
    // The schema allows one or more items. The list may still be empty in memory, because only the
    // marshaller checks the count.
    @XmlElement(name = "DocConverterInfo", required = true)
    protected List<DocConverterInfoType> docConverterInfo;

    /**
     * Gets the value of the systemPartOrderingInfo property.
     * 
     * @return
     *     possible object is
     *     {@link SystemPartOrderingInfoType }
     *     
     */
    public SystemPartOrderingInfoType getSystemPartOrderingInfo() {
        return systemPartOrderingInfo;
    }

    /**
     * Sets the value of the systemPartOrderingInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link SystemPartOrderingInfoType }
     *     
     */
    public void setSystemPartOrderingInfo(SystemPartOrderingInfoType value) {
        this.systemPartOrderingInfo = value;
    }

    /**
     * Gets the value of the docConverterInfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the docConverterInfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDocConverterInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DocConverterInfoType }
     * 
     * 
     */
    public List<DocConverterInfoType> getDocConverterInfo() {
        // The list is created on first access, so this getter never returns null. Callers add
        // items through the returned list, because there is no setter.
        if (docConverterInfo == null) {
            docConverterInfo = new ArrayList<DocConverterInfoType>();
        }
        return this.docConverterInfo;
    }

}
