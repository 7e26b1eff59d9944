/*
 * Wraps the ETHERCAT_COE_OBJECT_DST entries in one list element with the required fsst attribute.
 * The list is its only child content and is reached only through getETHERCATCOEOBJECTDST. No
 * root-element annotation is present, so JAXB maps it only where another class declares a field of
 * this type.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.ethercatfsoe.destformat;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ETHERCATCOEOBJECTLISTDST complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ETHERCATCOEOBJECTLISTDST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ETHERCAT_COE_OBJECT_DST" type="{}ETHERCATCOEOBJECTDST" minOccurs="0" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ETHERCATCOEOBJECTLISTDST", propOrder = {
    "ethercatcoeobjectdst"
})
public class ETHERCATCOEOBJECTLISTDST {

    // Zero or more objects. The field stays null when none are present, until the getter creates
    // the list.
    @XmlElement(name = "ETHERCAT_COE_OBJECT_DST")
    protected List<ETHERCATCOEOBJECTDST> ethercatcoeobjectdst;
    // Attribute on the list element. A null value removes it from the output.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the ethercatcoeobjectdst property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ethercatcoeobjectdst property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getETHERCATCOEOBJECTDST().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ETHERCATCOEOBJECTDST }
     * 
     * 
     */
    public List<ETHERCATCOEOBJECTDST> getETHERCATCOEOBJECTDST() {
        // Creates the list on first access so an empty wrapper still works. The returned list is
        // live, and JAXB writes its entries in list order.
        if (ethercatcoeobjectdst == null) {
            ethercatcoeobjectdst = new ArrayList<ETHERCATCOEOBJECTDST>();
        }
        return this.ethercatcoeobjectdst;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
