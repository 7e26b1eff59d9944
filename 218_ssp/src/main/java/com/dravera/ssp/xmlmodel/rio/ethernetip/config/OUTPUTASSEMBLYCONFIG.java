/*
 * Maps one AssemblyObject entry of an output assembly list to and from XML through JAXB field
 * binding, with five child elements and the fsst attribute. An unmarshaller fills the protected
 * fields directly, and a marshaller reads them back and writes the children in propOrder sequence,
 * so the getters and setters are used only by Java callers. No method validates or copies
 * anything: each setter stores the reference it is given, null included, and each getter returns
 * the stored reference unchanged. STOUTPUTASSEMBLYLIST holds a list of instances of this class.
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
 * <p>Java class for OUTPUTASSEMBLYCONFIG complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="OUTPUTASSEMBLYCONFIG">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u16InstanceNumber" type="{}INT16U_DC"/>
 *         &lt;element name="Consumption" type="{}EIPPRODUCTIONCONSUMPTION"/>
 *         &lt;element name="bUseStatusWord" type="{}EIPBOOLEAN"/>
 *         &lt;element name="sEndianess" type="{}String_DC"/>
 *         &lt;element name="VirtualModuleList" type="{}EIPOUTPUTMODULELIST"/>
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
@XmlType(name = "OUTPUTASSEMBLYCONFIG", propOrder = {
    "u16InstanceNumber",
    "consumption",
    "bUseStatusWord",
    "sEndianess",
    "virtualModuleList"
})
public class OUTPUTASSEMBLYCONFIG {

    // No element name is given here, so field access uses the field name u16InstanceNumber as the
    // XML name. Renaming the field therefore renames the element, and propOrder must change with
    // it, or JAXB rejects the class when it builds its context.
    @XmlElement(required = true)
    protected INT16UDC u16InstanceNumber;
    // The annotation fixes the element name Consumption, so this field's name matters only to
    // propOrder, which lists it as consumption.
    @XmlElement(name = "Consumption", required = true)
    protected EIPPRODUCTIONCONSUMPTION consumption;
    // Like u16InstanceNumber, the element takes its name from the field, so the capitalised getter
    // name has no effect on the XML.
    @XmlElement(required = true)
    protected EIPBOOLEAN bUseStatusWord;
    // required = true shapes a generated schema. Without schema validation on the unmarshaller, a
    // missing sEndianess element just leaves this field null, so readers should check for null
    // before use.
    @XmlElement(required = true)
    protected StringDC sEndianess;
    // Its XML name comes from the annotation, not from the lowercase field name, and it is written
    // last because it is last in propOrder.
    @XmlElement(name = "VirtualModuleList", required = true)
    protected EIPOUTPUTMODULELIST virtualModuleList;
    // This is written as an attribute of the element rather than as a child, so it stays outside
    // propOrder. A null value is left out when marshalled.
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
        // The reference is stored without copying, so later changes to the passed object show
        // through this instance and in any XML marshalled afterwards.
        this.u16InstanceNumber = value;
    }

    /**
     * Gets the value of the consumption property.
     * 
     * @return
     *     possible object is
     *     {@link EIPPRODUCTIONCONSUMPTION }
     *     
     */
    public EIPPRODUCTIONCONSUMPTION getConsumption() {
        return consumption;
    }

    /**
     * Sets the value of the consumption property.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPPRODUCTIONCONSUMPTION }
     *     
     */
    public void setConsumption(EIPPRODUCTIONCONSUMPTION value) {
        this.consumption = value;
    }

    /**
     * Gets the value of the bUseStatusWord property.
     * 
     * @return
     *     possible object is
     *     {@link EIPBOOLEAN }
     *     
     */
    public EIPBOOLEAN getBUseStatusWord() {
        return bUseStatusWord;
    }

    /**
     * Sets the value of the bUseStatusWord property.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPBOOLEAN }
     *     
     */
    public void setBUseStatusWord(EIPBOOLEAN value) {
        // There are no checks here, so any EIPBOOLEAN reference or null replaces the current
        // child.
        this.bUseStatusWord = value;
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
     *     {@link EIPOUTPUTMODULELIST }
     *     
     */
    public EIPOUTPUTMODULELIST getVirtualModuleList() {
        return virtualModuleList;
    }

    /**
     * Sets the value of the virtualModuleList property.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPOUTPUTMODULELIST }
     *     
     */
    public void setVirtualModuleList(EIPOUTPUTMODULELIST value) {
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
        // The string is stored unchanged. Setting null drops the attribute from marshalled output,
        // even though the schema marks it required.
        this.fsst = value;
    }

}
