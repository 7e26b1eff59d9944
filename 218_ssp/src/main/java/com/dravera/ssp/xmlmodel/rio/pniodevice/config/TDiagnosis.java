package com.dravera.ssp.xmlmodel.rio.pniodevice.config;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>Java-Klasse für tDiagnosis complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>{@code
 * <complexType name="tDiagnosis">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="{}sAlarm_diag_red"/>
 *         <element ref="{}sAlarm_diag_orange"/>
 *         <element ref="{}sAlarm_mbus_red"/>
 *         <element ref="{}sAlarm_fssnp_red"/>
 *         <element ref="{}sAlarm_stsnp_red"/>
 *         <element ref="{}sAlarm_fsforce_yellow"/>
 *         <element ref="{}sAlarm_stforce_yellow"/>
 *         <element ref="{}tConfig_id"/>
 *       </sequence>
 *       <attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tDiagnosis", propOrder = {
    "sAlarmDiagRed",
    "sAlarmDiagOrange",
    "sAlarmMbusRed",
    "sAlarmFssnpRed",
    "sAlarmStsnpRed",
    "sAlarmFsforceYellow",
    "sAlarmStforceYellow",
    "tConfigId"
})
public class TDiagnosis {

    // Elements are written in propOrder, which matches the schema sequence exactly; the seven
    // alarm strings come first and tConfig_id comes last. Reordering the fields does not change
    // the output, but editing propOrder does.
    @XmlElement(name = "sAlarm_diag_red", required = true)
    protected StringDC sAlarmDiagRed;
    // Every element in the sequence has minOccurs 1, so each one must be set before the result can
    // be valid. JAXB leaves out null fields instead of failing, so a missing alarm is only caught
    // by schema validation.
    @XmlElement(name = "sAlarm_diag_orange", required = true)
    protected StringDC sAlarmDiagOrange;
    @XmlElement(name = "sAlarm_mbus_red", required = true)
    protected StringDC sAlarmMbusRed;
    @XmlElement(name = "sAlarm_fssnp_red", required = true)
    protected StringDC sAlarmFssnpRed;
    @XmlElement(name = "sAlarm_stsnp_red", required = true)
    protected StringDC sAlarmStsnpRed;
    @XmlElement(name = "sAlarm_fsforce_yellow", required = true)
    protected StringDC sAlarmFsforceYellow;
    @XmlElement(name = "sAlarm_stforce_yellow", required = true)
    protected StringDC sAlarmStforceYellow;
    // Both tConfig_id fields refer to the same global tConfig_id element used by TAssemblyList, so
    // the two carry the same SSPIDTypeDC structure.
    @XmlElement(name = "tConfig_id", required = true)
    protected SSPIDTypeDC tConfigId;
    // fsst is held as an XML attribute on the tDiagnosis element, not as a child element, so it is
    // not part of propOrder.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der sAlarmDiagRed-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSAlarmDiagRed() {
        // This returns the held reference itself, so changes to the returned StringDC affect this
        // object.
        return sAlarmDiagRed;
    }

    /**
     * Legt den Wert der sAlarmDiagRed-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSAlarmDiagRed(StringDC value) {
        // Null is accepted here and removes the element on marshal, which leaves an invalid
        // document because the element is required.
        this.sAlarmDiagRed = value;
    }

    /**
     * Ruft den Wert der sAlarmDiagOrange-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSAlarmDiagOrange() {
        return sAlarmDiagOrange;
    }

    /**
     * Legt den Wert der sAlarmDiagOrange-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSAlarmDiagOrange(StringDC value) {
        this.sAlarmDiagOrange = value;
    }

    /**
     * Ruft den Wert der sAlarmMbusRed-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSAlarmMbusRed() {
        return sAlarmMbusRed;
    }

    /**
     * Legt den Wert der sAlarmMbusRed-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSAlarmMbusRed(StringDC value) {
        this.sAlarmMbusRed = value;
    }

    /**
     * Ruft den Wert der sAlarmFssnpRed-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSAlarmFssnpRed() {
        return sAlarmFssnpRed;
    }

    /**
     * Legt den Wert der sAlarmFssnpRed-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSAlarmFssnpRed(StringDC value) {
        this.sAlarmFssnpRed = value;
    }

    /**
     * Ruft den Wert der sAlarmStsnpRed-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSAlarmStsnpRed() {
        return sAlarmStsnpRed;
    }

    /**
     * Legt den Wert der sAlarmStsnpRed-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSAlarmStsnpRed(StringDC value) {
        this.sAlarmStsnpRed = value;
    }

    /**
     * Ruft den Wert der sAlarmFsforceYellow-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSAlarmFsforceYellow() {
        return sAlarmFsforceYellow;
    }

    /**
     * Legt den Wert der sAlarmFsforceYellow-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSAlarmFsforceYellow(StringDC value) {
        this.sAlarmFsforceYellow = value;
    }

    /**
     * Ruft den Wert der sAlarmStforceYellow-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSAlarmStforceYellow() {
        return sAlarmStforceYellow;
    }

    /**
     * Legt den Wert der sAlarmStforceYellow-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSAlarmStforceYellow(StringDC value) {
        this.sAlarmStforceYellow = value;
    }

    /**
     * Ruft den Wert der tConfigId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTConfigId() {
        // Null until it is set or unmarshalled; callers must check for null before reading nested
        // values.
        return tConfigId;
    }

    /**
     * Legt den Wert der tConfigId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTConfigId(SSPIDTypeDC value) {
        this.tConfigId = value;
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
