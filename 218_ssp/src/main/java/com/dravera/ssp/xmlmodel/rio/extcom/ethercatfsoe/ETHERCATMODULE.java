/*
 * Holds one ETHERCAT_MODULE element for JAXB. It carries a name, a slave address, any number of
 * ETHERCAT_PDO and ETHERCAT_FSOE_MODULE children, and the required fsst attribute. Field access
 * makes JAXB read and write the protected fields directly, so the getters and setters serve only
 * application code. Output follows propOrder, which lists field names: renaming a field without
 * updating propOrder makes JAXB context creation fail. Instances live in the list that
 * EXTCOMETHERCATROOT owns.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.ethercatfsoe;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ETHERCATMODULE complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ETHERCATMODULE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sName" type="{}String_DC"/>
 *         &lt;element name="u16SlaveAddress" type="{}INT16U_ST"/>
 *         &lt;element name="ETHERCAT_PDO" type="{}ETHERCATPDO" minOccurs="0" maxOccurs="unbounded"/>
 *         &lt;element name="ETHERCAT_FSOE_MODULE" type="{}ETHERCATFSOEMODULE" minOccurs="0" maxOccurs="unbounded"/>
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
@XmlType(name = "ETHERCATMODULE", propOrder = {
    "sName",
    "u16SlaveAddress",
    "ethercatpdo",
    "ethercatfsoemodule"
})
public class ETHERCATMODULE {

    // No name is given, so the XML element takes the field name sName, and renaming the field
    // renames the element. The required flag only shapes the schema JAXB derives. Unmarshalling
    // leaves the field null when the element is missing, unless a schema is set on the
    // unmarshaller for validation.
    @XmlElement(required = true)
    protected StringDC sName;
    @XmlElement(required = true)
    protected INT16UST u16SlaveAddress;
    // Stays null after unmarshalling when no ETHERCAT_PDO element is present, and a null list
    // writes nothing. Code should go through getETHERCATPDO rather than read this field.
    @XmlElement(name = "ETHERCAT_PDO")
    protected List<ETHERCATPDO> ethercatpdo;
    @XmlElement(name = "ETHERCAT_FSOE_MODULE")
    protected List<ETHERCATFSOEMODULE> ethercatfsoemodule;
    // Mapped to an XML attribute rather than a child element. A null value is simply left out on
    // output, despite required.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the sName property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSName() {
        return sName;
    }

    /**
     * Sets the value of the sName property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSName(StringDC value) {
        this.sName = value;
    }

    /**
     * Gets the value of the u16SlaveAddress property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UST }
     *     
     */
    public INT16UST getU16SlaveAddress() {
        return u16SlaveAddress;
    }

    /**
     * Sets the value of the u16SlaveAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UST }
     *     
     */
    public void setU16SlaveAddress(INT16UST value) {
        // Stores the reference as given, with no copy and no null check.
        this.u16SlaveAddress = value;
    }

    /**
     * Gets the value of the ethercatpdo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ethercatpdo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getETHERCATPDO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ETHERCATPDO }
     * 
     * 
     */
    public List<ETHERCATPDO> getETHERCATPDO() {
        // Creates the list on first call so callers never receive null, and every later call
        // returns that same instance. Items added to it are written as ETHERCAT_PDO elements in
        // list order.
        if (ethercatpdo == null) {
            ethercatpdo = new ArrayList<ETHERCATPDO>();
        }
        return this.ethercatpdo;
    }

    /**
     * Gets the value of the ethercatfsoemodule property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ethercatfsoemodule property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getETHERCATFSOEMODULE().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ETHERCATFSOEMODULE }
     * 
     * 
     */
    public List<ETHERCATFSOEMODULE> getETHERCATFSOEMODULE() {
        // Same lazy creation as the PDO list. An empty list and a never-touched field both produce
        // no ETHERCAT_FSOE_MODULE elements on output.
        if (ethercatfsoemodule == null) {
            ethercatfsoemodule = new ArrayList<ETHERCATFSOEMODULE>();
        }
        return this.ethercatfsoemodule;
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
