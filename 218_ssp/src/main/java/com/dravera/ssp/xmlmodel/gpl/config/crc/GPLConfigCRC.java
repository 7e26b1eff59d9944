package com.dravera.ssp.xmlmodel.gpl.config.crc;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access: JAXB reads and writes the protected fields directly, so logic put into getters or
 * setters is skipped during marshalling and unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "fsProjectChecksum",
        "deviceProjectChecksumList"
})
@XmlRootElement(name = "GPLConfig_CRC")
public class GPLConfigCRC {

    // FS_Project_Checksum is required. It is written as element content, while fsst and chid are
    // XML attributes.
    @XmlElement(name = "FS_Project_Checksum", required = true)
    protected INT32UDC fsProjectChecksum;
    @XmlElement(name = "Device_Project_Checksum_List", required = true)
    protected DeviceProjectChecksumList deviceProjectChecksumList;
    // The same attribute name, fsst, also appears on the list and on each entry; each level keeps
    // its own value and none of them is copied down.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;
    // chid is a primitive long, so an instance never set by the caller still writes chid="0" and
    // never omits it.
    @XmlAttribute(name = "chid", required = true)
    protected long chid;

    // Returns the stored reference, so changes made through it alter this object.
    public INT32UDC getFSProjectChecksum() {
        return fsProjectChecksum;
    }

    /**
     * Legt den Wert der fsProjectChecksum-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setFSProjectChecksum(INT32UDC value) {
        this.fsProjectChecksum = value;
    }

    /**
     * Ruft den Wert der deviceProjectChecksumList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DeviceProjectChecksumList }
     *     
     */
    public DeviceProjectChecksumList getDeviceProjectChecksumList() {
        return deviceProjectChecksumList;
    }

    /**
     * Legt den Wert der deviceProjectChecksumList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DeviceProjectChecksumList }
     *     
     */
    public void setDeviceProjectChecksumList(DeviceProjectChecksumList value) {
        this.deviceProjectChecksumList = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

    // A missing chid attribute is read as 0, so 0 cannot be told apart from absent.
    public long getChid() {
        return chid;
    }

    /**
     * Legt den Wert der chid-Eigenschaft fest.
     * @param value
     *     allowed object is
     *     long
     */
    public void setChid(long value) {
        this.chid = value;
    }


    // Wrapper for the per-device checksums that keeps them in document order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "tGatewayConfigCRC"
    })
    public static class DeviceProjectChecksumList {

        // The list field has no setter: JAXB adds entries through the getter, and callers do the
        // same.
        @XmlElement(name = "tGatewayConfig_CRC", required = true)
        protected List<TGatewayConfigCRC> tGatewayConfigCRC;
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        // Creates the list on first call and keeps it, so this never returns null; changes to the
        // returned list are changes to this object. An empty list writes no tGatewayConfig_CRC
        // elements, though the element is marked required.
        public List<TGatewayConfigCRC> getTGatewayConfigCRC() {
            if (tGatewayConfigCRC == null) {
                tGatewayConfigCRC = new ArrayList<TGatewayConfigCRC>();
            }
            return this.tGatewayConfigCRC;
        }

        /**
         * Ruft den Wert der fsst-Eigenschaft ab.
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
         * Legt den Wert der fsst-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setFsst(String value) {
            this.fsst = value;
        }

        // One device checksum entry. propOrder fixes the output order: the FQN first, then the
        // checksum.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "fqnOfChecksum",
                "fsDeviceProjectChecksum"
        })
        public static class TGatewayConfigCRC {

            // FQN_of_Checksum is a StringDC wrapper rather than a String, so set the value inside
            // a StringDC.
            @XmlElement(name = "FQN_of_Checksum", required = true)
            protected StringDC fqnOfChecksum;
            @XmlElement(name = "FS_Device_Project_Checksum", required = true)
            protected INT32UDC fsDeviceProjectChecksum;
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            /**
             * Ruft den Wert der fqnOfChecksum-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link StringDC }
             *     
             */
            public StringDC getFQNOfChecksum() {
                return fqnOfChecksum;
            }

            /**
             * Legt den Wert der fqnOfChecksum-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link StringDC }
             *     
             */
            public void setFQNOfChecksum(StringDC value) {
                this.fqnOfChecksum = value;
            }

            /**
             * Ruft den Wert der fsDeviceProjectChecksum-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link INT32UDC }
             *     
             */
            public INT32UDC getFSDeviceProjectChecksum() {
                return fsDeviceProjectChecksum;
            }

            /**
             * Legt den Wert der fsDeviceProjectChecksum-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link INT32UDC }
             *     
             */
            public void setFSDeviceProjectChecksum(INT32UDC value) {
                this.fsDeviceProjectChecksum = value;
            }

            /**
             * Ruft den Wert der fsst-Eigenschaft ab.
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
             * Legt den Wert der fsst-Eigenschaft fest.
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

    }

}
