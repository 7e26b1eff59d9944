package com.dravera.pas.sspbuildsystem.document.converter.map.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DocumentConverterMap complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DocumentConverterMap">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DocumentName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Converter" type="{http://www.example.org/DocumentConverterMap}Converter" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentConverterMap", propOrder = {
    "documentName",
    "converter"
})
public class DocumentConverterMap {

    // Written before the Converter elements, as propOrder fixes the element order.
    @XmlElement(name = "DocumentName", required = true)
    protected String documentName;
    // The schema asks for at least one Converter, but nothing here enforces it; an empty list
    // writes no Converter element.
    @XmlElement(name = "Converter", required = true)
    protected List<Converter> converter;

    /**
     * Gets the value of the documentName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocumentName() {
        return documentName;
    }

    /**
     * Sets the value of the documentName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocumentName(String value) {
        this.documentName = value;
    }

    /**
     * Gets the value of the converter property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the converter property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConverter().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Converter }
     * 
     * 
     */
    public List<Converter> getConverter() {
        // Created lazily, so the getter never returns null, even after unmarshalling a map with no
        // Converter elements.
        if (converter == null) {
            converter = new ArrayList<Converter>();
        }
        // The live list; the caller's changes go straight into the object and into the next
        // marshal.
        return this.converter;
    }

}
