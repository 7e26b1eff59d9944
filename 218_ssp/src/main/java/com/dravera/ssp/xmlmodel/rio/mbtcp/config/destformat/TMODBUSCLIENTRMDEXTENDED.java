/*
 * Binds one Modbus client entry: a function code followed by a transmission and a reception
 * data-access block, plus the required fsst attribute. The two blocks have the same type and are
 * told apart only by element name and by position in propOrder. JAXB accesses the fields directly,
 * and the accessors hand out the live child objects, so callers build or edit the entry in place.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUSCLIENTRMDEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSCLIENTRMDEXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="eFunctionCode" type="{}TMODBUSCLIENTFUNCTIONCODESRMDBASIC"/>
 *         &lt;element name="tTransmissionDataAccess" type="{}TMODBUSCLIENTDATAACCESSRMDEXTENDED"/>
 *         &lt;element name="tReceptionDataAccess" type="{}TMODBUSCLIENTDATAACCESSRMDEXTENDED"/>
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
@XmlType(name = "TMODBUSCLIENTRMDEXTENDED", propOrder = {
    "eFunctionCode",
    "tTransmissionDataAccess",
    "tReceptionDataAccess"
})
public class TMODBUSCLIENTRMDEXTENDED {

    // The code wrapper holds a primitive short, so once the wrapper exists an unset code reads 0
    // rather than null.
    @XmlElement(required = true)
    protected TMODBUSCLIENTFUNCTIONCODESRMDBASIC eFunctionCode;
    // Transmission comes before reception in the sequence. Since both blocks are
    // TMODBUSCLIENTDATAACCESSRMDEXTENDED, mixing up the two setters still compiles and swaps the
    // directions.
    @XmlElement(required = true)
    protected TMODBUSCLIENTDATAACCESSRMDEXTENDED tTransmissionDataAccess;
    // This is a separate object from the transmission block; pass two distinct instances unless
    // the two blocks should share state.
    @XmlElement(required = true)
    protected TMODBUSCLIENTDATAACCESSRMDEXTENDED tReceptionDataAccess;
    // The attribute is required in the schema, but this field is null whenever the input lacks it
    // and is not validated.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the eFunctionCode property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSCLIENTFUNCTIONCODESRMDBASIC }
     *     
     */
    public TMODBUSCLIENTFUNCTIONCODESRMDBASIC getEFunctionCode() {
        return eFunctionCode;
    }

    /**
     * Sets the value of the eFunctionCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSCLIENTFUNCTIONCODESRMDBASIC }
     *     
     */
    public void setEFunctionCode(TMODBUSCLIENTFUNCTIONCODESRMDBASIC value) {
        // Stores the wrapper object, not its code, so later setValue calls on that wrapper change
        // this entry.
        this.eFunctionCode = value;
    }

    /**
     * Gets the value of the tTransmissionDataAccess property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSCLIENTDATAACCESSRMDEXTENDED }
     *     
     */
    public TMODBUSCLIENTDATAACCESSRMDEXTENDED getTTransmissionDataAccess() {
        return tTransmissionDataAccess;
    }

    /**
     * Sets the value of the tTransmissionDataAccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSCLIENTDATAACCESSRMDEXTENDED }
     *     
     */
    public void setTTransmissionDataAccess(TMODBUSCLIENTDATAACCESSRMDEXTENDED value) {
        // Assigning the same object here and in setTReceptionDataAccess makes both elements
        // marshal with identical content.
        this.tTransmissionDataAccess = value;
    }

    /**
     * Gets the value of the tReceptionDataAccess property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSCLIENTDATAACCESSRMDEXTENDED }
     *     
     */
    public TMODBUSCLIENTDATAACCESSRMDEXTENDED getTReceptionDataAccess() {
        return tReceptionDataAccess;
    }

    /**
     * Sets the value of the tReceptionDataAccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSCLIENTDATAACCESSRMDEXTENDED }
     *     
     */
    public void setTReceptionDataAccess(TMODBUSCLIENTDATAACCESSRMDEXTENDED value) {
        // Passing null leaves tReceptionDataAccess out of the marshalled element.
        this.tReceptionDataAccess = value;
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
