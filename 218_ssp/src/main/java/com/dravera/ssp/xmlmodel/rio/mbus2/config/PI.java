/*
 * Models a process image as an ordered list of PIPart elements, then an optional PIInspector
 * element and the fsst attribute. The parts list has no setter: callers fill it through the live
 * list that getPipart returns, which is created empty on first access. JAXB binds the fields
 * directly, so the element names come from the field names pipart and piinspector.
 */
package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A process image: the slot parts it is made of and the offsets published for inspection.
 *
 * <p>Java class for PI complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="PI">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="pipart" type="{}PIPart" minOccurs="0" maxOccurs="unbounded"/>
 *         &lt;element name="piinspector" type="{}PIInspector" minOccurs="0"/>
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
@XmlType(name = "PI", propOrder = {
    "pipart",
    "piinspector"
})
public class PI {

    // Unannotated, yet FIELD access still binds it; each list entry becomes one pipart element,
    // repeated in list order, and an empty list produces no pipart elements.
    protected List<PIPart> pipart;
    // Optional, so a null value is allowed and leaves the piinspector element out of the output.
    protected PIInspector piinspector;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the pipart property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pipart property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPipart().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PIPart }
     * 
     * 
     */
    public List<PIPart> getPipart() {
        // Lazy creation means a PI with no parts, whether new or unmarshalled, still returns an
        // empty, modifiable list rather than null, and every later call returns that same list
        // object.
        if (pipart == null) {
            pipart = new ArrayList<PIPart>();
        }
        return this.pipart;
    }

    /**
     * Gets the value of the piinspector property.
     * 
     * @return
     *     possible object is
     *     {@link PIInspector }
     *     
     */
    public PIInspector getPiinspector() {
        return piinspector;
    }

    /**
     * Sets the value of the piinspector property.
     * 
     * @param value
     *     allowed object is
     *     {@link PIInspector }
     *     
     */
    public void setPiinspector(PIInspector value) {
        // Passing null removes the inspector from the next marshalled output.
        this.piinspector = value;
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
