package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * On output the inherited base elements come first, then these seven in the listed order, matching
 * schema extension of CommonModuleBase.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FsModule", propOrder = {
    "u32FsCycleTime",
    "boIsSlow",
    "u16TestCycleTime",
    "u32FsRxDelay",
    "u32FsTxDelay",
    "u16FsPiiSize",
    "u16FsPioSize"
})
public class FsModule
        extends CommonModuleBase {

    // The element order here must stay in step with propOrder above; a field added without an
    // entry there makes JAXB reject the class.
    @XmlElement(required = true)
    protected INT32UDC u32FsCycleTime;
    // TBOOLDC wraps the flag, so a null field is different from a false value.
    @XmlElement(required = true)
    protected TBOOLDC boIsSlow;
    @XmlElement(required = true)
    protected INT16UDC u16TestCycleTime;
    @XmlElement(required = true)
    protected INT32UDC u32FsRxDelay;
    @XmlElement(required = true)
    protected INT32UDC u32FsTxDelay;
    @XmlElement(required = true)
    protected INT16UDC u16FsPiiSize;
    @XmlElement(required = true)
    protected INT16UDC u16FsPioSize;

    /**
     * Gets the value of the u32FsCycleTime property.
     *
     * @return possible object is
     * {@link INT32UDC }
     *
     */
    public INT32UDC getU32FsCycleTime() {
        return u32FsCycleTime;
    }

    /**
     * Sets the value of the u32FsCycleTime property.
     *
     * @param value allowed object is
     * {@link INT32UDC }
     *
     */
    public void setU32FsCycleTime(INT32UDC value) {
        this.u32FsCycleTime = value;
    }

    /**
     * Gets the value of the boIsSlow property.
     *
     * @return possible object is
     * {@link TBOOLDC }
     *
     */
    public TBOOLDC getBoIsSlow() {
        return boIsSlow;
    }

    /**
     * Sets the value of the boIsSlow property.
     *
     * @param value allowed object is
     * {@link TBOOLDC }
     *
     */
    public void setBoIsSlow(TBOOLDC value) {
        this.boIsSlow = value;
    }

    /**
     * Gets the value of the u16TestCycleTime property.
     *
     * @return possible object is
     * {@link INT16UDC }
     *
     */
    public INT16UDC getU16TestCycleTime() {
        return u16TestCycleTime;
    }

    /**
     * Sets the value of the u16TestCycleTime property.
     *
     * @param value allowed object is
     * {@link INT16UDC }
     *
     */
    public void setU16TestCycleTime(INT16UDC value) {
        this.u16TestCycleTime = value;
    }

    /**
     * Gets the value of the u32FsRxDelay property.
     *
     * @return possible object is
     * {@link INT32UDC }
     *
     */
    public INT32UDC getU32FsRxDelay() {
        return u32FsRxDelay;
    }

    /**
     * Sets the value of the u32FsRxDelay property.
     *
     * @param value allowed object is
     * {@link INT32UDC }
     *
     */
    public void setU32FsRxDelay(INT32UDC value) {
        this.u32FsRxDelay = value;
    }

    /**
     * Gets the value of the u32FsTxDelay property.
     *
     * @return possible object is
     * {@link INT32UDC }
     *
     */
    public INT32UDC getU32FsTxDelay() {
        return u32FsTxDelay;
    }

    /**
     * Sets the value of the u32FsTxDelay property.
     *
     * @param value allowed object is
     * {@link INT32UDC }
     *
     */
    public void setU32FsTxDelay(INT32UDC value) {
        this.u32FsTxDelay = value;
    }

    /**
     * Gets the value of the u16FsPiiSize property.
     *
     * @return possible object is
     * {@link INT16UDC }
     *
     */
    public INT16UDC getU16FsPiiSize() {
        return u16FsPiiSize;
    }

    /**
     * Sets the value of the u16FsPiiSize property.
     *
     * @param value allowed object is
     * {@link INT16UDC }
     *
     */
    public void setU16FsPiiSize(INT16UDC value) {
        this.u16FsPiiSize = value;
    }

    /**
     * Gets the value of the u16FsPioSize property.
     *
     * @return possible object is
     * {@link INT16UDC }
     *
     */
    public INT16UDC getU16FsPioSize() {
        return u16FsPioSize;
    }

    /**
     * Sets the value of the u16FsPioSize property.
     *
     * @param value allowed object is
     * {@link INT16UDC }
     *
     */
    public void setU16FsPioSize(INT16UDC value) {
        this.u16FsPioSize = value;
    }

}
