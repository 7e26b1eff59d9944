package com.dravera.ssp.xmlmodel.v1.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Simple content: the enum becomes the element text, with an optional idref attribute alongside
 * it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDAlgorithmType_DH", propOrder = {
    "value"
})
public class SSPIDAlgorithmTypeDH {

    // The value is unmarshalled from the element text through the enum constant names. Text that
    // matches no constant yields null rather than an exception.
    @XmlValue
    protected SSPIDAlgorithmTypeEnumDH value;
    // The idref attribute resolves to whatever object in the same document carries the matching
    // XmlID. It is typed as Object because the target class is not fixed.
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
