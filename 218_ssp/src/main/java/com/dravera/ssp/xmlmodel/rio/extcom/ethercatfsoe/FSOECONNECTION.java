/*
 * Holds one FSOE_CONNECTION under EXTCOM_FSOE_ROOT: two scalars, u16FsoeAddress and
 * u16WatchdogTime, an ordered list of FSOE_DATA_ELEMENT entries, and the required fsst attribute.
 * JAXB accesses the fields directly and writes both scalars before the list, following propOrder.
 * The scalars use INT16UFS, a different wrapper from the INT16UST used in the EtherCAT classes, so
 * values do not pass between the two without conversion.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.ethercatfsoe;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FSOECONNECTION complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="FSOECONNECTION">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u16FsoeAddress" type="{}INT16U_FS"/>
 *         &lt;element name="u16WatchdogTime" type="{}INT16U_FS"/>
 *         &lt;element name="FSOE_DATA_ELEMENT" type="{}FSOEDATAELEMENT" minOccurs="0" maxOccurs="unbounded"/>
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
@XmlType(name = "FSOECONNECTION", propOrder = {
    "u16FsoeAddress",
    "u16WatchdogTime",
    "fsoedataelement"
})
public class FSOECONNECTION {

    // The element name comes from the field name u16FsoeAddress. A missing element leaves this
    // null unless a schema validates the input.
    @XmlElement(required = true)
    protected INT16UFS u16FsoeAddress;
    // Stored exactly as given. This class applies no limit to the watchdog value and does not
    // reject null.
    @XmlElement(required = true)
    protected INT16UFS u16WatchdogTime;
    // Null until the getter runs or JAXB reads the first FSOE_DATA_ELEMENT. The list keeps the
    // element order of the document.
    @XmlElement(name = "FSOE_DATA_ELEMENT")
    protected List<FSOEDATAELEMENT> fsoedataelement;
    // Attribute on FSOE_CONNECTION. It is omitted on output when null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u16FsoeAddress property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UFS }
     *     
     */
    public INT16UFS getU16FsoeAddress() {
        return u16FsoeAddress;
    }

    /**
     * Sets the value of the u16FsoeAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UFS }
     *     
     */
    public void setU16FsoeAddress(INT16UFS value) {
        this.u16FsoeAddress = value;
    }

    /**
     * Gets the value of the u16WatchdogTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UFS }
     *     
     */
    public INT16UFS getU16WatchdogTime() {
        return u16WatchdogTime;
    }

    /**
     * Sets the value of the u16WatchdogTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UFS }
     *     
     */
    public void setU16WatchdogTime(INT16UFS value) {
        this.u16WatchdogTime = value;
    }

    /**
     * Gets the value of the fsoedataelement property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fsoedataelement property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFSOEDATAELEMENT().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FSOEDATAELEMENT }
     * 
     * 
     */
    public List<FSOEDATAELEMENT> getFSOEDATAELEMENT() {
        // Creates the list on demand, so callers never see null. The returned instance is the one
        // JAXB marshals, so additions show up directly in the output.
        if (fsoedataelement == null) {
            fsoedataelement = new ArrayList<FSOEDATAELEMENT>();
        }
        return this.fsoedataelement;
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
