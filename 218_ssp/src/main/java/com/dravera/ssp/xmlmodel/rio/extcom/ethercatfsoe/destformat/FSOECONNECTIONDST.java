package com.dravera.ssp.xmlmodel.rio.extcom.ethercatfsoe.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FSOECONNECTIONDST complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="FSOECONNECTIONDST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u16FsoeAddress" type="{}INT16U_DC"/>
 *         &lt;element name="u16WatchdogTime" type="{}INT16U_DC"/>
 *         &lt;element name="FSOE_DATAFLOW_DST" type="{}FSOEDATAFLOWDST"/>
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
@XmlType(name = "FSOECONNECTIONDST", propOrder = {
    "u16FsoeAddress",
    "u16WatchdogTime",
    "fsoedataflowdst"
})
public class FSOECONNECTIONDST {

    @XmlElement(required = true)
    protected INT16UDC u16FsoeAddress;
    @XmlElement(required = true)
    protected INT16UDC u16WatchdogTime;
    @XmlElement(name = "FSOE_DATAFLOW_DST", required = true)
    protected FSOEDATAFLOWDST fsoedataflowdst;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u16FsoeAddress property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16FsoeAddress() {
        return u16FsoeAddress;
    }

    /**
     * Sets the value of the u16FsoeAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16FsoeAddress(INT16UDC value) {
        this.u16FsoeAddress = value;
    }

    /**
     * Gets the value of the u16WatchdogTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16WatchdogTime() {
        return u16WatchdogTime;
    }

    /**
     * Sets the value of the u16WatchdogTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16WatchdogTime(INT16UDC value) {
        this.u16WatchdogTime = value;
    }

    /**
     * Gets the value of the fSOEDATAFLOWDST property.
     * 
     * @return
     *     possible object is
     *     {@link FSOEDATAFLOWDST }
     *     
     */
    public FSOEDATAFLOWDST getFSOEDATAFLOWDST() {
        return fsoedataflowdst;
    }

    /**
     * Sets the value of the fSOEDATAFLOWDST property.
     * 
     * @param value
     *     allowed object is
     *     {@link FSOEDATAFLOWDST }
     *     
     */
    public void setFSOEDATAFLOWDST(FSOEDATAFLOWDST value) {
        this.fsoedataflowdst = value;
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
