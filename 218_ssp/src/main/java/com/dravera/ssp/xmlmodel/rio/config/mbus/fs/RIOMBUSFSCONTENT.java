/*
 * Binds the root element RIO_MBUS_FS_CONTENT, which has a fixed sequence of thirteen required
 * child elements and a required fsst attribute, read and written by JAXB through the fields. The
 * first ten children are single values of the shared INT8UFS, INT16UFS and INT32UFS types, and the
 * last three are structured types from this same package whose content is defined in their own
 * classes. Every accessor is a plain field read or write, so no rule across fields is enforced
 * here, such as the module count matching other data. All fields start null and stay null until
 * they are set or unmarshalled.
 */
package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u8NoOutputBytes" type="{}INT8U_FS"/>
 *         &lt;element name="u8NoInputBytes" type="{}INT8U_FS"/>
 *         &lt;element name="u16NoAnalogueOutputBytes" type="{}INT16U_FS"/>
 *         &lt;element name="u16NoAnalogueInputBytes" type="{}INT16U_FS"/>
 *         &lt;element name="u16NoPvmProduceBytes" type="{}INT16U_FS"/>
 *         &lt;element name="u32FSCycleTime" type="{}INT32U_FS"/>
 *         &lt;element name="OperateReleaseLED" type="{}INT8U_FS"/>
 *         &lt;element name="IndicateReleaseLED" type="{}INT8U_FS"/>
 *         &lt;element name="IndicateErrorLEDInput" type="{}INT8U_FS"/>
 *         &lt;element name="u8NoModules" type="{}INT8U_FS"/>
 *         &lt;element name="tOutputTests" type="{}OutputTests"/>
 *         &lt;element name="tInputClockPulse" type="{}InputClockPulseList"/>
 *         &lt;element name="tAnalogueDefaults" type="{}FSDefaultValues"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "u8NoOutputBytes",
    "u8NoInputBytes",
    "u16NoAnalogueOutputBytes",
    "u16NoAnalogueInputBytes",
    "u16NoPvmProduceBytes",
    "u32FSCycleTime",
    "operateReleaseLED",
    "indicateReleaseLED",
    "indicateErrorLEDInput",
    "u8NoModules",
    "tOutputTests",
    "tInputClockPulse",
    "tAnalogueDefaults"
})
@XmlRootElement(name = "RIO_MBUS_FS_CONTENT")
public class RIOMBUSFSCONTENT {

    // propOrder sets the element order using Java field names; this field is written first, and
    // reordering propOrder changes the XML sequence that consumers see.
    @XmlElement(required = true)
    protected INT8UFS u8NoOutputBytes;
    // Second in the sequence; nothing here relates the input count to the output count.
    @XmlElement(required = true)
    protected INT8UFS u8NoInputBytes;
    // The analogue byte counts use INT16UFS rather than the INT8UFS of the digital counts above,
    // matching the INT16U_FS schema type.
    @XmlElement(required = true)
    protected INT16UFS u16NoAnalogueOutputBytes;
    @XmlElement(required = true)
    protected INT16UFS u16NoAnalogueInputBytes;
    // Like the other counts, the getter returns null if the setter was given null, because this
    // class never checks the required flag.
    @XmlElement(required = true)
    protected INT16UFS u16NoPvmProduceBytes;
    // The only 32-bit value here, typed INT32UFS; it sits between the byte counts and the LED
    // settings in the element order.
    @XmlElement(required = true)
    protected INT32UFS u32FSCycleTime;
    // The XML name OperateReleaseLED differs from the field name only in its first letter, so the
    // name attribute is needed; propOrder must still use the field name, operateReleaseLED, not
    // the element name.
    @XmlElement(name = "OperateReleaseLED", required = true)
    protected INT8UFS operateReleaseLED;
    // Follows the same naming rule: the element is IndicateReleaseLED and the field is
    // indicateReleaseLED.
    @XmlElement(name = "IndicateReleaseLED", required = true)
    protected INT8UFS indicateReleaseLED;
    // Element IndicateErrorLEDInput; renaming the field requires updating propOrder, while the
    // annotation keeps the XML name fixed.
    @XmlElement(name = "IndicateErrorLEDInput", required = true)
    protected INT8UFS indicateErrorLEDInput;
    // Held in INT8UFS like the other 8-bit values; this class never compares it with the contents
    // of the structured fields below.
    @XmlElement(required = true)
    protected INT8UFS u8NoModules;
    // OutputTests is a structured child whose content is bound by its own class; this field only
    // holds the reference.
    @XmlElement(required = true)
    protected OutputTests tOutputTests;
    // Holds the InputClockPulseList object as one child element, whose inner entries are defined
    // by that class.
    @XmlElement(required = true)
    protected InputClockPulseList tInputClockPulse;
    // The last child element in propOrder, typed FSDefaultValues; the setter stores the reference
    // passed in.
    @XmlElement(required = true)
    protected FSDefaultValues tAnalogueDefaults;
    // Bound as an attribute of the root element, so it takes no place in propOrder; a null value
    // leaves the attribute out of the output.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u8NoOutputBytes property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UFS }
     *     
     */
    public INT8UFS getU8NoOutputBytes() {
        // Returns the stored reference, or null before any set or unmarshal.
        return u8NoOutputBytes;
    }

    /**
     * Sets the value of the u8NoOutputBytes property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UFS }
     *     
     */
    public void setU8NoOutputBytes(INT8UFS value) {
        this.u8NoOutputBytes = value;
    }

    /**
     * Gets the value of the u8NoInputBytes property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UFS }
     *     
     */
    public INT8UFS getU8NoInputBytes() {
        // Returns whatever reference was last stored; two fields can share one INT8UFS object if
        // the same instance is passed to both setters.
        return u8NoInputBytes;
    }

    /**
     * Sets the value of the u8NoInputBytes property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UFS }
     *     
     */
    public void setU8NoInputBytes(INT8UFS value) {
        this.u8NoInputBytes = value;
    }

    /**
     * Gets the value of the u16NoAnalogueOutputBytes property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UFS }
     *     
     */
    public INT16UFS getU16NoAnalogueOutputBytes() {
        return u16NoAnalogueOutputBytes;
    }

    /**
     * Sets the value of the u16NoAnalogueOutputBytes property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UFS }
     *     
     */
    public void setU16NoAnalogueOutputBytes(INT16UFS value) {
        this.u16NoAnalogueOutputBytes = value;
    }

    /**
     * Gets the value of the u16NoAnalogueInputBytes property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UFS }
     *     
     */
    public INT16UFS getU16NoAnalogueInputBytes() {
        return u16NoAnalogueInputBytes;
    }

    /**
     * Sets the value of the u16NoAnalogueInputBytes property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UFS }
     *     
     */
    public void setU16NoAnalogueInputBytes(INT16UFS value) {
        this.u16NoAnalogueInputBytes = value;
    }

    /**
     * Gets the value of the u16NoPvmProduceBytes property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UFS }
     *     
     */
    public INT16UFS getU16NoPvmProduceBytes() {
        return u16NoPvmProduceBytes;
    }

    /**
     * Sets the value of the u16NoPvmProduceBytes property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UFS }
     *     
     */
    public void setU16NoPvmProduceBytes(INT16UFS value) {
        // A null here leaves u16NoPvmProduceBytes out of the marshalled XML.
        this.u16NoPvmProduceBytes = value;
    }

    /**
     * Gets the value of the u32FSCycleTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UFS }
     *     
     */
    public INT32UFS getU32FSCycleTime() {
        return u32FSCycleTime;
    }

    /**
     * Sets the value of the u32FSCycleTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UFS }
     *     
     */
    public void setU32FSCycleTime(INT32UFS value) {
        this.u32FSCycleTime = value;
    }

    /**
     * Gets the value of the operateReleaseLED property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UFS }
     *     
     */
    public INT8UFS getOperateReleaseLED() {
        return operateReleaseLED;
    }

    /**
     * Sets the value of the operateReleaseLED property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UFS }
     *     
     */
    public void setOperateReleaseLED(INT8UFS value) {
        this.operateReleaseLED = value;
    }

    /**
     * Gets the value of the indicateReleaseLED property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UFS }
     *     
     */
    public INT8UFS getIndicateReleaseLED() {
        return indicateReleaseLED;
    }

    /**
     * Sets the value of the indicateReleaseLED property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UFS }
     *     
     */
    public void setIndicateReleaseLED(INT8UFS value) {
        this.indicateReleaseLED = value;
    }

    /**
     * Gets the value of the indicateErrorLEDInput property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UFS }
     *     
     */
    public INT8UFS getIndicateErrorLEDInput() {
        return indicateErrorLEDInput;
    }

    /**
     * Sets the value of the indicateErrorLEDInput property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UFS }
     *     
     */
    public void setIndicateErrorLEDInput(INT8UFS value) {
        // Set independently of the two release LED values; no shared state links the three LED
        // fields.
        this.indicateErrorLEDInput = value;
    }

    /**
     * Gets the value of the u8NoModules property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UFS }
     *     
     */
    public INT8UFS getU8NoModules() {
        return u8NoModules;
    }

    /**
     * Sets the value of the u8NoModules property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UFS }
     *     
     */
    public void setU8NoModules(INT8UFS value) {
        // Does not resize or check the structured children; the module count and their contents
        // are set separately.
        this.u8NoModules = value;
    }

    /**
     * Gets the value of the tOutputTests property.
     * 
     * @return
     *     possible object is
     *     {@link OutputTests }
     *     
     */
    public OutputTests getTOutputTests() {
        return tOutputTests;
    }

    /**
     * Sets the value of the tOutputTests property.
     * 
     * @param value
     *     allowed object is
     *     {@link OutputTests }
     *     
     */
    public void setTOutputTests(OutputTests value) {
        // Passing null makes the marshaller omit the tOutputTests element, even though it is
        // required.
        this.tOutputTests = value;
    }

    /**
     * Gets the value of the tInputClockPulse property.
     * 
     * @return
     *     possible object is
     *     {@link InputClockPulseList }
     *     
     */
    public InputClockPulseList getTInputClockPulse() {
        return tInputClockPulse;
    }

    /**
     * Sets the value of the tInputClockPulse property.
     * 
     * @param value
     *     allowed object is
     *     {@link InputClockPulseList }
     *     
     */
    public void setTInputClockPulse(InputClockPulseList value) {
        // Replacing the list object swaps the whole tInputClockPulse child at once rather than
        // merging entries.
        this.tInputClockPulse = value;
    }

    /**
     * Gets the value of the tAnalogueDefaults property.
     * 
     * @return
     *     possible object is
     *     {@link FSDefaultValues }
     *     
     */
    public FSDefaultValues getTAnalogueDefaults() {
        return tAnalogueDefaults;
    }

    /**
     * Sets the value of the tAnalogueDefaults property.
     * 
     * @param value
     *     allowed object is
     *     {@link FSDefaultValues }
     *     
     */
    public void setTAnalogueDefaults(FSDefaultValues value) {
        // Setting null here drops the last child element from the output.
        this.tAnalogueDefaults = value;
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
        // Any string is accepted; no value check is made before it is written as the fsst
        // attribute.
        this.fsst = value;
    }

}
