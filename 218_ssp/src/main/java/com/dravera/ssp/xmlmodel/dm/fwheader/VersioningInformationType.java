package com.dravera.ssp.xmlmodel.dm.fwheader;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Versionsinformationen
 * <p>
 * <p>Java-Klasse für VersioningInformationType complex type.
 * <p>
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="VersioningInformationType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="OrderNumber" type="INT32U_DC" maxOccurs="unbounded"/&gt;
 *         &lt;element name="MinimumVersionHW" type="INT16U_DC"/&gt;
 *         &lt;element name="MaximumVersionHW" type="INT16U_DC"/&gt;
 *         &lt;element name="VersionFW" type="INT32U_DC"/&gt;
 *         &lt;element name="RevisionFW" type="INT32U_DC"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VersioningInformationType", propOrder = {
        "orderNumber",
        "minimumVersionHW",
        "maximumVersionHW",
        "versionFW",
        "revisionFW"
})
public class VersioningInformationType {

    // The schema requires at least one OrderNumber and allows any number. An empty list still
    // marshals, but the output then fails that minimum when validated.
    @XmlElement(name = "OrderNumber", required = true)
    protected List<INT32UDC> orderNumber;
    // MinimumVersionHW and MaximumVersionHW are independent fields. Nothing in this class checks
    // that the minimum does not exceed the maximum, so callers have to keep that ordering.
    @XmlElement(name = "MinimumVersionHW", required = true)
    protected INT16UDC minimumVersionHW;
    @XmlElement(name = "MaximumVersionHW", required = true)
    protected INT16UDC maximumVersionHW;
    // VersionFW and RevisionFW are separate 32-bit unsigned fields and are stored as given,
    // without being combined.
    @XmlElement(name = "VersionFW", required = true)
    protected INT32UDC versionFW;
    @XmlElement(name = "RevisionFW", required = true)
    protected INT32UDC revisionFW;

    /**
     * Gets the value of the orderNumber property.
     * 
     * <p>
     * Dies für die Eigenschaft orderNumber bereitgestellte Objekt beinhaltet einen lebenden Verweis auf den eigentlichen Inhalt der Liste.
     * Änderungen an der Liste, die vorgenommen werden, nachdem der Getter aufgerufen wurde, werden somit im Inhalt der Liste widergespiegelt.
     * Beispiel (um ein neues Element hinzuzufügen):
     * <pre>
     * getOrderNumber().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Die Liste enthält Objekte des Typs {@link INT32UDC }
     * <p>
     * Der Wert der orderNumber-Eigenschaft.
     * 
     * @return
     *     possible object is
     *     {@link List }{@code <}{@link INT32UDC }{@code >}
     */
    public List<INT32UDC> getOrderNumber() {
        // The list is created lazily, so this getter never returns null, even when no OrderNumber
        // element was read. Replacing the list as a whole is not possible because there is no
        // setter, so callers change the contents through the returned reference.
        if (orderNumber == null) {
            orderNumber = new ArrayList<INT32UDC>();
        }
        // This returns the live list and not a copy. Adding or removing items through it changes
        // this object directly.
        return this.orderNumber;
    }

    /**
     * Minimale Version der Hardware, mit welcher diese Firmware ausgeführt werden kann
     * <p>
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getMinimumVersionHW() {
        return minimumVersionHW;
    }

    /**
     * Legt den Wert der minimumVersionHW-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setMinimumVersionHW(INT16UDC value) {
        // Passing null removes a required element, and marshalling still produces output that then
        // fails schema validation.
        this.minimumVersionHW = value;
    }

    /**
     * Maximale Version der Hardware, mit welcher diese Firmware ausgeführt werden kann
     * <p>
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getMaximumVersionHW() {
        return maximumVersionHW;
    }

    /**
     * Legt den Wert der maximumVersionHW-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setMaximumVersionHW(INT16UDC value) {
        this.maximumVersionHW = value;
    }

    /**
     * Version der FW
     * <p>
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getVersionFW() {
        return versionFW;
    }

    /**
     * Legt den Wert der versionFW-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setVersionFW(INT32UDC value) {
        this.versionFW = value;
    }

    /**
     * Revision der FW
     * <p>
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getRevisionFW() {
        return revisionFW;
    }

    /**
     * Legt den Wert der revisionFW-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setRevisionFW(INT32UDC value) {
        this.revisionFW = value;
    }

}
