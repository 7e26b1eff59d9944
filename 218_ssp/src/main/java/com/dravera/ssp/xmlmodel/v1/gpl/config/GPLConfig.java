package com.dravera.ssp.xmlmodel.v1.gpl.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTTIMEMSDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tGatewayConfig"
})
@XmlRootElement(name = "GPLConfig")
public class GPLConfig {

    // Marked required, so a schema-validating unmarshaller rejects a GPLConfig without this child.
    // Without validation, a missing element simply leaves the field null, and every caller of the
    // getter must allow for that.
    @XmlElement(required = true)
    protected GPLConfig.TGatewayConfig tGatewayConfig;
    // Required only in the schema. JAXB does not enforce this during plain unmarshalling, so the
    // field stays null when the attribute is absent, and on marshalling a null value writes no
    // attribute at all.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;
    // A primitive long, so an absent chid attribute reads back as 0 and cannot be told apart from
    // an explicit 0. On output the attribute is always written, even if no value was ever set.
    @XmlAttribute(name = "chid", required = true)
    protected long chid;

    /**
     * Gets the value of the tGatewayConfig property.
     * 
     * @return
     *     possible object is
     *     {@link GPLConfig.TGatewayConfig }
     *     
     */
    public GPLConfig.TGatewayConfig getTGatewayConfig() {
        // Returns the live nested object rather than a copy, so changes through it alter this
        // configuration directly.
        return tGatewayConfig;
    }

    /**
     * Sets the value of the tGatewayConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link GPLConfig.TGatewayConfig }
     *     
     */
    public void setTGatewayConfig(GPLConfig.TGatewayConfig value) {
        this.tGatewayConfig = value;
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
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "configAssignedRPL",
        "configNameServer",
        "configMaxClients",
        "configPollingInterval",
        "configGlobalNameServer",
        "configDevicesForGetFSCRC"
    })
    public static class TGatewayConfig {

        // Each child is bound under its own XML name, which differs from the Java field name.
        // Renaming a field is harmless, but changing the name attribute breaks reading of existing
        // documents.
        @XmlElement(name = "ConfigAssigned_RPL", required = true)
        protected SSPIDTypeDC configAssignedRPL;
        @XmlElement(name = "Config_NameServer", required = true)
        protected SSPDocRefDC configNameServer;
        // The client limit is held as a wrapper object, not a number. Its value and any range
        // check belong to INT16UDC, and the field is null when the element is missing.
        @XmlElement(name = "Config_MaxClients", required = true)
        protected INT16UDC configMaxClients;
        // The interval is carried as an SSPTTIMEMSDC wrapper. Its unit and limits come from that
        // type, not from this class.
        @XmlElement(name = "Config_PollingInterval", required = true)
        protected SSPTTIMEMSDC configPollingInterval;
        @XmlElement(name = "Config_GlobalNameServer", required = true)
        protected SSPDocRefDC configGlobalNameServer;
        @XmlElement(name = "Config_DevicesForGetFSCRC", required = true)
        protected SSPDocRefDC configDevicesForGetFSCRC;
        // This nested fsst is separate from the root's fsst attribute. The two are read and
        // written independently, and nothing here keeps them equal.
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Gets the value of the configAssignedRPL property.
         * 
         * @return
         *     possible object is
         *     {@link SSPIDTypeDC }
         *     
         */
        public SSPIDTypeDC getConfigAssignedRPL() {
            return configAssignedRPL;
        }

        /**
         * Sets the value of the configAssignedRPL property.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPIDTypeDC }
         *     
         */
        public void setConfigAssignedRPL(SSPIDTypeDC value) {
            this.configAssignedRPL = value;
        }

        /**
         * Gets the value of the configNameServer property.
         * 
         * @return
         *     possible object is
         *     {@link SSPDocRefDC }
         *     
         */
        public SSPDocRefDC getConfigNameServer() {
            return configNameServer;
        }

        /**
         * Sets the value of the configNameServer property.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPDocRefDC }
         *     
         */
        public void setConfigNameServer(SSPDocRefDC value) {
            this.configNameServer = value;
        }

        /**
         * Gets the value of the configMaxClients property.
         * 
         * @return
         *     possible object is
         *     {@link INT16UDC }
         *     
         */
        public INT16UDC getConfigMaxClients() {
            return configMaxClients;
        }

        /**
         * Sets the value of the configMaxClients property.
         * 
         * @param value
         *     allowed object is
         *     {@link INT16UDC }
         *     
         */
        public void setConfigMaxClients(INT16UDC value) {
            this.configMaxClients = value;
        }

        /**
         * Gets the value of the configPollingInterval property.
         * 
         * @return
         *     possible object is
         *     {@link SSPTTIMEMSDC }
         *     
         */
        public SSPTTIMEMSDC getConfigPollingInterval() {
            return configPollingInterval;
        }

        /**
         * Sets the value of the configPollingInterval property.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPTTIMEMSDC }
         *     
         */
        public void setConfigPollingInterval(SSPTTIMEMSDC value) {
            this.configPollingInterval = value;
        }

        /**
         * Gets the value of the configGlobalNameServer property.
         * 
         * @return
         *     possible object is
         *     {@link SSPDocRefDC }
         *     
         */
        public SSPDocRefDC getConfigGlobalNameServer() {
            return configGlobalNameServer;
        }

        /**
         * Sets the value of the configGlobalNameServer property.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPDocRefDC }
         *     
         */
        public void setConfigGlobalNameServer(SSPDocRefDC value) {
            this.configGlobalNameServer = value;
        }

        /**
         * Gets the value of the configDevicesForGetFSCRC property.
         * 
         * @return
         *     possible object is
         *     {@link SSPDocRefDC }
         *     
         */
        public SSPDocRefDC getConfigDevicesForGetFSCRC() {
            return configDevicesForGetFSCRC;
        }

        /**
         * Sets the value of the configDevicesForGetFSCRC property.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPDocRefDC }
         *     
         */
        public void setConfigDevicesForGetFSCRC(SSPDocRefDC value) {
            this.configDevicesForGetFSCRC = value;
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
            // Setters store the reference as given, with no check. Passing null removes the
            // attribute when the object is marshalled again.
            this.fsst = value;
        }

    }

}
