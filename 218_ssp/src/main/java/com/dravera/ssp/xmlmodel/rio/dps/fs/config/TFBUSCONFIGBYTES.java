/*
 * Carries an ordered list of INT8UST octets and an fsst attribute for one module configuration.
 * The list is created on the first call to its getter and handed out live, so all changes go
 * through that reference. The order of u8Octet elements in the XML matches the list order in both
 * directions.
 */
package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TFBUSCONFIGBYTES complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TFBUSCONFIGBYTES">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u8Octet" type="{}INT8U_ST" minOccurs="0" maxOccurs="unbounded"/>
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
@XmlType(name = "TFBUSCONFIGBYTES", propOrder = {
    "u8Octet"
})
public class TFBUSCONFIGBYTES {

    // FIELD access binds this list without an annotation; null until getU8Octet runs or
    // unmarshalling fills it, so read it only through the getter.
    protected List<INT8UST> u8Octet;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u8Octet property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the u8Octet property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getU8Octet().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link INT8UST }
     * 
     * 
     */
    public List<INT8UST> getU8Octet() {
        // Creating the ArrayList here guarantees a non-null return; an object with no octets
        // therefore marshals with zero u8Octet elements rather than failing.
        if (u8Octet == null) {
            u8Octet = new ArrayList<INT8UST>();
        }
        // Hands out the live list; ArrayList keeps insertion order, so adding octets x then y
        // writes u8Octet x before u8Octet y on marshal.
        return this.u8Octet;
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
        // Only the attribute is settable; the octet list has no setter and changes solely through
        // the list returned above.
        this.fsst = value;
    }

}
