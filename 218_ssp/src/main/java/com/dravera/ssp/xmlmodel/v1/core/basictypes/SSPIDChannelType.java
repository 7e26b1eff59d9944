package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für SSPIDChannelType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SSPIDChannelType">
 *   &lt;complexContent>
 *     &lt;extension base="SSPIDType_DC">
 *       &lt;attribute name="chid" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDChannelType")
public class SSPIDChannelType
    extends SSPIDTypeDC
{

    /**
     * A primitive long, so an unset instance writes chid="0" and an absent attribute cannot be
     * represented.
     */
    @XmlAttribute(name = "chid", required = true)
    protected long chid;

    /**
     * Ruft den Wert der chid-Eigenschaft ab.
     * 
     */
    public long getChid() {
        return chid;
    }

    /**
     * Legt den Wert der chid-Eigenschaft fest.
     * 
     */
    public void setChid(long value) {
        this.chid = value;
    }

}
