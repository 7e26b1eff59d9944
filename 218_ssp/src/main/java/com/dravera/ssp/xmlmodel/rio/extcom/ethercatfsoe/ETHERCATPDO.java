/*
 * Holds one ETHERCAT_PDO entry of an ETHERCAT_MODULE: an index value, an ordered list of
 * ETHERCAT_PDO_ELEMENT children and the required fsst attribute. Field access makes JAXB fill and
 * read the fields directly, writing u16Index before the element list as propOrder dictates. The
 * children can only be changed through the live list that getETHERCATPDOELEMENT returns.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.ethercatfsoe;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ETHERCATPDO complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ETHERCATPDO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u16Index" type="{}INT16U_ST"/>
 *         &lt;element name="ETHERCAT_PDO_ELEMENT" type="{}ETHERCATPDOELEMENT" minOccurs="0" maxOccurs="unbounded"/>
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
@XmlType(name = "ETHERCATPDO", propOrder = {
    "u16Index",
    "ethercatpdoelement"
})
public class ETHERCATPDO {

    // The element name defaults to the field name, u16Index. A missing element leaves the field
    // null unless the unmarshaller validates against a schema.
    @XmlElement(required = true)
    protected INT16UST u16Index;
    // Null until the getter runs or JAXB meets the first ETHERCAT_PDO_ELEMENT. Duplicates are
    // kept, since nothing here checks entries.
    @XmlElement(name = "ETHERCAT_PDO_ELEMENT")
    protected List<ETHERCATPDOELEMENT> ethercatpdoelement;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u16Index property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UST }
     *     
     */
    public INT16UST getU16Index() {
        return u16Index;
    }

    /**
     * Sets the value of the u16Index property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UST }
     *     
     */
    public void setU16Index(INT16UST value) {
        this.u16Index = value;
    }

    /**
     * Gets the value of the ethercatpdoelement property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ethercatpdoelement property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getETHERCATPDOELEMENT().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ETHERCATPDOELEMENT }
     * 
     * 
     */
    public List<ETHERCATPDOELEMENT> getETHERCATPDOELEMENT() {
        // Lazy creation means a freshly built or empty object still returns a usable list. The
        // same instance comes back on every later call.
        if (ethercatpdoelement == null) {
            ethercatpdoelement = new ArrayList<ETHERCATPDOELEMENT>();
        }
        return this.ethercatpdoelement;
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
        // Null is accepted, and JAXB then leaves the fsst attribute out on output even though it
        // is marked required.
        this.fsst = value;
    }

}
