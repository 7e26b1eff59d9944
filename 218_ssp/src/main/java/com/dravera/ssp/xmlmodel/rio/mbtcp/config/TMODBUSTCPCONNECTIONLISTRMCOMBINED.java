/*
 * Binds the list of Modbus TCP connections through JAXB as zero or more repeated
 * tModbusTcpConnection elements, plus the required fsst attribute. The list is created lazily in
 * its getter, which is the only way to change the connections since there is no setter; callers
 * add, remove or clear entries on the returned list.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUSTCPCONNECTIONLISTRMCOMBINED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSTCPCONNECTIONLISTRMCOMBINED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tModbusTcpConnection" type="{}TMODBUSTCPCONNECTIONRMCOMBINED" minOccurs="0" maxOccurs="unbounded"/>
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
@XmlType(name = "TMODBUSTCPCONNECTIONLISTRMCOMBINED", propOrder = {
    "tModbusTcpConnection"
})
public class TMODBUSTCPCONNECTIONLISTRMCOMBINED {

    // Carries no annotation, yet field access still binds it, each entry becoming one sibling
    // element in list order, so two entries give two tModbusTcpConnection elements. It may be null
    // when no entries have been added, which is why every read goes through the getter's null
    // check.
    protected List<TMODBUSTCPCONNECTIONRMCOMBINED> tModbusTcpConnection;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tModbusTcpConnection property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tModbusTcpConnection property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTModbusTcpConnection().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TMODBUSTCPCONNECTIONRMCOMBINED }
     * 
     * 
     */
    public List<TMODBUSTCPCONNECTIONRMCOMBINED> getTModbusTcpConnection() {
        // Creating the list on first access means a caller never receives null, and an empty list
        // marshals as no elements at all.
        if (tModbusTcpConnection == null) {
            tModbusTcpConnection = new ArrayList<TMODBUSTCPCONNECTIONRMCOMBINED>();
        }
        return this.tModbusTcpConnection;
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
