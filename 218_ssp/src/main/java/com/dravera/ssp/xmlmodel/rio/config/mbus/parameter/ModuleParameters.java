package com.dravera.ssp.xmlmodel.rio.config.mbus.parameter;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ModuleParameters complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ModuleParameters">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u16SlotNumber" type="{}INT16UDC"/>
 *         &lt;element name="u16ModuleNumber" type="{}INT16UDC"/>
 *         &lt;element name="atModuleParameter" type="{}Parameter" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="atChannel" type="{}Channel" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "ModuleParameters", propOrder = {
    "u16SlotNumber",
    "u16ModuleNumber",
    "atModuleParameter",
    "atChannel"
})
public class ModuleParameters {

    // Slot and module numbers are required elements, but they start as null and only a
    // schema-validating marshaller or unmarshaller will reject a missing one.
    @XmlElement(required = true)
    protected INT16UDC u16SlotNumber;
    @XmlElement(required = true)
    protected INT16UDC u16ModuleNumber;
    // Both lists may be empty according to the schema; they stay null until the getter is first
    // called or unmarshalling fills them, so code should read them through the getters and not the
    // fields.
    protected List<Parameter> atModuleParameter;
    protected List<Channel> atChannel;
    // Required attribute that is never defaulted; it must be set before marshalling to give valid
    // output.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u16SlotNumber property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16SlotNumber() {
        return u16SlotNumber;
    }

    /**
     * Sets the value of the u16SlotNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16SlotNumber(INT16UDC value) {
        this.u16SlotNumber = value;
    }

    /**
     * Gets the value of the u16ModuleNumber property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16ModuleNumber() {
        return u16ModuleNumber;
    }

    /**
     * Sets the value of the u16ModuleNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16ModuleNumber(INT16UDC value) {
        this.u16ModuleNumber = value;
    }

    /**
     * Gets the value of the atModuleParameter property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the atModuleParameter property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAtModuleParameter().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Parameter }
     * 
     * 
     */
    public List<Parameter> getAtModuleParameter() {
        // Lazy creation means a getter call never yields null, but it also leaves an empty list in
        // place, which marshals as no elements at all.
        if (atModuleParameter == null) {
            atModuleParameter = new ArrayList<Parameter>();
        }
        // Live list; changes made through it are written on the next marshal.
        return this.atModuleParameter;
    }

    /**
     * Gets the value of the atChannel property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the atChannel property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAtChannel().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Channel }
     * 
     * 
     */
    public List<Channel> getAtChannel() {
        // Same lazy pattern as the module parameter list; the channel order here is kept as the
        // element order in the XML.
        if (atChannel == null) {
            atChannel = new ArrayList<Channel>();
        }
        // Live list; there is no setter, so the contents are replaced by clearing and adding.
        return this.atChannel;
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
