package com.dravera.ssp.xmlmodel.v1.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DocumentTranslationEntry complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentTranslationEntry", propOrder = {
    "internalId",
    "externalId"
})
public class DocumentTranslationEntry {

    // Element order on output follows the propOrder list in the type annotation, not field
    // declaration order; InternalId is always written before ExternalId.
    @XmlElement(name = "InternalId", required = true)
    protected SSPIDTypeDC internalId;
    // Marked required, so schema-aware tooling expects this element, but JAXB does not reject a
    // null field on marshal; a null value is simply omitted.
    @XmlElement(name = "ExternalId", required = true)
    protected SSPDocRefDC externalId;
    // Required attribute with no default; a null fsst is left out of the XML rather than written
    // as empty.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;
    // Boxed Long so that an absent attribute reads back as null, distinct from zero; it is the
    // only optional member here.
    @XmlAttribute(name = "chid")
    protected Long chid;

    /**
     * Gets the value of the internalId property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getInternalId() {
        return internalId;
    }

    /**
     * Sets the value of the internalId property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setInternalId(SSPIDTypeDC value) {
        this.internalId = value;
    }

    /**
     * Gets the value of the externalId property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDocRefDC }
     *     
     */
    public SSPDocRefDC getExternalId() {
        return externalId;
    }

    /**
     * Sets the value of the externalId property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDocRefDC }
     *     
     */
    public void setExternalId(SSPDocRefDC value) {
        this.externalId = value;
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

    /**
     * Gets the value of the chid property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getChid() {
        return chid;
    }

    /**
     * Sets the value of the chid property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setChid(Long value) {
        this.chid = value;
    }

}
