package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SlotConfig complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SlotConfig">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}cdcGroup"/>
 *         &lt;element ref="{}isFs"/>
 *         &lt;element ref="{}type"/>
 *         &lt;element ref="{}stPiiSize"/>
 *         &lt;element ref="{}stPioSize"/>
 *         &lt;element ref="{}fsPiiSize"/>
 *         &lt;element ref="{}fsPioSize"/>
 *         &lt;element ref="{}isSlow"/>
 *         &lt;element ref="{}pdoInst"/>
 *         &lt;element ref="{}rxDelay"/>
 *         &lt;element ref="{}hasFsMappedFsOutputs"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{}fsst use="required""/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SlotConfig", propOrder = {
    "cdcGroup",
    "isFs",
    "type",
    "stPiiSize",
    "stPioSize",
    "fsPiiSize",
    "fsPioSize",
    "isSlow",
    "pdoInst",
    "rxDelay",
    "hasFsMappedFsOutputs"
})
public class SlotConfig {

    // All eleven elements are required, and their field order follows propOrder. Adding a field
    // needs a matching propOrder entry, or the JAXB context fails to build.
    @XmlElement(required = true)
    protected INT8UDC cdcGroup;
    @XmlElement(required = true)
    protected TBOOLDC isFs;
    @XmlElement(required = true)
    protected INT16UDC type;
    // The four size fields below are INT16UDC, while Offset and PIPart sizes use INT32UDC. Nothing
    // here cross-checks them.
    @XmlElement(required = true)
    protected INT16UDC stPiiSize;
    @XmlElement(required = true)
    protected INT16UDC stPioSize;
    @XmlElement(required = true)
    protected INT16UDC fsPiiSize;
    @XmlElement(required = true)
    protected INT16UDC fsPioSize;
    @XmlElement(required = true)
    protected TBOOLDC isSlow;
    // Typed as INT8UDC, the same as cdcGroup. Any range limit lives in that basic type, not in
    // this class.
    @XmlElement(required = true)
    protected INT8UDC pdoInst;
    // The only INT32UDC field in SlotConfig.
    @XmlElement(required = true)
    protected INT32UDC rxDelay;
    @XmlElement(required = true)
    protected TBOOLDC hasFsMappedFsOutputs;
    // Required attribute held as an unchecked String.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the cdcGroup property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getCdcGroup() {
        return cdcGroup;
    }

    /**
     * Sets the value of the cdcGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setCdcGroup(INT8UDC value) {
        this.cdcGroup = value;
    }

    /**
     * Gets the value of the isFs property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *     
     */
    public TBOOLDC getIsFs() {
        return isFs;
    }

    /**
     * Sets the value of the isFs property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *     
     */
    public void setIsFs(TBOOLDC value) {
        this.isFs = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setType(INT16UDC value) {
        this.type = value;
    }

    /**
     * Gets the value of the stPiiSize property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getStPiiSize() {
        return stPiiSize;
    }

    /**
     * Sets the value of the stPiiSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setStPiiSize(INT16UDC value) {
        this.stPiiSize = value;
    }

    /**
     * Gets the value of the stPioSize property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getStPioSize() {
        return stPioSize;
    }

    /**
     * Sets the value of the stPioSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setStPioSize(INT16UDC value) {
        this.stPioSize = value;
    }

    /**
     * Gets the value of the fsPiiSize property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getFsPiiSize() {
        return fsPiiSize;
    }

    /**
     * Sets the value of the fsPiiSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setFsPiiSize(INT16UDC value) {
        this.fsPiiSize = value;
    }

    /**
     * Gets the value of the fsPioSize property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getFsPioSize() {
        return fsPioSize;
    }

    /**
     * Sets the value of the fsPioSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setFsPioSize(INT16UDC value) {
        this.fsPioSize = value;
    }

    /**
     * Gets the value of the isSlow property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *     
     */
    public TBOOLDC getIsSlow() {
        return isSlow;
    }

    /**
     * Sets the value of the isSlow property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *     
     */
    public void setIsSlow(TBOOLDC value) {
        this.isSlow = value;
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
     * Gets the value of the rxDelay property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getRxDelay() {
        return rxDelay;
    }

    /**
     * Sets the value of the rxDelay property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setRxDelay(INT32UDC value) {
        this.rxDelay = value;
    }

    /**
     * Gets the value of the hasFsMappedFsOutputs property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *     
     */
    public TBOOLDC getHasFsMappedFsOutputs() {
        return hasFsMappedFsOutputs;
    }

    /**
     * Sets the value of the hasFsMappedFsOutputs property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *     
     */
    public void setHasFsMappedFsOutputs(TBOOLDC value) {
        this.hasFsMappedFsOutputs = value;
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
