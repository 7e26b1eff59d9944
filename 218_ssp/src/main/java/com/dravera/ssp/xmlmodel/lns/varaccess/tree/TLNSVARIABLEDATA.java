/*
 * Holds, for JAXB binding, the fixed set of descriptors attached to one variable node. These are
 * four INT8SDC values (s8Type, s8StorageClass, s8SymbolClass and s8Location), one INT32UDC u32Size
 * and the required fsst attribute. The class is plain state with one getter and setter per field
 * and no checks: the setters accept null, and the getters return whatever was last stored or
 * unmarshalled. propOrder fixes the output order, so the five children are always written in the
 * listed order, whatever order the setters were called in.
 */
package com.dravera.ssp.xmlmodel.lns.varaccess.tree;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TLNSVARIABLEDATA complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TLNSVARIABLEDATA">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="s8Type" type="{}INT8S_DC"/>
 *         &lt;element name="s8StorageClass" type="{}INT8S_DC"/>
 *         &lt;element name="s8SymbolClass" type="{}INT8S_DC"/>
 *         &lt;element name="s8Location" type="{}INT8S_DC"/>
 *         &lt;element name="u32Size" type="{}INT32U_DC"/>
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
@XmlType(name = "TLNSVARIABLEDATA", propOrder = {
    "s8Type",
    "s8StorageClass",
    "s8SymbolClass",
    "s8Location",
    "u32Size"
})
public class TLNSVARIABLEDATA {

    // Every element here is required in the schema, but nothing in Java enforces this. An object
    // with only some setters called marshals with the unset elements left out.
    @XmlElement(required = true)
    protected INT8SDC s8Type;
    @XmlElement(required = true)
    protected INT8SDC s8StorageClass;
    @XmlElement(required = true)
    protected INT8SDC s8SymbolClass;
    @XmlElement(required = true)
    protected INT8SDC s8Location;
    // The size is held as an INT32UDC wrapper rather than a Java int, so it is null, not zero,
    // when unset.
    @XmlElement(required = true)
    protected INT32UDC u32Size;
    // fsst is written as an attribute of the TLNSVARIABLEDATA element rather than as a child,
    // which is why it does not appear in propOrder.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the s8Type property.
     * 
     * @return
     *     possible object is
     *     {@link INT8SDC }
     *     
     */
    public INT8SDC getS8Type() {
        return s8Type;
    }

    /**
     * Sets the value of the s8Type property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8SDC }
     *     
     */
    public void setS8Type(INT8SDC value) {
        // Stores the caller's reference without copying it; every setter in this class does the
        // same.
        this.s8Type = value;
    }

    /**
     * Gets the value of the s8StorageClass property.
     * 
     * @return
     *     possible object is
     *     {@link INT8SDC }
     *     
     */
    public INT8SDC getS8StorageClass() {
        return s8StorageClass;
    }

    /**
     * Sets the value of the s8StorageClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8SDC }
     *     
     */
    public void setS8StorageClass(INT8SDC value) {
        this.s8StorageClass = value;
    }

    /**
     * Gets the value of the s8SymbolClass property.
     * 
     * @return
     *     possible object is
     *     {@link INT8SDC }
     *     
     */
    public INT8SDC getS8SymbolClass() {
        return s8SymbolClass;
    }

    /**
     * Sets the value of the s8SymbolClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8SDC }
     *     
     */
    public void setS8SymbolClass(INT8SDC value) {
        this.s8SymbolClass = value;
    }

    /**
     * Gets the value of the s8Location property.
     * 
     * @return
     *     possible object is
     *     {@link INT8SDC }
     *     
     */
    public INT8SDC getS8Location() {
        return s8Location;
    }

    /**
     * Sets the value of the s8Location property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8SDC }
     *     
     */
    public void setS8Location(INT8SDC value) {
        this.s8Location = value;
    }

    /**
     * Gets the value of the u32Size property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32Size() {
        return u32Size;
    }

    /**
     * Sets the value of the u32Size property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32Size(INT32UDC value) {
        // As with the other setters, null is accepted, and the u32Size element is then left out of
        // marshalled output.
        this.u32Size = value;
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
