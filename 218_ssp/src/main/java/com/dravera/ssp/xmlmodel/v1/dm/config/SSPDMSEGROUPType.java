package com.dravera.ssp.xmlmodel.v1.dm.config;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SSPDMSEGROUP_type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDMSEGROUP_type", propOrder = { "tseGroupId", "tSystemEntityId" })
public class SSPDMSEGROUPType {

    // The XML name tSEGroupId differs from the Java field name, so name must stay in step with
    // propOrder.
    @XmlElement(name = "tSEGroupId", required = true)
    protected SSPIDTypeDC tseGroupId;
    // Repeated element with no explicit name, so each entry is written as tSystemEntityId.
    @XmlElement(required = true)
    protected List<SSPIDTypeDC> tSystemEntityId;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;
    // Primitive long: an absent attribute leaves 0 instead of null, so a missing chid cannot be
    // told apart from an explicit 0.
    @XmlAttribute(name = "chid", required = true)
    protected long chid;

    /**
     * Ruft den Wert der tseGroupId-Eigenschaft ab.
     * 
     * @return possible object is {@link SSPIDTypeDC }
     * 
     */
    public SSPIDTypeDC getTSEGroupId() {
        return tseGroupId;
    }

    /**
     * Legt den Wert der tseGroupId-Eigenschaft fest.
     * 
     * @param value allowed object is {@link SSPIDTypeDC }
     * 
     */
    public void setTSEGroupId(SSPIDTypeDC value) {
        this.tseGroupId = value;
    }

    /**
     * Gets the value of the tSystemEntityId property.
     */
    public List<SSPIDTypeDC> getTSystemEntityId() {
        // Lazy creation keeps this getter from ever returning null, even for a freshly constructed
        // object.
        if (tSystemEntityId == null) {
            tSystemEntityId = new ArrayList<SSPIDTypeDC>();
        }
        // Returns the live list; changes made by the caller are what gets marshalled.
        return this.tSystemEntityId;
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

    /**
     * Ruft den Wert der chid-Eigenschaft ab.
     * 
     */
    public long getChid() {
        return chid;
    }

    /**
     * Legt den Wert der chid-Eigenschaft fest.
     * 
     */
    public void setChid(long value) {
        this.chid = value;
    }

}
