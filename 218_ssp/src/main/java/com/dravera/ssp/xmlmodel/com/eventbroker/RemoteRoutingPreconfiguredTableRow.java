package com.dravera.ssp.xmlmodel.com.eventbroker;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RemoteRoutingPreconfiguredTableRow complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoteRoutingPreconfiguredTableRow", propOrder = {
    "tReceiverSystemEntityId",
    "tNetworkManagerId",
    "tReceiverEventBrokerId"
})
public class RemoteRoutingPreconfiguredTableRow {

    // The propOrder in the type annotation fixes the element order of these three ids, and
    // renaming a field means updating that list too.
    @XmlElement(required = true)
    protected SSPIDTypeDC tReceiverSystemEntityId;
    @XmlElement(required = true)
    protected SSPIDTypeDC tNetworkManagerId;
    @XmlElement(required = true)
    protected SSPIDTypeDC tReceiverEventBrokerId;
    // Held as a primitive long, so an unset chid is written as 0 rather than omitted.
    @XmlAttribute(name = "chid", required = true)
    protected long chid;
    // Required attribute, but a null value is not rejected by the setter.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Recupera il valore della proprieta tReceiverSystemEntityId.
     *
     * @return possible object is
     * {@link SSPIDTypeDC }
     */
    public SSPIDTypeDC getTReceiverSystemEntityId() {
        return tReceiverSystemEntityId;
    }

    /**
     * Imposta il valore della proprieta tReceiverSystemEntityId.
     *
     * @param value allowed object is
     *              {@link SSPIDTypeDC }
     */
    public void setTReceiverSystemEntityId(SSPIDTypeDC value) {
        this.tReceiverSystemEntityId = value;
    }

    /**
     * Recupera il valore della proprieta tNetworkManagerId.
     *
     * @return possible object is
     * {@link SSPIDTypeDC }
     */
    public SSPIDTypeDC getTNetworkManagerId() {
        return tNetworkManagerId;
    }

    /**
     * Imposta il valore della proprieta tNetworkManagerId.
     *
     * @param value allowed object is
     *              {@link SSPIDTypeDC }
     */
    public void setTNetworkManagerId(SSPIDTypeDC value) {
        this.tNetworkManagerId = value;
    }

    /**
     * Recupera il valore della proprieta tReceiverEventBrokerId.
     *
     * @return possible object is
     * {@link SSPIDTypeDC }
     */
    public SSPIDTypeDC getTReceiverEventBrokerId() {
        return tReceiverEventBrokerId;
    }

    /**
     * Imposta il valore della proprieta tReceiverEventBrokerId.
     *
     * @param value allowed object is
     *              {@link SSPIDTypeDC }
     */
    public void setTReceiverEventBrokerId(SSPIDTypeDC value) {
        this.tReceiverEventBrokerId = value;
    }

    /**
     * Recupera il valore della proprieta chid.
     */
    public long getChid() {
        return chid;
    }

    /**
     * Imposta il valore della proprieta chid.
     */
    public void setChid(long value) {
        this.chid = value;
    }

    /**
     * Recupera il valore della proprieta fsst.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Imposta il valore della proprieta fsst.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
