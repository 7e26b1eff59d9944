package com.dravera.pas.sspbuildsystem.document.converter.map.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DocumentConverterMaps complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DocumentConverterMaps">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DocumentConverterMap" type="{http://www.example.org/DocumentConverterMap}DocumentConverterMap" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentConverterMaps", propOrder = {
    "documentConverterMap"
})
public class DocumentConverterMaps {

    // Zero or more entries; an empty list writes no child elements.
    @XmlElement(name = "DocumentConverterMap")
    protected List<DocumentConverterMap> documentConverterMap;

    /**
     * Gets the value of the documentConverterMap property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the documentConverterMap property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDocumentConverterMap().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DocumentConverterMap }
     * 
     * 
     */
    public List<DocumentConverterMap> getDocumentConverterMap() {
        // Created lazily, so callers can add items without a null check.
        if (documentConverterMap == null) {
            documentConverterMap = new ArrayList<DocumentConverterMap>();
        }
        return this.documentConverterMap;
    }

}
