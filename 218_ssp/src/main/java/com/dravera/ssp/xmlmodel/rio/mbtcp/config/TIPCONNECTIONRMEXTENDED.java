/*
 * Models one IP connection as six ordered children under an element with a required fsst
 * attribute: a local TIPADDRESSRMBASIC and INT16UST port, a TIPCOMMPARTNERRMBASIC for the remote
 * end, a broadcast TBOOLEANRM flag, a TMULTICASTLISTENRMEXTENDED, and a loopback TBOOLEANRM flag.
 * JAXB fills the fields directly and always marshals them in propOrder order, whatever order the
 * setters were called in. The local address and the partner's address are separate
 * TIPADDRESSRMBASIC objects. The getters return the stored children, so the connection can be
 * edited in place through them.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TIPCONNECTIONRMEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TIPCONNECTIONRMEXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tIPAddress" type="{}TIPADDRESSRMBASIC"/>
 *         &lt;element name="u16LocalPort" type="{}INT16U_ST"/>
 *         &lt;element name="tCommunicationPartner" type="{}TIPCOMMPARTNERRMBASIC"/>
 *         &lt;element name="bBroadcastReceptionEnabled" type="{}TBOOLEANRM"/>
 *         &lt;element name="tMulticast" type="{}TMULTICASTLISTENRMEXTENDED"/>
 *         &lt;element name="bLoopbackReceptionEnabled" type="{}TBOOLEANRM"/>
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
@XmlType(name = "TIPCONNECTIONRMEXTENDED", propOrder = {
    "tIPAddress",
    "u16LocalPort",
    "tCommunicationPartner",
    "bBroadcastReceptionEnabled",
    "tMulticast",
    "bLoopbackReceptionEnabled"
})
public class TIPCONNECTIONRMEXTENDED {

    // This address belongs to this connection, apart from the one inside tCommunicationPartner.
    // Changing this field does not change the partner's address unless both refer to one shared
    // instance.
    @XmlElement(required = true)
    protected TIPADDRESSRMBASIC tIPAddress;
    // This local port sits beside the partner's own u16Port. Both are INT16UST, so mixing up the
    // two setters compiles without error.
    @XmlElement(required = true)
    protected INT16UST u16LocalPort;
    // This nested object carries its own fsst attribute and its own required children. Marshalling
    // walks into it, so every field there is written too.
    @XmlElement(required = true)
    protected TIPCOMMPARTNERRMBASIC tCommunicationPartner;
    // This flag has the same type as bLoopbackReceptionEnabled, so the compiler cannot catch
    // swapped arguments between the two setters.
    @XmlElement(required = true)
    protected TBOOLEANRM bBroadcastReceptionEnabled;
    // Without schema validation, this field is null whenever the element is missing from the
    // input.
    @XmlElement(required = true)
    protected TMULTICASTLISTENRMEXTENDED tMulticast;
    // The last entry in propOrder, so this element is always written last.
    @XmlElement(required = true)
    protected TBOOLEANRM bLoopbackReceptionEnabled;
    // The attribute on this element is separate from the fsst attributes of its children; each
    // level carries and needs its own.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tIPAddress property.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public TIPADDRESSRMBASIC getTIPAddress() {
        // Returns the stored object itself, not a copy.
        return tIPAddress;
    }

    /**
     * Sets the value of the tIPAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public void setTIPAddress(TIPADDRESSRMBASIC value) {
        this.tIPAddress = value;
    }

    /**
     * Gets the value of the u16LocalPort property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UST }
     *     
     */
    public INT16UST getU16LocalPort() {
        // This can be null if the element was missing, so check before use.
        return u16LocalPort;
    }

    /**
     * Sets the value of the u16LocalPort property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UST }
     *     
     */
    public void setU16LocalPort(INT16UST value) {
        this.u16LocalPort = value;
    }

    /**
     * Gets the value of the tCommunicationPartner property.
     * 
     * @return
     *     possible object is
     *     {@link TIPCOMMPARTNERRMBASIC }
     *     
     */
    public TIPCOMMPARTNERRMBASIC getTCommunicationPartner() {
        // Returns the live partner. Reaching its address means calling getTIPAddress on the
        // result, and each step can yield null.
        return tCommunicationPartner;
    }

    /**
     * Sets the value of the tCommunicationPartner property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPCOMMPARTNERRMBASIC }
     *     
     */
    public void setTCommunicationPartner(TIPCOMMPARTNERRMBASIC value) {
        // The reference is kept as given; setting null removes the whole remote endpoint from the
        // marshalled output.
        this.tCommunicationPartner = value;
    }

    /**
     * Gets the value of the bBroadcastReceptionEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEANRM }
     *     
     */
    public TBOOLEANRM getBBroadcastReceptionEnabled() {
        // The flag's value sits inside the returned TBOOLEANRM and defaults to false, but the
        // wrapper itself can be null.
        return bBroadcastReceptionEnabled;
    }

    /**
     * Sets the value of the bBroadcastReceptionEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEANRM }
     *     
     */
    public void setBBroadcastReceptionEnabled(TBOOLEANRM value) {
        this.bBroadcastReceptionEnabled = value;
    }

    /**
     * Gets the value of the tMulticast property.
     * 
     * @return
     *     possible object is
     *     {@link TMULTICASTLISTENRMEXTENDED }
     *     
     */
    public TMULTICASTLISTENRMEXTENDED getTMulticast() {
        // Returns the live multicast object, so changes made through it change this connection.
        return tMulticast;
    }

    /**
     * Sets the value of the tMulticast property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMULTICASTLISTENRMEXTENDED }
     *     
     */
    public void setTMulticast(TMULTICASTLISTENRMEXTENDED value) {
        this.tMulticast = value;
    }

    /**
     * Gets the value of the bLoopbackReceptionEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEANRM }
     *     
     */
    public TBOOLEANRM getBLoopbackReceptionEnabled() {
        // Like the broadcast flag, the wrapper can be null even though its inner value defaults to
        // false.
        return bLoopbackReceptionEnabled;
    }

    /**
     * Sets the value of the bLoopbackReceptionEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEANRM }
     *     
     */
    public void setBLoopbackReceptionEnabled(TBOOLEANRM value) {
        // Passing the same TBOOLEANRM instance used for broadcast would tie the two flags
        // together.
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
