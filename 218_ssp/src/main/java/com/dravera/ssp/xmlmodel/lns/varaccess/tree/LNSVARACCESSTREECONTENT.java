/*
 * Binds the LNS_VARACCESS_TREE_CONTENT root element to an LNSConfigID element, a
 * tVarAccessRootNode element and a required fsst attribute. JAXB works on the fields directly, so
 * the accessors matter only to Java callers. Marshalling writes LNSConfigID first and then the
 * root node, as propOrder sets.
 */
package com.dravera.ssp.xmlmodel.lns.varaccess.tree;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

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
 *         &lt;element name="LNSConfigID" type="{}SSPTSSPID_DC"/>
 *         &lt;element name="tVarAccessRootNode" type="{}TVARACCESSNODETYPE"/>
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
    "lnsConfigID",
    "tVarAccessRootNode"
})
@XmlRootElement(name = "LNS_VARACCESS_TREE_CONTENT")
public class LNSVARACCESSTREECONTENT {

    // LNSConfigID is named explicitly, so the field lnsConfigID can be renamed without changing
    // the XML, provided propOrder changes with it.
    @XmlElement(name = "LNSConfigID", required = true)
    protected SSPTSSPIDDC lnsConfigID;
    // No name is given, so the XML element name is taken from the field; renaming
    // tVarAccessRootNode renames the element, and existing documents no longer bind to it.
    @XmlElement(required = true)
    protected TVARACCESSNODETYPE tVarAccessRootNode;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the lNSConfigID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public SSPTSSPIDDC getLNSConfigID() {
        // Returns the stored reference, which is null after unmarshalling a document that lacks
        // LNSConfigID, since JAXB does not enforce required without a schema.
        return lnsConfigID;
    }

    /**
     * Sets the value of the lNSConfigID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public void setLNSConfigID(SSPTSSPIDDC value) {
        this.lnsConfigID = value;
    }

    /**
     * Gets the value of the tVarAccessRootNode property.
     * 
     * @return
     *     possible object is
     *     {@link TVARACCESSNODETYPE }
     *     
     */
    public TVARACCESSNODETYPE getTVarAccessRootNode() {
        // Returns the node object as stored, so changes made to it through this reference are seen
        // by the next marshal.
        return tVarAccessRootNode;
    }

    /**
     * Sets the value of the tVarAccessRootNode property.
     * 
     * @param value
     *     allowed object is
     *     {@link TVARACCESSNODETYPE }
     *     
     */
    public void setTVarAccessRootNode(TVARACCESSNODETYPE value) {
        this.tVarAccessRootNode = value;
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
        // null when the attribute was absent on input; a null fsst is omitted on output.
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
