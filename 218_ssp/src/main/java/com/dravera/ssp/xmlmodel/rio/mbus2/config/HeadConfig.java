package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HeadConfig complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeadConfig", propOrder = {
    "cdcMode",
    "slowCdcMode",
    "pdoInst",
    "slowPdoInst",
    "stPerFs",
    "slowStPerFs",
    "cycleTime",
    "maxTaskDuration"
})
public class HeadConfig {

    // The eight elements must appear in the propOrder sequence; reordering the fields has no
    // effect on the XML, but changing propOrder does.
    @XmlElement(required = true)
    protected INT8UDC cdcMode;
    @XmlElement(required = true)
    protected INT8UDC slowCdcMode;
    @XmlElement(required = true)
    protected INT8UDC pdoInst;
    @XmlElement(required = true)
    protected INT8UDC slowPdoInst;
    @XmlElement(required = true)
    protected INT8UDC stPerFs;
    @XmlElement(required = true)
    protected INT8UDC slowStPerFs;
    // The two timing values use INT32UDC while the mode and instance values use INT8UDC; each
    // value's range is bound to its wrapper type.
    @XmlElement(required = true)
    protected INT32UDC cycleTime;
    @XmlElement(required = true)
    protected INT32UDC maxTaskDuration;
    // Attribute on this element only; it is not inherited from the enclosing Head.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the cdcMode property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getCdcMode() {
        // Null when the element was missing; callers must check before unwrapping the value.
        return cdcMode;
    }

    /**
     * Sets the value of the cdcMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setCdcMode(INT8UDC value) {
        this.cdcMode = value;
    }

    /**
     * Gets the value of the slowCdcMode property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getSlowCdcMode() {
        return slowCdcMode;
    }

    /**
     * Sets the value of the slowCdcMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setSlowCdcMode(INT8UDC value) {
        this.slowCdcMode = value;
    }

    /**
     * Gets the value of the pdoInst property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getPdoInst() {
        return pdoInst;
    }

    /**
     * Sets the value of the pdoInst property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setPdoInst(INT8UDC value) {
        this.pdoInst = value;
    }

    /**
     * Gets the value of the slowPdoInst property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getSlowPdoInst() {
        return slowPdoInst;
    }

    /**
     * Sets the value of the slowPdoInst property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setSlowPdoInst(INT8UDC value) {
        this.slowPdoInst = value;
    }

    /**
     * Gets the value of the stPerFs property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getStPerFs() {
        return stPerFs;
    }

    /**
     * Sets the value of the stPerFs property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setStPerFs(INT8UDC value) {
        this.stPerFs = value;
    }

    /**
     * Gets the value of the slowStPerFs property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getSlowStPerFs() {
        return slowStPerFs;
    }

    /**
     * Sets the value of the slowStPerFs property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setSlowStPerFs(INT8UDC value) {
        this.slowStPerFs = value;
    }

    /**
     * Gets the value of the cycleTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getCycleTime() {
        // No unit or range check is made here; any INT32UDC instance, including null, is accepted.
        return cycleTime;
    }

    /**
     * Sets the value of the cycleTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setCycleTime(INT32UDC value) {
        this.cycleTime = value;
    }

    /**
     * Gets the value of the maxTaskDuration property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getMaxTaskDuration() {
        // Returned as stored, with no comparison against cycleTime.
        return maxTaskDuration;
    }

    /**
     * Sets the value of the maxTaskDuration property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setMaxTaskDuration(INT32UDC value) {
        this.maxTaskDuration = value;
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
