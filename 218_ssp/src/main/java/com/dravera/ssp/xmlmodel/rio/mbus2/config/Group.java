package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Group complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Group", propOrder = {
    "providerid",
    "slotidx",
    "reintegratebehavior"
})
public class Group {

    // Field access means JAXB reads and writes these fields directly, so the setters are bypassed
    // during unmarshalling and must not carry logic that needs to run on load.
    @XmlElement(required = true)
    protected INT32UDC providerid;
    // Required only at schema level: an unmarshalled document may still leave this list null, and
    // the getter hides that by creating it lazily.
    @XmlElement(required = true)
    protected List<INT32UDC> slotidx;
    // Mapped as a schema string, so the enum's XML values must match the text in the document
    // exactly; an unknown value unmarshals to null.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected ReintegrateBehavior reintegratebehavior;
    // Required is a schema rule only; JAXB does not enforce it on marshal, so a null here is
    // written as an omitted attribute.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the providerid property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getProviderid() {
        // May be null when the element was absent and validation was off.
        return providerid;
    }

    /**
     * Sets the value of the providerid property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setProviderid(INT32UDC value) {
        this.providerid = value;
    }

    /**
     * Gets the value of the slotidx property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the slotidx property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSlotidx().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link INT32UDC }
     * 
     * 
     */
    public List<INT32UDC> getSlotidx() {
        // A null field is replaced by an empty list on first access, so callers never see null,
        // and an empty list marshals to no slotidx elements.
        if (slotidx == null) {
            slotidx = new ArrayList<INT32UDC>();
        }
        // The live list is returned, so duplicates and order are kept exactly as added and are
        // written in that order.
        return this.slotidx;
    }

    /**
     * Gets the value of the reintegratebehavior property.
     * 
     * @return
     *     possible object is
     *     {@link ReintegrateBehavior }
     *     
     */
    public ReintegrateBehavior getReintegratebehavior() {
        // Null when the element was missing or held a value the enum does not know.
        return reintegratebehavior;
    }

    /**
     * Sets the value of the reintegratebehavior property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReintegrateBehavior }
     *     
     */
    public void setReintegratebehavior(ReintegrateBehavior value) {
        this.reintegratebehavior = value;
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
        // Null when the attribute was absent; setting null removes it from the output.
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
