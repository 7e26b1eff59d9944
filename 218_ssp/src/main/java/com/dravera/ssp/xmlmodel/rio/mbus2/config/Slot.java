package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Slot complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Slot">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}idx"/>
 *         &lt;element ref="{}parameterHandler"/>
 *         &lt;element ref="{}slotState"/>
 *         &lt;element ref="{}slotConfig"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{}fsst use="required""/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Slot", propOrder = {
    "idx",
    "parameterHandler",
    "slotState",
    "slotConfig"
})
public class Slot {

    // All four elements are required. propOrder fixes their output order as idx, parameterHandler,
    // slotState, slotConfig.
    @XmlElement(required = true)
    protected INT32UDC idx;
    // A null handler is left out on output, which produces a document that is invalid against the
    // schema.
    @XmlElement(required = true)
    protected ParameterHandler parameterHandler;
    // Both child objects, slotState and slotConfig, carry their own fsst attribute, separate from
    // this one.
    @XmlElement(required = true)
    protected SlotState slotState;
    @XmlElement(required = true)
    protected SlotConfig slotConfig;
    // Required attribute held as an unchecked String.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the idx property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getIdx() {
        return idx;
    }

    /**
     * Sets the value of the idx property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setIdx(INT32UDC value) {
        this.idx = value;
    }

    /**
     * Gets the value of the parameterHandler property.
     * 
     * @return
     *     possible object is
     *     {@link ParameterHandler }
     *     
     */
    public ParameterHandler getParameterHandler() {
        return parameterHandler;
    }

    /**
     * Sets the value of the parameterHandler property.
     * 
     * @param value
     *     allowed object is
     *     {@link ParameterHandler }
     *     
     */
    public void setParameterHandler(ParameterHandler value) {
        this.parameterHandler = value;
    }

    /**
     * Gets the value of the slotState property.
     * 
     * @return
     *     possible object is
     *     {@link SlotState }
     *     
     */
    public SlotState getSlotState() {
        return slotState;
    }

    /**
     * Sets the value of the slotState property.
     * 
     * @param value
     *     allowed object is
     *     {@link SlotState }
     *     
     */
    public void setSlotState(SlotState value) {
        this.slotState = value;
    }

    /**
     * Gets the value of the slotConfig property.
     * 
     * @return
     *     possible object is
     *     {@link SlotConfig }
     *     
     */
    public SlotConfig getSlotConfig() {
        return slotConfig;
    }

    /**
     * Sets the value of the slotConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link SlotConfig }
     *     
     */
    public void setSlotConfig(SlotConfig value) {
        this.slotConfig = value;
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
