/*
 * Binds the root element RIO_MBUS_ADRESS_CONTENT: a repeatable list of reference module numbers, a
 * required u32FSCycleTime, an optional u32STCycleTime and a required fsst attribute, all accessed
 * by JAXB through the fields. Child elements are written in propOrder sequence, and the attribute
 * sits on the root element itself.
 */
package com.dravera.ssp.xmlmodel.rio.config.mbus.adress;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="au16ReferenceModuleNumber" type="{}INT16U_FS" minOccurs="0" maxOccurs="unbounded"/>
 *         &lt;element name="u32FSCycleTime" type="{}INT32U_FS"/>
 *         &lt;element name="u32STCycleTime" type="{}INT32U_ST" minOccurs="0"/>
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
@XmlType(name = "", propOrder = {
    "au16ReferenceModuleNumber",
    "u32FSCycleTime",
    "u32STCycleTime"
})
@XmlRootElement(name = "RIO_MBUS_ADRESS_CONTENT")
public class RIOMBUSADRESSCONTENT {

    // Has no @XmlElement, yet field access still binds it under its own field name; it maps to
    // zero or more elements, and an empty list writes none.
    protected List<INT16UFS> au16ReferenceModuleNumber;
    // The required flag describes the schema only; setU32FSCycleTime takes null, and nothing in
    // this class rejects it.
    @XmlElement(required = true)
    protected INT32UFS u32FSCycleTime;
    // Optional, so getU32STCycleTime returns null when the element was absent from the input or
    // never set; callers must check before use.
    protected INT32UST u32STCycleTime;
    // Serialized as an attribute of the root element rather than as a child element, which is why
    // it is not listed in propOrder.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the au16ReferenceModuleNumber property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the au16ReferenceModuleNumber property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAu16ReferenceModuleNumber().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link INT16UFS }
     * 
     * 
     */
    public List<INT16UFS> getAu16ReferenceModuleNumber() {
        // A document without any au16ReferenceModuleNumber elements leaves the field null, so the
        // getter creates an empty list here instead of returning null.
        if (au16ReferenceModuleNumber == null) {
            au16ReferenceModuleNumber = new ArrayList<INT16UFS>();
        }
        return this.au16ReferenceModuleNumber;
    }

    /**
     * Gets the value of the u32FSCycleTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UFS }
     *     
     */
    public INT32UFS getU32FSCycleTime() {
        return u32FSCycleTime;
    }

    /**
     * Sets the value of the u32FSCycleTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UFS }
     *     
     */
    public void setU32FSCycleTime(INT32UFS value) {
        this.u32FSCycleTime = value;
    }

    /**
     * Gets the value of the u32STCycleTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getU32STCycleTime() {
        return u32STCycleTime;
    }

    /**
     * Sets the value of the u32STCycleTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32STCycleTime(INT32UST value) {
        // Passing null drops the element from the next marshalled output.
        this.u32STCycleTime = value;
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
        // Null until set or unmarshalled, even though the attribute is marked required.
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
