package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für SSPElement_DC complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SSPElement_DC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Index" type="INT32U"/>
 *         &lt;element name="Type" type="SSPTypesIEC61131_DC"/>
 *         &lt;element name="Name" type="String_DC"/>
 *         &lt;element name="Offset" type="INT32U" minOccurs="0"/>
 *         &lt;element name="BitOffset" type="INT32U" minOccurs="0"/>
 *         &lt;element name="Size" type="INT32U" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" fixed="DC" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPElement_DC", propOrder = {
    "index",
    "type",
    "name",
    "offset",
    "bitOffset",
    "size"
})
@XmlSeeAlso({
	// These subclasses are listed so a JAXBContext built from SSPElementDC also knows both Element
	// variants. Removing one stops that variant from binding unless it is registered elsewhere.
	SSPConsumptionDC.ListOfElements.Element.class,
	SSPProductionDC.ListOfElements.Element.class
})
public class SSPElementDC {

    // Index, Type and Name are required. Offset, BitOffset and Size may be null, and null means
    // absent rather than zero.
    @XmlElement(name = "Index", required = true)
    protected INT32UDC index;
    @XmlElement(name = "Type", required = true)
    protected SSPTypesIEC61131DC type;
    @XmlElement(name = "Name", required = true)
    protected StringDC name;
    // The propOrder above fixes the XML order as Index, Type, Name, Offset, BitOffset, Size.
    // Subclasses append their own elements after Size.
    @XmlElement(name = "Offset")
    protected INT32UDC offset;
    @XmlElement(name = "BitOffset")
    protected INT32UDC bitOffset;
    @XmlElement(name = "Size")
    protected INT32UDC size;
    // Subclass instances inherit this required fsst and must set it like any base instance.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der index-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getIndex() {
        return index;
    }

    /**
     * Legt den Wert der index-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setIndex(INT32UDC value) {
        this.index = value;
    }

    /**
     * Ruft den Wert der type-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPTypesIEC61131DC }
     *     
     */
    public SSPTypesIEC61131DC getType() {
        return type;
    }

    /**
     * Legt den Wert der type-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPTypesIEC61131DC }
     *     
     */
    public void setType(SSPTypesIEC61131DC value) {
        this.type = value;
    }

    /**
     * Ruft den Wert der name-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getName() {
        return name;
    }

    /**
     * Legt den Wert der name-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setName(StringDC value) {
        this.name = value;
    }

    /**
     * Ruft den Wert der offset-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getOffset() {
        return offset;
    }

    /**
     * Legt den Wert der offset-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setOffset(INT32UDC value) {
        this.offset = value;
    }

    /**
     * Ruft den Wert der bitOffset-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getBitOffset() {
        return bitOffset;
    }

    /**
     * Legt den Wert der bitOffset-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setBitOffset(INT32UDC value) {
        this.bitOffset = value;
    }

    /**
     * Ruft den Wert der size-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getSize() {
        return size;
    }

    /**
     * Legt den Wert der size-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setSize(INT32UDC value) {
        this.size = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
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
