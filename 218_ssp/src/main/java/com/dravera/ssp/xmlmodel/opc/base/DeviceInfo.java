package com.dravera.ssp.xmlmodel.opc.base;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeviceInfo complex type.</p>
 *
 * <pre>
 * &lt;complexType name="DeviceInfo"&gt;
 *   &lt;sequence&gt;
 *     &lt;element name="Device" maxOccurs="unbounded"/&gt;
 *   &lt;/sequence&gt;
 *   &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeviceInfo", propOrder = {
    "device"
})
public class DeviceInfo {

    // Each list entry becomes one repeated Device element in list order; required plus maxOccurs
    // unbounded means at least one entry is expected.
    @XmlElement(name = "Device", required = true)
    protected List<Device> device;
    // Written as an XML attribute, not a child element; being required, a null value produces
    // output that fails schema validation.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the device property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the device property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDevice().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Device }
     * 
     * 
     */
    public List<Device> getDevice() {
        // The list is created on first access, so a document read with no Device elements yields
        // an empty list here, not null.
        if (device == null) {
            device = new ArrayList<Device>();
        }
        // This is the live list; changes made by callers go straight into what is marshalled.
        return this.device;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return the fsst.
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value the fsst to set.
     */
    public void setFsst(String value) {
        this.fsst = value;
    }


    /**
     * <p>Java class for anonymous complex type.</p>
     *
     * <pre>
     * &lt;complexType&gt;
     *   &lt;sequence&gt;
     *     &lt;element name="OverallCrcID" type="{}StringDC"/&gt;
     *     &lt;element name="OverallCrc" type="{}StringDC"/&gt;
     *     &lt;element name="DeviceCrcID" type="{}StringDC"/&gt;
     *     &lt;element name="DeviceCrc" type="{}StringDC"/&gt;
     *   &lt;/sequence&gt;
     *   &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
     * &lt;/complexType&gt;
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "overallCrcID",
        "overallCrc",
        "deviceCrcID",
        "deviceCrc"
    })
    public static class Device {

        // The four CRC elements are written in propOrder sequence; reordering the propOrder names
        // changes the element order in the output and breaks schema order.
        @XmlElement(name = "OverallCrcID", required = true)
        protected StringDC overallCrcID;
        @XmlElement(name = "OverallCrc", required = true)
        protected StringDC overallCrc;
        @XmlElement(name = "DeviceCrcID", required = true)
        protected StringDC deviceCrcID;
        @XmlElement(name = "DeviceCrc", required = true)
        protected StringDC deviceCrc;
        // Each Device carries its own fsst attribute, separate from the one on the enclosing
        // DeviceInfo; the two are not kept in step by this code.
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Gets the value of the overallCrcID property.
         * 
         * @return the overallCrcID
         */
        public StringDC getOverallCrcID() {
            return overallCrcID;
        }

        /**
         * Sets the value of the overallCrcID property.
         * 
         * @param value the overallCrcID to set.
         */
        public void setOverallCrcID(StringDC value) {
            this.overallCrcID = value;
        }

        /**
         * Gets the value of the overallCrc property.
         * 
         * @return the overallCrc
         */
        public StringDC getOverallCrc() {
            return overallCrc;
        }

        /**
         * Sets the value of the overallCrc property.
         * 
         * @param value the overallCrc to set.
         */
        public void setOverallCrc(StringDC value) {
            this.overallCrc = value;
        }

        /**
         * Gets the value of the deviceCrcID property.
         * 
         * @return the deviceCrcID
         */
        public StringDC getDeviceCrcID() {
            return deviceCrcID;
        }

        /**
         * Sets the value of the deviceCrcID property.
         * 
         * @param value the deviceCrcID to set.
         */
        public void setDeviceCrcID(StringDC value) {
            this.deviceCrcID = value;
        }

        /**
         * Gets the value of the deviceCrc property.
         * 
         * @return the deviceCrc
         */
        public StringDC getDeviceCrc() {
            return deviceCrc;
        }

        /**
         * Sets the value of the deviceCrc property.
         * 
         * @param value the deviceCrc to set.
         */
        public void setDeviceCrc(StringDC value) {
            this.deviceCrc = value;
        }

        /**
         * Gets the value of the fsst property.
         * 
         * @return the fsst.
         */
        public String getFsst() {
            return fsst;
        }

        /**
         * Sets the value of the fsst property.
         * 
         * @param value the fsst to set.
         */
        public void setFsst(String value) {
            this.fsst = value;
        }

    }

}
