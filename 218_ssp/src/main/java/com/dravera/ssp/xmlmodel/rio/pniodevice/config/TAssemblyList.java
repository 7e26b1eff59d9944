package com.dravera.ssp.xmlmodel.rio.pniodevice.config;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>Java-Klasse für tAssemblyList complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>{@code
 * <complexType name="tAssemblyList">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="{}Module_config" maxOccurs="unbounded"/>
 *         <element ref="{}tConfig_id"/>
 *       </sequence>
 *       <attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tAssemblyList", propOrder = {
    "moduleConfig",
    "tConfigId"
})
public class TAssemblyList {

    // The schema requires at least one Module_config; an empty list is not rejected here but gives
    // a document that breaks the schema when it is validated.
    @XmlElement(name = "Module_config", required = true)
    protected List<TModuleConfig> moduleConfig;
    // Written after every Module_config entry, because propOrder sets the sequence to match the
    // schema.
    @XmlElement(name = "tConfig_id", required = true)
    protected SSPIDTypeDC tConfigId;
    // The schema marks fsst as a required attribute, but no check happens at this point; a null
    // value is simply left out when marshalled.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the moduleConfig property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the moduleConfig property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getModuleConfig().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TModuleConfig }
     * 
     * 
     * @return
     *     The value of the moduleConfig property.
     */
    public List<TModuleConfig> getModuleConfig() {
        // Lazy creation means the getter never returns null, and callers add items in place
        // because there is no setter. An unmarshalled document with no Module_config elements also
        // gets an empty list here.
        if (moduleConfig == null) {
            moduleConfig = new ArrayList<TModuleConfig>();
        }
        // This returns the live list, so changes made through it become part of the marshalled
        // output.
        return this.moduleConfig;
    }

    /**
     * Ruft den Wert der tConfigId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTConfigId() {
        return tConfigId;
    }

    /**
     * Legt den Wert der tConfigId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTConfigId(SSPIDTypeDC value) {
        this.tConfigId = value;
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
