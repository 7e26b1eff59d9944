package com.dravera.ssp.xmlmodel.rio.pniodevice.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>Java-Klasse für tModuleConfig complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>{@code
 * <complexType name="tModuleConfig">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="{}sPss4000_name"/>
 *         <element ref="{}sGSDML_name"/>
 *         <element ref="{}u16ModuleId"/>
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
@XmlType(name = "tModuleConfig", propOrder = {
    "sPss4000Name",
    "sgsdmlName",
    "u16ModuleId"
})
public class TModuleConfig {

    // Element names use underscores, for example sPss4000_name, while the Java names are in camel
    // case; the name attribute keeps the XML spelling intact if a field is renamed.
    @XmlElement(name = "sPss4000_name", required = true)
    protected StringDC sPss4000Name;
    // The field is named sgsdmlName, but its accessors are getSGSDMLName and setSGSDMLName; both
    // must keep the same property name that propOrder uses.
    @XmlElement(name = "sGSDML_name", required = true)
    protected StringDC sgsdmlName;
    // With no name attribute, the element name defaults to the field name u16ModuleId. Renaming
    // this field would therefore change the XML element name and break the link to the schema.
    @XmlElement(required = true)
    protected INT16UST u16ModuleId;
    // The schema marks this attribute as required; a null value leaves it out when marshalled, and
    // nothing enforces it here.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der sPss4000Name-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSPss4000Name() {
        return sPss4000Name;
    }

    /**
     * Legt den Wert der sPss4000Name-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSPss4000Name(StringDC value) {
        this.sPss4000Name = value;
    }

    /**
     * Ruft den Wert der sgsdmlName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSGSDMLName() {
        return sgsdmlName;
    }

    /**
     * Legt den Wert der sgsdmlName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSGSDMLName(StringDC value) {
        this.sgsdmlName = value;
    }

    /**
     * Ruft den Wert der u16ModuleId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT16UST }
     *     
     */
    public INT16UST getU16ModuleId() {
        // This returns the held INT16UST reference or null; no range check is done at this level.
        return u16ModuleId;
    }

    /**
     * Legt den Wert der u16ModuleId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UST }
     *     
     */
    public void setU16ModuleId(INT16UST value) {
        // Null removes the required u16ModuleId element from the output; no check happens here.
        this.u16ModuleId = value;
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
