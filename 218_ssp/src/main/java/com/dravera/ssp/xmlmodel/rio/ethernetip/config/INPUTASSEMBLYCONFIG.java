/*
 * Describes one input assembly: an instance number, a Production block, a bRunIdle flag, an
 * endianness string and a list of virtual input modules, with a required fsst attribute. Data
 * nests down from here: Production is an EIPPRODUCTIONCONSUMPTION with SSP_ID and data length, and
 * VirtualModuleList is an EIPINPUTMODULELIST whose EIPINPUTMODULE items each carry an
 * EIPINPUTMODULENAME. JAXB binds all six fields directly through field access and writes the five
 * child elements in the order propOrder gives.
 */
package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for INPUTASSEMBLYCONFIG complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="INPUTASSEMBLYCONFIG">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u16InstanceNumber" type="{}INT16U_DC"/>
 *         &lt;element name="Production" type="{}EIPPRODUCTIONCONSUMPTION"/>
 *         &lt;element name="bRunIdle" type="{}EIPBOOLEAN"/>
 *         &lt;element name="sEndianess" type="{}String_DC"/>
 *         &lt;element name="VirtualModuleList" type="{}EIPINPUTMODULELIST"/>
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
@XmlType(name = "INPUTASSEMBLYCONFIG", propOrder = {
    "u16InstanceNumber",
    "production",
    "bRunIdle",
    "sEndianess",
    "virtualModuleList"
})
public class INPUTASSEMBLYCONFIG {

    // Written first; as with every required element here, a document lacking it still unmarshals
    // without validation, leaving the field null.
    @XmlElement(required = true)
    protected INT16UDC u16InstanceNumber;
    // The XML element is Production, but propOrder names the field, production; the two must stay
    // in step or the JAXB context cannot be created.
    @XmlElement(name = "Production", required = true)
    protected EIPPRODUCTIONCONSUMPTION production;
    // Typed as EIPBOOLEAN rather than a Java boolean, so it can be null, and reading it needs a
    // null check before use.
    @XmlElement(required = true)
    protected EIPBOOLEAN bRunIdle;
    // Held as a StringDC like the other text values in this package, so its content is whatever
    // string the document holds; nothing here checks or interprets it.
    @XmlElement(required = true)
    protected StringDC sEndianess;
    // Bound as VirtualModuleList. When it is null the whole element is omitted on output; when it
    // is set but holds no modules, an element with only its fsst attribute is written.
    @XmlElement(name = "VirtualModuleList", required = true)
    protected EIPINPUTMODULELIST virtualModuleList;
    // The assembly's own attribute; each nested object carries its own separate fsst value.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u16InstanceNumber property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16InstanceNumber() {
        return u16InstanceNumber;
    }

    /**
     * Sets the value of the u16InstanceNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16InstanceNumber(INT16UDC value) {
        this.u16InstanceNumber = value;
    }

    /**
     * Gets the value of the production property.
     * 
     * @return
     *     possible object is
     *     {@link EIPPRODUCTIONCONSUMPTION }
     *     
     */
    public EIPPRODUCTIONCONSUMPTION getProduction() {
        // Returns the nested object itself, so setting fields on it changes this assembly's output
        // directly.
        return production;
    }

    /**
     * Sets the value of the production property.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPPRODUCTIONCONSUMPTION }
     *     
     */
    public void setProduction(EIPPRODUCTIONCONSUMPTION value) {
        this.production = value;
    }

    /**
     * Gets the value of the bRunIdle property.
     * 
     * @return
     *     possible object is
     *     {@link EIPBOOLEAN }
     *     
     */
    public EIPBOOLEAN getBRunIdle() {
        return bRunIdle;
    }

    /**
     * Sets the value of the bRunIdle property.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPBOOLEAN }
     *     
     */
    public void setBRunIdle(EIPBOOLEAN value) {
        this.bRunIdle = value;
    }

    /**
     * Gets the value of the sEndianess property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSEndianess() {
        return sEndianess;
    }

    /**
     * Sets the value of the sEndianess property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSEndianess(StringDC value) {
        this.sEndianess = value;
    }

    /**
     * Gets the value of the virtualModuleList property.
     * 
     * @return
     *     possible object is
     *     {@link EIPINPUTMODULELIST }
     *     
     */
    public EIPINPUTMODULELIST getVirtualModuleList() {
        // May return null, unlike EIPINPUTMODULELIST.getInputModule; call setVirtualModuleList
        // first when building a new assembly in code before adding modules.
        return virtualModuleList;
    }

    /**
     * Sets the value of the virtualModuleList property.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPINPUTMODULELIST }
     *     
     */
    public void setVirtualModuleList(EIPINPUTMODULELIST value) {
        // Replaces the whole module list object; modules added through the old object's live list
        // are no longer part of this assembly.
        this.virtualModuleList = value;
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
