package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConversionPack complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ConversionPack">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="string"/>
 *         &lt;element name="description" type="string"/>
 *         &lt;element name="intConv" type="{}ConvertToIntegerString" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="floatConv" type="{}ConvertToFloatString" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="bitConv" type="{}ConvertToBitString" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "ConversionPack", propOrder = {"id", "description", "intConv", "floatConv", "bitConv"})
public class ConversionPack {

    // id is required; error definitions name a pack through their packId string, so it should stay
    // unique within a DiagHandler.
    @XmlElement(required = true)
    protected StringDC id;
    // description is required here, unlike in the other types where it is optional.
    @XmlElement(required = true)
    protected StringDC description;
    // The three conversion lists are kept apart and written in propOrder, so all integer
    // conversions come before the float ones and the float ones before the bit ones, whatever
    // order they were added in.
    protected List<ConvertToIntegerString> intConv;
    protected List<ConvertToFloatString> floatConv;
    protected List<ConvertToBitString> bitConv;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setId(StringDC value) {
        this.id = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setDescription(StringDC value) {
        this.description = value;
    }

    /**
     * Gets the value of the intConv property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the intConv property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIntConv().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConvertToIntegerString }
     * 
     * 
     */
    public List<ConvertToIntegerString> getIntConv() {
        // Created on first access, so an unmarshalled pack with no intConv elements still returns
        // an empty list here.
        if (intConv == null) {
            intConv = new ArrayList<ConvertToIntegerString>();
        }
        return this.intConv;
    }

    /**
     * Gets the value of the floatConv property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the floatConv property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFloatConv().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConvertToFloatString }
     * 
     * 
     */
    public List<ConvertToFloatString> getFloatConv() {
        // Created on first access, so the getter never returns null.
        if (floatConv == null) {
            floatConv = new ArrayList<ConvertToFloatString>();
        }
        return this.floatConv;
    }

    /**
     * Gets the value of the bitConv property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bitConv property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBitConv().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConvertToBitString }
     * 
     * 
     */
    public List<ConvertToBitString> getBitConv() {
        // Created on first access, so the getter never returns null.
        if (bitConv == null) {
            bitConv = new ArrayList<ConvertToBitString>();
        }
        return this.bitConv;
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
