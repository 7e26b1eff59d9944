/*
 * Pairs an SSP_ID value with a 16-bit data length under one element with a required fsst
 * attribute. INPUTASSEMBLYCONFIG holds one of these as its Production child. JAXB binds the fields
 * directly through field access and writes SSP_ID before u16DataLength, as propOrder lists them.
 */
package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EIPPRODUCTIONCONSUMPTION complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="EIPPRODUCTIONCONSUMPTION">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SSP_ID" type="{}SSPIDType_DC"/>
 *         &lt;element name="u16DataLength" type="{}INT16U_DC"/>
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
@XmlType(name = "EIPPRODUCTIONCONSUMPTION", propOrder = {
    "sspid",
    "u16DataLength"
})
public class EIPPRODUCTIONCONSUMPTION {

    // The XML element is named SSP_ID, while the field is sspid, and propOrder must use the field
    // name; writing SSP_ID in propOrder instead would make JAXB context creation fail.
    @XmlElement(name = "SSP_ID", required = true)
    protected SSPIDTypeDC sspid;
    // Its element name comes from the field name, so renaming the field would change the XML and
    // require the propOrder entry to change too.
    @XmlElement(required = true)
    protected INT16UDC u16DataLength;
    // An attribute on this element rather than a child, so it is absent from propOrder; a null
    // value leaves it out.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the sSPID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getSSPID() {
        // Named getSSPID, yet JAXB never calls it, because field access binds sspid directly; null
        // if the document had no SSP_ID.
        return sspid;
    }

    /**
     * Sets the value of the sSPID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setSSPID(SSPIDTypeDC value) {
        // No check is made on the value; null drops the SSP_ID element from the next marshalled
        // output.
        this.sspid = value;
    }

    /**
     * Gets the value of the u16DataLength property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16DataLength() {
        return u16DataLength;
    }

    /**
     * Sets the value of the u16DataLength property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16DataLength(INT16UDC value) {
        this.u16DataLength = value;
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
