package com.dravera.ssp.xmlmodel.opc.config;

import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Javaklasse für anonymous complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}TableOfDocuments"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tableOfDocuments"
})
@XmlRootElement(name = "OPCConfig")
public class OPCConfig {

    // Field access means JAXB reads and writes this field directly, so the setter is bypassed on
    // unmarshalling. required = true only marks the schema element as mandatory; unmarshalling
    // does not fail when it is absent, and the field stays null.
    @XmlElement(name = "TableOfDocuments", required = true)
    protected DocListTypeDC tableOfDocuments;
    // The attribute is in no namespace and is required by the schema. An absent attribute still
    // unmarshals to null, and a null value is left out when marshalling.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der tableOfDocuments-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DocListTypeDC }
     *     
     */
    public DocListTypeDC getTableOfDocuments() {
        // Returns the live object held by this instance, so changes made through it show up here.
        return tableOfDocuments;
    }

    /**
     * Legt den Wert der tableOfDocuments-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DocListTypeDC }
     *     
     */
    public void setTableOfDocuments(DocListTypeDC value) {
        // Stores the reference as given, with no copy and no null check; null drops the element on
        // marshalling.
        this.tableOfDocuments = value;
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
        // Null when the attribute was missing from the input or was never set.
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
        // No check is made on the value; any string, including an empty one, is written out
        // unchanged.
        this.fsst = value;
    }

}
