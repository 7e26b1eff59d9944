package com.dravera.ssp.xmlmodel.v1.dm.config;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SSPDMSELIST_type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDMSELIST_type", propOrder = { "tseConfigDocId" })
public class SSPDMSELISTType {

    // Each tSEConfigDocId element becomes one document reference entry, kept in document order.
    @XmlElement(name = "tSEConfigDocId", required = true)
    protected List<SSPDocRefDC> tseConfigDocId;
    // Required attribute, stored as a plain String, so its value is not checked here.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tSEConfigDocId property.
     */
    public List<SSPDocRefDC> getTSEConfigDocId() {
        // Created on first access so the getter never returns null; an empty list writes no
        // tSEConfigDocId elements.
        if (tseConfigDocId == null) {
            tseConfigDocId = new ArrayList<SSPDocRefDC>();
        }
        // Returns the live list, which is the only way to change it since there is no setter.
        return this.tseConfigDocId;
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
