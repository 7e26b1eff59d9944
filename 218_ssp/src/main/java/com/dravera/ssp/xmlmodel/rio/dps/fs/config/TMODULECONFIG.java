/*
 * Describes one module entry in the TFBUSASSEMBLY list: two StringDC name elements followed by a
 * TFBUSCONFIGBYTES child holding the module's octet list, plus an fsst attribute. propOrder fixes
 * the marshalled order of the three elements. Instances are normally created by the caller and
 * added through TFBUSASSEMBLY's live list, since that list has no setter.
 */
package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODULECONFIG complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODULECONFIG">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sGSDName" type="{}String_DC"/>
 *         &lt;element name="sPSS4000Name" type="{}String_DC"/>
 *         &lt;element name="tFbusConfigBytes" type="{}TFBUSCONFIGBYTES"/>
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
@XmlType(name = "TMODULECONFIG", propOrder = {
    "sGSDName",
    "sPSS4000Name",
    "tFbusConfigBytes"
})
public class TMODULECONFIG {

    // First in propOrder; JAXB writes this element before the second name and the byte block.
    @XmlElement(required = true)
    protected StringDC sGSDName;
    // Same StringDC type as sGSDName; only the field name, and so the element name, tells the two
    // apart.
    @XmlElement(required = true)
    protected StringDC sPSS4000Name;
    // Points to a separate object whose octet list is lazily created, so a module with an empty
    // byte block still needs this child set for the required element to appear.
    @XmlElement(required = true)
    protected TFBUSCONFIGBYTES tFbusConfigBytes;
    // Each module carries its own fsst value, separate from the enclosing assembly's attribute.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the sGSDName property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSGSDName() {
        // Returns the stored reference; null on a new instance.
        return sGSDName;
    }

    /**
     * Sets the value of the sGSDName property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSGSDName(StringDC value) {
        this.sGSDName = value;
    }

    /**
     * Gets the value of the sPSS4000Name property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSPSS4000Name() {
        // Returns the stored reference; it may be the same StringDC object as sGSDName if a caller
        // set both to one instance.
        return sPSS4000Name;
    }

    /**
     * Sets the value of the sPSS4000Name property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSPSS4000Name(StringDC value) {
        this.sPSS4000Name = value;
    }

    /**
     * Gets the value of the tFbusConfigBytes property.
     * 
     * @return
     *     possible object is
     *     {@link TFBUSCONFIGBYTES }
     *     
     */
    public TFBUSCONFIGBYTES getTFbusConfigBytes() {
        // Returns the child by reference, so getTFbusConfigBytes().getU8Octet().add(x) edits this
        // module's bytes in place, once the child has been set.
        return tFbusConfigBytes;
    }

    /**
     * Sets the value of the tFbusConfigBytes property.
     * 
     * @param value
     *     allowed object is
     *     {@link TFBUSCONFIGBYTES }
     *     
     */
    public void setTFbusConfigBytes(TFBUSCONFIGBYTES value) {
        // Replacing the child discards the old octet list together with its own fsst.
        this.tFbusConfigBytes = value;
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
