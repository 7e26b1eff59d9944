/*
 * Binds one connection element: a local address and port, a nested communication partner, a
 * broadcast flag, multicast settings and a loopback flag, plus the required fsst attribute. JAXB
 * accesses the fields directly and writes the six elements in the propOrder sequence, which
 * matches the schema sequence. Reordering fields in the class body has no effect on output, but
 * propOrder entries must name the fields exactly. The accessors store and return references, so
 * the nested objects form one mutable tree that the caller builds and JAXB walks when marshalling.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TIPCONNECTIONRMDEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TIPCONNECTIONRMDEXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tIPAddress" type="{}TIPADDRESSRMDBASIC"/>
 *         &lt;element name="u16LocalPort" type="{}INT16U_DC"/>
 *         &lt;element name="tCommunicationPartner" type="{}TIPCOMMPARTNERRMDBASIC"/>
 *         &lt;element name="bBroadcastReceptionEnabled" type="{}TBOOL_DC"/>
 *         &lt;element name="tMulticast" type="{}TMULTICASTLISTENRMDEXTENDED"/>
 *         &lt;element name="bLoopbackReceptionEnabled" type="{}TBOOL_DC"/>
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
@XmlType(name = "TIPCONNECTIONRMDEXTENDED", propOrder = {
    "tIPAddress",
    "u16LocalPort",
    "tCommunicationPartner",
    "bBroadcastReceptionEnabled",
    "tMulticast",
    "bLoopbackReceptionEnabled"
})
public class TIPCONNECTIONRMDEXTENDED {

    // This local address and the one inside tCommunicationPartner are separate fields of the same
    // type; they differ only by where they sit in the tree, and passing one object to both makes
    // them share state.
    @XmlElement(required = true)
    protected TIPADDRESSRMDBASIC tIPAddress;
    // The field is named u16LocalPort here but u16Port inside the partner; both are INT16UDC, and
    // the field name alone decides the element name.
    @XmlElement(required = true)
    protected INT16UDC u16LocalPort;
    // Nests a whole TIPCOMMPARTNERRMDBASIC, so its own address, port and fsst appear as child
    // content of the tCommunicationPartner element.
    @XmlElement(required = true)
    protected TIPCOMMPARTNERRMDBASIC tCommunicationPartner;
    // Both flags in this class share the TBOOLDC type; only their names and their positions in
    // propOrder keep broadcast and loopback apart in the XML.
    @XmlElement(required = true)
    protected TBOOLDC bBroadcastReceptionEnabled;
    // This element sits between the two flags in the sequence, so a validating reader expects
    // tMulticast after bBroadcastReceptionEnabled and before bLoopbackReceptionEnabled.
    @XmlElement(required = true)
    protected TMULTICASTLISTENRMDEXTENDED tMulticast;
    // This is the last element of the sequence. Any element added after it must also be added to
    // propOrder, since every bound field has to be listed there.
    @XmlElement(required = true)
    protected TBOOLDC bLoopbackReceptionEnabled;
    // If the attribute is absent from unvalidated input, this stays null; nothing in the class
    // fills in a default.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tIPAddress property.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMDBASIC }
     *     
     */
    public TIPADDRESSRMDBASIC getTIPAddress() {
        return tIPAddress;
    }

    /**
     * Sets the value of the tIPAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMDBASIC }
     *     
     */
    public void setTIPAddress(TIPADDRESSRMDBASIC value) {
        // Stores the given object itself, so later edits to it show up when this connection is
        // marshalled.
        this.tIPAddress = value;
    }

    /**
     * Gets the value of the u16LocalPort property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16LocalPort() {
        return u16LocalPort;
    }

    /**
     * Sets the value of the u16LocalPort property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16LocalPort(INT16UDC value) {
        this.u16LocalPort = value;
    }

    /**
     * Gets the value of the tCommunicationPartner property.
     * 
     * @return
     *     possible object is
     *     {@link TIPCOMMPARTNERRMDBASIC }
     *     
     */
    public TIPCOMMPARTNERRMDBASIC getTCommunicationPartner() {
        return tCommunicationPartner;
    }

    /**
     * Sets the value of the tCommunicationPartner property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPCOMMPARTNERRMDBASIC }
     *     
     */
    public void setTCommunicationPartner(TIPCOMMPARTNERRMDBASIC value) {
        // Replacing the partner swaps the whole nested object, including its own address, port and
        // fsst.
        this.tCommunicationPartner = value;
    }

    /**
     * Gets the value of the bBroadcastReceptionEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *     
     */
    public TBOOLDC getBBroadcastReceptionEnabled() {
        return bBroadcastReceptionEnabled;
    }

    /**
     * Sets the value of the bBroadcastReceptionEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *     
     */
    public void setBBroadcastReceptionEnabled(TBOOLDC value) {
        this.bBroadcastReceptionEnabled = value;
    }

    /**
     * Gets the value of the tMulticast property.
     * 
     * @return
     *     possible object is
     *     {@link TMULTICASTLISTENRMDEXTENDED }
     *     
     */
    public TMULTICASTLISTENRMDEXTENDED getTMulticast() {
        return tMulticast;
    }

    /**
     * Sets the value of the tMulticast property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMULTICASTLISTENRMDEXTENDED }
     *     
     */
    public void setTMulticast(TMULTICASTLISTENRMDEXTENDED value) {
        this.tMulticast = value;
    }

    /**
     * Gets the value of the bLoopbackReceptionEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *     
     */
    public TBOOLDC getBLoopbackReceptionEnabled() {
        return bLoopbackReceptionEnabled;
    }

    /**
     * Sets the value of the bLoopbackReceptionEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *     
     */
    public void setBLoopbackReceptionEnabled(TBOOLDC value) {
        this.bLoopbackReceptionEnabled = value;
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
