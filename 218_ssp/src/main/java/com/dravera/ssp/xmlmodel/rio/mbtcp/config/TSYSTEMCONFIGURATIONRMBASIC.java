/*
 * Holds one XML complex type, bound by JAXB, with a single required child element and a required
 * fsst attribute. Because access is by field, JAXB reads and writes u32BaseCycleTime and fsst
 * directly during marshalling and unmarshalling. The getters and setters are used only by
 * application code, so logic added to them would not run when a document is read.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TSYSTEMCONFIGURATIONRMBASIC complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TSYSTEMCONFIGURATIONRMBASIC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32BaseCycleTime" type="{}INT32U_ST"/>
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
@XmlType(name = "TSYSTEMCONFIGURATIONRMBASIC", propOrder = {
    "u32BaseCycleTime"
})
public class TSYSTEMCONFIGURATIONRMBASIC {

    // No element name is given, so the XML element name comes from the field name; renaming this
    // field changes the element written and expected.
    @XmlElement(required = true)
    protected INT32UST u32BaseCycleTime;
    // The attribute name is fixed by the annotation, so this field can be renamed without changing
    // the XML.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u32BaseCycleTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getU32BaseCycleTime() {
        // Returns the stored object itself, not a copy, so changes made to it show up in this
        // object's content.
        return u32BaseCycleTime;
    }

    /**
     * Sets the value of the u32BaseCycleTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32BaseCycleTime(INT32UST value) {
        // Stores the reference as given; null is accepted here even though the schema marks the
        // element required.
        this.u32BaseCycleTime = value;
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
