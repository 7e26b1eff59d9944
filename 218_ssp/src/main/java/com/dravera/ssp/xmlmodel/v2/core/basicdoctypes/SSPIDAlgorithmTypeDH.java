package com.dravera.ssp.xmlmodel.v2.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for SSPIDAlgorithmType_DH complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDAlgorithmType_DH", propOrder = {
    "value"
})
public class SSPIDAlgorithmTypeDH {

    // @XmlValue maps the enum to the element's text content. Text that matches no constant
    // unmarshals as null rather than raising an error under default JAXB handling.
    @XmlValue
    protected SSPIDAlgorithmTypeEnumDH value;
    // @XmlIDREF makes JAXB resolve this attribute to the object whose @XmlID matches. On
    // marshalling, that object must also appear in the same document with an id set, or the
    // reference cannot be written.
    @XmlAttribute(name = "idref")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object idref;

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDAlgorithmTypeEnumDH }
     *     
     */
    public SSPIDAlgorithmTypeEnumDH getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDAlgorithmTypeEnumDH }
     *     
     */
    public void setValue(SSPIDAlgorithmTypeEnumDH value) {
        this.value = value;
    }

    /**
     * Gets the value of the idref property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getIdref() {
        return idref;
    }

    /**
     * Sets the value of the idref property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setIdref(Object value) {
        // Any object can be stored, but on marshalling it must be a type with an @XmlID property,
        // such as SSPConsumptionDC.ListOfElements.
        this.idref = value;
    }

}
