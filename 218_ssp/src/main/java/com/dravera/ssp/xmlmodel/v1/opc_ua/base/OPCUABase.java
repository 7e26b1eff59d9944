package com.dravera.ssp.xmlmodel.v1.opc_ua.base;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty type name makes this an anonymous type bound to the OPCUABase root element, so it can
 * be marshalled directly without wrapping it in a JAXBElement.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "hostName",
    "port",
    "activateReadOnlyPort",
    "readOnlyPort",
    "defaultLocale",
    "calculatedVariables"
})
@XmlRootElement(name = "OPCUABase")
public class OPCUABase {

    // Element order on output follows propOrder: HostName, Port, ActivateReadOnlyPort,
    // ReadOnlyPort, DefaultLocale, CalculatedVariables.
    @XmlElement(name = "HostName", required = true)
    protected StringDC hostName;
    // Port and ReadOnlyPort share the same wrapper type, and nothing in this class ties
    // ReadOnlyPort to the ActivateReadOnlyPort flag.
    @XmlElement(name = "Port", required = true)
    protected INT16UDC port;
    @XmlElement(name = "ActivateReadOnlyPort", required = true)
    protected TBOOLDC activateReadOnlyPort;
    @XmlElement(name = "ReadOnlyPort", required = true)
    protected INT16UDC readOnlyPort;
    @XmlElement(name = "DefaultLocale", required = true)
    protected StringDC defaultLocale;
    // Holds a single wrapper object rather than a list; the individual entries live inside
    // CalculatedVariables.
    @XmlElement(name = "CalculatedVariables", required = true)
    protected CalculatedVariables calculatedVariables;
    // Like the other classes in this package, this one carries its own required fsst attribute,
    // and nothing here validates it.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der hostName-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link StringDC }
     *
     */
    public StringDC getHostName() {
        return hostName;
    }

    /**
     * Legt den Wert der hostName-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *
     */
    public void setHostName(StringDC value) {
        this.hostName = value;
    }

    /**
     * Ruft den Wert der port-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *
     */
    public INT16UDC getPort() {
        return port;
    }

    /**
     * Legt den Wert der port-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *
     */
    public void setPort(INT16UDC value) {
        this.port = value;
    }

    /**
     * Ruft den Wert der activateReadOnlyPort-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *
     */
    public TBOOLDC getActivateReadOnlyPort() {
        return activateReadOnlyPort;
    }

    /**
     * Legt den Wert der activateReadOnlyPort-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *
     */
    public void setActivateReadOnlyPort(TBOOLDC value) {
        this.activateReadOnlyPort = value;
    }

    /**
     * Ruft den Wert der readOnlyPort-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *
     */
    public INT16UDC getReadOnlyPort() {
        return readOnlyPort;
    }

    /**
     * Legt den Wert der readOnlyPort-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *
     */
    public void setReadOnlyPort(INT16UDC value) {
        this.readOnlyPort = value;
    }

    /**
     * Ruft den Wert der defaultLocale-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link StringDC }
     *
     */
    public StringDC getDefaultLocale() {
        return defaultLocale;
    }

    /**
     * Legt den Wert der defaultLocale-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *
     */
    public void setDefaultLocale(StringDC value) {
        this.defaultLocale = value;
    }

    /**
     * Ruft den Wert der calculatedVariables-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link CalculatedVariables }
     *
     */
    public CalculatedVariables getCalculatedVariables() {
        // Unlike the list getters in this package, this getter does not create a default, so it
        // returns null until set or unmarshalled.
        return calculatedVariables;
    }

    /**
     * Legt den Wert der calculatedVariables-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link CalculatedVariables }
     *
     */
    public void setCalculatedVariables(CalculatedVariables value) {
        this.calculatedVariables = value;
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
