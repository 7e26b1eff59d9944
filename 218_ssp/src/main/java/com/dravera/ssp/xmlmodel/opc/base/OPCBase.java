package com.dravera.ssp.xmlmodel.opc.base;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.</p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;sequence>
 *     &lt;element name="SSPProjName" type="{}StringDC"/>
 *     &lt;element name="DeviceInfo" type="{}DeviceInfo"/>
 *   &lt;/sequence>
 *   &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sspProjName",
    "deviceInfo"
})
@XmlRootElement(name = "OPCBase")
public class OPCBase {

    // The empty XmlType name together with XmlRootElement makes OPCBase an anonymous type usable
    // only as the OPCBase root element.
    @XmlElement(name = "SSPProjName", required = true)
    protected StringDC sspProjName;
    @XmlElement(name = "DeviceInfo", required = true)
    protected DeviceInfo deviceInfo;
    // The root's fsst attribute is independent of the fsst attributes on DeviceInfo and each
    // Device; nothing here keeps them equal.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the sspProjName property.
     * 
     * @return possible object is
     *     {@link StringDC }
     */
    public StringDC getSSPProjName() {
        return sspProjName;
    }

    /**
     * Sets the value of the sspProjName property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     */
    public void setSSPProjName(StringDC value) {
        this.sspProjName = value;
    }

    /**
     * Gets the value of the deviceInfo property.
     * 
     * @return possible object is
     *     {@link DeviceInfo }
     */
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Sets the value of the deviceInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link DeviceInfo }
     */
    public void setDeviceInfo(DeviceInfo value) {
        // Replacing the DeviceInfo swaps its whole Device list; earlier references to the old list
        // no longer affect this document.
        this.deviceInfo = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return   the fsst.
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     *
     * @param  value   the fsst to set.
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
