package com.dravera.ssp.xmlmodel.core.basicdoctypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPDocumentInfo_DH complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPDocumentInfo_DH">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Info" type="SSPInfoType_DH" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocumentInfo_DH", propOrder = {
    "info"
})
public class SSPDocumentInfoDH {

    // The schema requires at least one Info entry, but an empty list is accepted here and only
    // fails schema validation.
    @XmlElement(name = "Info", required = true)
    protected List<SSPInfoTypeDH> info;

    /**
     * Gets the value of the info property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the info property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPInfoTypeDH }
     * 
     * 
     */
    public List<SSPInfoTypeDH> getInfo() {
        // The list is created on first access, so callers never see null; a document read with no
        // Info elements still returns an empty, modifiable list.
        if (info == null) {
            info = new ArrayList<SSPInfoTypeDH>();
        }
        return this.info;
    }

}
