/*
 * Root of a GNSConfig document. @XmlRootElement lets a JAXBContext unmarshal a GNSConfig element
 * straight into this class and marshal it back. It nests a SharedNamespace, a Namespace and a
 * GlobalNS in that order, then an optional Options element, with an fsst attribute on the root.
 * The type name is empty, so it exists only as this root element and has no named schema type.
 * GlobalNS in turn holds the list of EntityInfo entries.
 */
package com.dravera.ssp.xmlmodel.v3.opc.gns;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "sharedNamespace", "namespace", "globalNameservice", "options" })
@XmlRootElement(name = "GNSConfig")
public class GNSConfig {

    // The field order in the XML comes from propOrder, not from the order of declarations. Keep
    // propOrder in step if fields are added or renamed.
    @XmlElement(name = "SharedNamespace", required = true)
    protected SharedNamespace sharedNamespace;
    // Java field namespace maps to element Namespace, and propOrder refers to it by the field
    // name.
    @XmlElement(name = "Namespace", required = true)
    protected Namespace namespace;
    // The element name GlobalNameservice comes from this annotation, not from the field name or
    // from the GlobalNS type name.
    @XmlElement(name = "GlobalNameservice", required = true)
    protected GlobalNS globalNameservice;
    // Options is the only optional child element. A null value makes the marshaller leave the
    // element out.
    @XmlElement(name = "Options")
    protected Options options;
    // The required flag only affects schema generation and validation. A null fsst is simply left
    // out when marshalling, with no error.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the sharedNamespace property.
     * 
     * @return possible object is {@link SharedNamespace }
     * 
     */
    public SharedNamespace getSharedNamespace() {
        // This may return null after unmarshalling a document that lacks the element, because JAXB
        // does not enforce required elements by default.
        return sharedNamespace;
    }

    /**
     * Sets the value of the sharedNamespace property.
     * 
     * @param value
     *            allowed object is {@link SharedNamespace }
     * 
     */
    public void setSharedNamespace(SharedNamespace value) {
        // Stores the reference as given. Passing null removes the SharedNamespace element from
        // later marshalled output.
        this.sharedNamespace = value;
    }

    /**
     * Gets the value of the namespace property.
     * 
     * @return possible object is {@link Namespace }
     * 
     */
    public Namespace getNamespace() {
        // Returns the stored object, not a copy, so edits made through it change what is
        // marshalled.
        return namespace;
    }

    /**
     * Sets the value of the namespace property.
     * 
     * @param value
     *            allowed object is {@link Namespace }
     * 
     */
    public void setNamespace(Namespace value) {
        // Stores the reference without copying. null drops the Namespace element.
        this.namespace = value;
    }

    /**
     * Gets the value of the globalNameservice property.
     * 
     * @return possible object is {@link GlobalNS }
     * 
     */
    public GlobalNS getGlobalNameservice() {
        // Null when the input omitted GlobalNameservice, so a chained
        // getGlobalNameservice().getEntityInfo() call needs a null check first.
        return globalNameservice;
    }

    /**
     * Sets the value of the globalNameservice property.
     * 
     * @param value
     *            allowed object is {@link GlobalNS }
     * 
     */
    public void setGlobalNameservice(GlobalNS value) {
        // Stores the reference as given. The GlobalNS list it carries is the same live list that
        // later marshalling reads.
        this.globalNameservice = value;
    }

    /**
     * Gets the value of the options property.
     * 
     * @return possible object is {@link Options }
     * 
     */
    public Options getOptions() {
        // Returns null whenever the document had no Options element, which is an expected case for
        // this optional child.
        return options;
    }

    /**
     * Sets the value of the options property.
     * 
     * @param value
     *            allowed object is {@link Options }
     * 
     */
    public void setOptions(Options value) {
        // Setting null drops the Options element, and since it is optional, the output stays valid
        // against the schema.
        this.options = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        // Returns the attribute string exactly as read. No parsing or checking of its value
        // happens in this class.
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        // Stores the string unchanged. No format is checked.
        this.fsst = value;
    }

}
