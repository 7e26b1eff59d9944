package com.dravera.ssp.xmlmodel.dm.fwheader;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Beschreibung der verwendeten Firmwaredokumente
 * <p>
 * <p>Java-Klasse für FWDocumentsType complex type.
 * <p>
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="FWDocumentsType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DocA" type="SSPIDType_DC"/&gt;
 *         &lt;element name="DocB" type="SSPIDType_DC" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FWDocumentsType", propOrder = {
        "docA",
        "docB"
})
public class FWDocumentsType {

    // With field access, JAXB reads and writes these fields directly, so the setters are bypassed
    // during unmarshalling. The propOrder above fixes DocA before DocB on output.
    @XmlElement(name = "DocA", required = true)
    protected SSPIDTypeDC docA;
    // DocB is optional in the schema, so after unmarshalling this field stays null whenever the
    // element is absent. Callers must check for null before using it.
    @XmlElement(name = "DocB")
    protected SSPIDTypeDC docB;

    /**
     * SSP-Document ID und Version
     * <p>
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getDocA() {
        // This returns the stored reference itself. Changes made to the returned object show up in
        // this instance and in any later marshalled output.
        return docA;
    }

    /**
     * Legt den Wert der docA-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setDocA(SSPIDTypeDC value) {
        this.docA = value;
    }

    /**
     * SSP-Document ID und Version
     * <p>
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getDocB() {
        return docB;
    }

    /**
     * Legt den Wert der docB-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setDocB(SSPIDTypeDC value) {
        // Passing null clears DocB, and the element is then left out when marshalling.
        this.docB = value;
    }

}
