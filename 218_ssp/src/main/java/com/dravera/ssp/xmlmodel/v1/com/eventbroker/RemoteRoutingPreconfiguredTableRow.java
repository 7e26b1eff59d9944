package com.dravera.ssp.xmlmodel.v1.com.eventbroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child element order on output: receiver entity, network manager, event
 * broker, entity type, then snapshot number. Reordering this array changes the XML produced, and
 * readers that validate against the schema may reject it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoteRoutingPreconfiguredTableRow", propOrder = {
    "tReceiverSystemEntityId",
    "tNetworkManagerId",
    "tReceiverEventBrokerId",
    "tSystemEntityType",
    "u16ServiceVersionSnapshotNr"
})
public class RemoteRoutingPreconfiguredTableRow {

    // The four SSPIDTypeDC references are marked required, but JAXB does not enforce this when
    // marshalling. Unset ones are simply omitted and only schema validation would catch them.
    @XmlElement(required = true)
    protected SSPIDTypeDC tReceiverSystemEntityId;
    @XmlElement(required = true)
    protected SSPIDTypeDC tNetworkManagerId;
    @XmlElement(required = true)
    protected SSPIDTypeDC tReceiverEventBrokerId;
    @XmlElement(required = true)
    protected SSPIDTypeDC tSystemEntityType;
    // The field carries a u16 prefix, but the range depends on INT16UDC, not on this class.
    @XmlElement(required = true)
    protected INT16UDC u16ServiceVersionSnapshotNr;
    // chid is a primitive long, so it defaults to 0 when the attribute is never set or is missing
    // on input. A zero here cannot be told apart from "not present".
    @XmlAttribute(name = "chid", required = true)
    protected long chid;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tReceiverSystemEntityId property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTReceiverSystemEntityId() {
        return tReceiverSystemEntityId;
    }

    /**
     * Sets the value of the tReceiverSystemEntityId property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTReceiverSystemEntityId(SSPIDTypeDC value) {
        this.tReceiverSystemEntityId = value;
    }

    /**
     * Gets the value of the tNetworkManagerId property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTNetworkManagerId() {
        return tNetworkManagerId;
    }

    /**
     * Sets the value of the tNetworkManagerId property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTNetworkManagerId(SSPIDTypeDC value) {
        this.tNetworkManagerId = value;
    }

    /**
     * Gets the value of the tReceiverEventBrokerId property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTReceiverEventBrokerId() {
        return tReceiverEventBrokerId;
    }

    /**
     * Sets the value of the tReceiverEventBrokerId property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTReceiverEventBrokerId(SSPIDTypeDC value) {
        this.tReceiverEventBrokerId = value;
    }

    /**
     * Gets the value of the tSystemEntityType property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTSystemEntityType() {
        return tSystemEntityType;
    }

    /**
     * Sets the value of the tSystemEntityType property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTSystemEntityType(SSPIDTypeDC value) {
        this.tSystemEntityType = value;
    }

    /**
     * Gets the value of the u16ServiceVersionSnapshotNr property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16ServiceVersionSnapshotNr() {
        return u16ServiceVersionSnapshotNr;
    }

    /**
     * Sets the value of the u16ServiceVersionSnapshotNr property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16ServiceVersionSnapshotNr(INT16UDC value) {
        this.u16ServiceVersionSnapshotNr = value;
    }

    /**
     * Gets the value of the chid property.
     * 
     */
    public long getChid() {
        return chid;
    }

    /**
     * Sets the value of the chid property.
     * 
     */
    public void setChid(long value) {
        this.chid = value;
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
