/*
 * Combines a TMODBUSCLIENTFUNCTIONCODESRMBASIC function code with two
 * TMODBUSCLIENTDATAACCESSRMEXTENDED blocks, written in the order function code, transmission,
 * reception, under an element with a required fsst attribute. JAXB fills the fields directly and
 * marshals them in propOrder order. The two data-access blocks share one type and differ only by
 * field, and therefore by XML element name. Nothing here checks the function code against which
 * blocks are filled in.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUSCLIENTRMEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSCLIENTRMEXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="eFunctionCode" type="{}TMODBUSCLIENTFUNCTIONCODESRMBASIC"/>
 *         &lt;element name="tTransmissionDataAccess" type="{}TMODBUSCLIENTDATAACCESSRMEXTENDED"/>
 *         &lt;element name="tReceptionDataAccess" type="{}TMODBUSCLIENTDATAACCESSRMEXTENDED"/>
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
@XmlType(name = "TMODBUSCLIENTRMEXTENDED", propOrder = {
    "eFunctionCode",
    "tTransmissionDataAccess",
    "tReceptionDataAccess"
})
public class TMODBUSCLIENTRMEXTENDED {

    // The element name comes from this field, eFunctionCode, and this field must stay the first
    // entry in propOrder.
    @XmlElement(required = true)
    protected TMODBUSCLIENTFUNCTIONCODESRMBASIC eFunctionCode;
    // This has the same type as tReceptionDataAccess, so swapped setter arguments compile and only
    // the element names tell the two blocks apart in the XML.
    @XmlElement(required = true)
    protected TMODBUSCLIENTDATAACCESSRMEXTENDED tTransmissionDataAccess;
    // Null until it is set; without schema validation a missing element is not reported.
    @XmlElement(required = true)
    protected TMODBUSCLIENTDATAACCESSRMEXTENDED tReceptionDataAccess;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the eFunctionCode property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSCLIENTFUNCTIONCODESRMBASIC }
     *     
     */
    public TMODBUSCLIENTFUNCTIONCODESRMBASIC getEFunctionCode() {
        // Returns the live wrapper. The numeric code is read with getValue on the result, which
        // gives a short.
        return eFunctionCode;
    }

    /**
     * Sets the value of the eFunctionCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSCLIENTFUNCTIONCODESRMBASIC }
     *     
     */
    public void setEFunctionCode(TMODBUSCLIENTFUNCTIONCODESRMBASIC value) {
        this.eFunctionCode = value;
    }

    /**
     * Gets the value of the tTransmissionDataAccess property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSCLIENTDATAACCESSRMEXTENDED }
     *     
     */
    public TMODBUSCLIENTDATAACCESSRMEXTENDED getTTransmissionDataAccess() {
        // Returns the stored block itself, so edits made through it change this client
        // configuration directly.
        return tTransmissionDataAccess;
    }

    /**
     * Sets the value of the tTransmissionDataAccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSCLIENTDATAACCESSRMEXTENDED }
     *     
     */
    public void setTTransmissionDataAccess(TMODBUSCLIENTDATAACCESSRMEXTENDED value) {
        // The reference is kept as given. Passing the same instance later given to
        // setTReceptionDataAccess makes both directions one object, so an edit to either changes
        // both.
        this.tTransmissionDataAccess = value;
    }

    /**
     * Gets the value of the tReceptionDataAccess property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSCLIENTDATAACCESSRMEXTENDED }
     *     
     */
    public TMODBUSCLIENTDATAACCESSRMEXTENDED getTReceptionDataAccess() {
        // This can be null when the element was absent, so check before use.
        return tReceptionDataAccess;
    }

    /**
     * Sets the value of the tReceptionDataAccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSCLIENTDATAACCESSRMEXTENDED }
     *     
     */
    public void setTReceptionDataAccess(TMODBUSCLIENTDATAACCESSRMEXTENDED value) {
        // No check ties this block to the function code or to the transmission block.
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
        // This attribute belongs to this element alone; each nested child carries and needs its
        // own fsst.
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
