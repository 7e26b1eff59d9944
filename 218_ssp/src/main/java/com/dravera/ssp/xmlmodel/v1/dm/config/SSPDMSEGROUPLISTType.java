package com.dravera.ssp.xmlmodel.v1.dm.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SSPDMSEGROUPLIST_type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDMSEGROUPLIST_type", propOrder = { "tseGroup" })
public class SSPDMSEGROUPLISTType {

    // Each repeated tSEGroup element becomes one list entry, kept in document order; the Java
    // field name differs from the XML name, so name is given explicitly.
    @XmlElement(name = "tSEGroup", required = true)
    protected List<SSPDMSEGROUPType> tseGroup;
    // Required attribute; it has no default and stays null if the attribute is absent and no
    // schema validation ran.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tSEGroup property.
     */
    public List<SSPDMSEGROUPType> getTSEGroup() {
        // Lazy creation means the getter never returns null; an empty list marshals as no tSEGroup
        // elements at all.
        if (tseGroup == null) {
            tseGroup = new ArrayList<SSPDMSEGROUPType>();
        }
        // Returns the live list, not a copy, so callers add or remove groups through it; there is
        // no setter.
        return this.tseGroup;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Legt den Wert der fsst-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
