package com.dravera.ssp.xmlmodel.opc.gns;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "namespace",
    "globalNameservice"
})
@XmlRootElement(name = "GNSConfig")
public class GNSConfig {

    // Namespace has to come before GlobalNameservice, as propOrder says. Reordering the fields has
    // no effect on the output.
    @XmlElement(name = "Namespace", required = true)
    protected Namespace namespace;
    @XmlElement(name = "GlobalNameservice", required = true)
    protected GlobalNS globalNameservice;
    // Every type in this package has its own fsst attribute. Each one is set separately and none
    // is inherited from the parent element.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der namespace-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Namespace }
     *     
     */
    public Namespace getNamespace() {
        return namespace;
    }

    /**
     * Legt den Wert der namespace-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Namespace }
     *     
     */
    public void setNamespace(Namespace value) {
        this.namespace = value;
    }

    /**
     * Ruft den Wert der globalNameservice-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GlobalNS }
     *     
     */
    public GlobalNS getGlobalNameservice() {
        return globalNameservice;
    }

    /**
     * Legt den Wert der globalNameservice-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GlobalNS }
     *     
     */
    public void setGlobalNameservice(GlobalNS value) {
        // Stores the reference as it is. Passing null leaves the GlobalNameservice element out
        // when marshalling.
        this.globalNameservice = value;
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
