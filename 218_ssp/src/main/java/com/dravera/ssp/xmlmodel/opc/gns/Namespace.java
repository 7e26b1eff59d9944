package com.dravera.ssp.xmlmodel.opc.gns;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the root nodes. Each root is a NamespaceNode, which can contain further nodes through
 * SubNamespaceNode.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Namespace", propOrder = {
    "namespaceRoots"
})
public class Namespace {

    // Repeated element with no wrapper. Each list entry becomes its own NamespaceRoots element, in
    // list order.
    @XmlElement(name = "NamespaceRoots", required = true)
    protected List<NamespaceNode> namespaceRoots;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the namespaceRoots property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the namespaceRoots property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNamespaceRoots().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NamespaceNode }
     * 
     * 
     */
    public List<NamespaceNode> getNamespaceRoots() {
        // Lazy creation means getNamespaceRoots never returns null, even on an object that has not
        // been filled.
        if (namespaceRoots == null) {
            namespaceRoots = new ArrayList<NamespaceNode>();
        }
        return this.namespaceRoots;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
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
