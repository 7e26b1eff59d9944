package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DiagHandler complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DiagHandler">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="isErrReactionGlobal" type="TBOOLDC"/>
 *         &lt;element name="supprMissingReint" type="TBOOLDC"/>
 *         &lt;element name="error" type="{}ErrorDefinition" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="pack" type="{}ConversionPack" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "DiagHandler", propOrder = {"isErrReactionGlobal", "supprMissingReint", "error", "pack"})
public class DiagHandler {

    // Both flags are required elements, and they must come before the error and pack lists in the
    // output.
    @XmlElement(required = true)
    protected TBOOLDC isErrReactionGlobal;
    @XmlElement(required = true)
    protected TBOOLDC supprMissingReint;
    // Error definitions refer to entries of pack by a string id; nothing in this class checks that
    // the target exists.
    protected List<ErrorDefinition> error;
    protected List<ConversionPack> pack;
    // JAXB does not check this when reading, so it may be null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the isErrReactionGlobal property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *     
     */
    public TBOOLDC getIsErrReactionGlobal() {
        return isErrReactionGlobal;
    }

    /**
     * Sets the value of the isErrReactionGlobal property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *     
     */
    public void setIsErrReactionGlobal(TBOOLDC value) {
        this.isErrReactionGlobal = value;
    }

    /**
     * Gets the value of the supprMissingReint property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *     
     */
    public TBOOLDC getSupprMissingReint() {
        return supprMissingReint;
    }

    /**
     * Sets the value of the supprMissingReint property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *     
     */
    public void setSupprMissingReint(TBOOLDC value) {
        this.supprMissingReint = value;
    }

    /**
     * Gets the value of the error property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the error property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getError().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ErrorDefinition }
     * 
     * 
     */
    public List<ErrorDefinition> getError() {
        // Created on first access, so callers never get null from getError.
        if (error == null) {
            error = new ArrayList<ErrorDefinition>();
        }
        return this.error;
    }

    /**
     * Gets the value of the pack property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pack property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPack().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConversionPack }
     * 
     * 
     */
    public List<ConversionPack> getPack() {
        // Created on first access, so callers never get null from getPack.
        if (pack == null) {
            pack = new ArrayList<ConversionPack>();
        }
        return this.pack;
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
