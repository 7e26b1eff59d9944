/*
 * Acts as the XML document root for the variable-access tree in the compiler format, wrapping one
 * tVarAccessRootNode of type TVarAccessNodeType and a required fsst attribute. Because of
 * XmlRootElement, a JAXB marshaller can take it directly and an unmarshaller can return it
 * directly, under the element name LNS_VARACCESS_TREE_COMPILERFORMAT_CONTENT.
 */
package com.dravera.ssp.xmlmodel.lns.varaccess.tree.compilerformat;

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
 *         &lt;element name="tVarAccessRootNode" type="{}TVarAccessNodeType"/>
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
    "tVarAccessRootNode"
})
@XmlRootElement(name = "LNS_VARACCESS_TREE_COMPILERFORMAT_CONTENT")
public class LNSVARACCESSTREECOMPILERFORMATCONTENT {

    // Holds the single top node of the tree. The schema requires exactly one, but the setter does
    // not reject null, and a null root is marshalled with the element left out.
    @XmlElement(required = true)
    protected TVarAccessNodeType tVarAccessRootNode;
    // fsst is an attribute on the document root element itself.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tVarAccessRootNode property.
     * 
     * @return
     *     possible object is
     *     {@link TVarAccessNodeType }
     *     
     */
    public TVarAccessNodeType getTVarAccessRootNode() {
        return tVarAccessRootNode;
    }

    /**
     * Sets the value of the tVarAccessRootNode property.
     * 
     * @param value
     *     allowed object is
     *     {@link TVarAccessNodeType }
     *     
     */
    public void setTVarAccessRootNode(TVarAccessNodeType value) {
        // Replaces the whole tree in one assignment, with no copy made of the given node.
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
