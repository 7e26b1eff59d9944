package com.dravera.ssp.xmlmodel.core.basicdoctypes;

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
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPIDAlgorithmType_DH">
 *   &lt;simpleContent>
 *     &lt;extension base="SSPIDAlgorithmTypeEnum_DH">
 *       &lt;attribute name="idref" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDAlgorithmType_DH", propOrder = {
    "value"
})
public class SSPIDAlgorithmTypeDH {

    // The enum is the element text, so only the names listed in the enum round-trip; other text
    // does not map to a constant.
    @XmlValue
    protected SSPIDAlgorithmTypeEnumDH value;
    // As an IDREF, JAXB resolves this attribute to the object that carries the matching XmlID when
    // reading, and writes that object's id when writing; an object without an XmlID cannot be
    // written here.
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
        this.idref = value;
    }

}
