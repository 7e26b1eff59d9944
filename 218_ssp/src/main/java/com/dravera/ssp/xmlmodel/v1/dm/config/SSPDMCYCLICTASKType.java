package com.dravera.ssp.xmlmodel.v1.dm.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SSPDMCYCLICTASK_type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDMCYCLICTASK_type", propOrder = { "tThreadId", "u32CycleTimeInUs", "u16PlcTaskPriority",
                                                      "eFsSt"
})
public class SSPDMCYCLICTASKType {

    // Required in the schema, so an absent tThreadId element is a validation error when a schema
    // is attached; without one, unmarshalling leaves the field null.
    @XmlElement(required = true)
    protected SSPIDTypeDC tThreadId;
    // The field order used when marshalling comes from propOrder, not from the order of these
    // declarations, so renaming a field means updating propOrder too.
    @XmlElement(required = true)
    protected INT32UDC u32CycleTimeInUs;
    @XmlElement(required = true)
    protected INT16UDC u16PlcTaskPriority;
    // eFsSt is a child element, separate from the fsst attribute below; the two are bound and
    // stored independently.
    @XmlElement(required = true)
    protected StringDC eFsSt;
    // Optional here, unlike the fsst attribute on the list and group types; it stays null when the
    // attribute is absent from the input.
    @XmlAttribute(name = "fsst")
    protected String fsst;

    /**
     * Ruft den Wert der tThreadId-Eigenschaft ab.
     * 
     * @return possible object is {@link SSPIDTypeDC }
     * 
     */
    public SSPIDTypeDC getTThreadId() {
        // Returns null if the element was missing and no schema validation ran.
        return tThreadId;
    }

    /**
     * Legt den Wert der tThreadId-Eigenschaft fest.
     * 
     * @param value allowed object is {@link SSPIDTypeDC }
     * 
     */
    public void setTThreadId(SSPIDTypeDC value) {
        this.tThreadId = value;
    }

    /**
     * Ruft den Wert der u32CycleTimeInUs-Eigenschaft ab.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getU32CycleTimeInUs() {
        return u32CycleTimeInUs;
    }

    /**
     * Legt den Wert der u32CycleTimeInUs-Eigenschaft fest.
     * 
     * @param value allowed object is {@link INT32UDC }
     * 
     */
    public void setU32CycleTimeInUs(INT32UDC value) {
        this.u32CycleTimeInUs = value;
    }

    /**
     * Ruft den Wert der u16PlcTaskPriority-Eigenschaft ab.
     * 
     * @return possible object is {@link INT16UDC }
     * 
     */
    public INT16UDC getU16PlcTaskPriority() {
        return u16PlcTaskPriority;
    }

    /**
     * Legt den Wert der u16PlcTaskPriority-Eigenschaft fest.
     * 
     * @param value allowed object is {@link INT16UDC }
     * 
     */
    public void setU16PlcTaskPriority(INT16UDC value) {
        this.u16PlcTaskPriority = value;
    }

    /**
     * Ruft den Wert der eFsSt-Eigenschaft ab.
     * 
     * @return possible object is {@link StringDC }
     * 
     */
    public StringDC getEFsSt() {
        return eFsSt;
    }

    /**
     * Legt den Wert der eFsSt-Eigenschaft fest.
     * 
     * @param value allowed object is {@link StringDC }
     * 
     */
    public void setEFsSt(StringDC value) {
        this.eFsSt = value;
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
