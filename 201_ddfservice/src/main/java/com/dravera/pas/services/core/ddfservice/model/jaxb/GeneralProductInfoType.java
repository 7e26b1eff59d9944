package com.dravera.pas.services.core.ddfservice.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds fields directly, so JAXB reads and writes the fields and never calls these accessors;
 * logic added to a getter or setter is skipped during marshalling. propOrder fixes the element
 * sequence on output and must list every bound field by its Java name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GeneralProductInfoType", propOrder = {
        "caNopenVendorName",
        "caNopenVendorID",
        "majorFirmwareVersion",
        "minorFirmwareVersion",
        "productNumber",
        "deviceClass",
        "performanceClass",
        "productType",
        "internalReleaseNumber",
        "minimalSupportedReleaseNumber",
        "serviceVersionSnapshotNumber",
        "bugfixNumber",
        "integrationSlice",
        "buildNumber"
})
public class GeneralProductInfoType {

    // Marked required, but a missing element still unmarshals to null unless schema validation is
    // switched on.
    @XmlElement(name = "CANopenVendorName", required = true)
    protected String caNopenVendorName;
    // Primitive int: an absent element leaves 0, so "missing" and an explicit 0 cannot be told
    // apart.
    @XmlElement(name = "CANopenVendorID")
    protected int caNopenVendorID;
    @XmlElement(name = "MajorFirmwareVersion")
    protected int majorFirmwareVersion;
    @XmlElement(name = "MinorFirmwareVersion")
    protected int minorFirmwareVersion;
    @XmlElement(name = "ProductNumber")
    protected int productNumber;
    @XmlElement(name = "DeviceClass", required = true)
    protected String deviceClass;
    @XmlElement(name = "PerformanceClass", required = true)
    protected String performanceClass;
    // Repeating element; each ProductType child is appended to this list in document order.
    @XmlElement(name = "ProductType", required = true)
    protected List<ProductType> productType;
    @XmlElement(name = "InternalReleaseNumber")
    protected int internalReleaseNumber;
    @XmlElement(name = "MinimalSupportedReleaseNumber")
    protected int minimalSupportedReleaseNumber;
    // Boxed Integer unlike its neighbours, so an absent element stays null and is omitted on
    // marshal; callers must check for null before unboxing.
    @XmlElement(name = "ServiceVersionSnapshotNumber")
    protected Integer serviceVersionSnapshotNumber;
    // Primitive, so it is always written on marshal, as 0 when never set.
    @XmlElement(name = "BugfixNumber")
    protected int bugfixNumber;
    // Required string; null here drops the element on output, yielding a document the schema
    // rejects.
    @XmlElement(name = "IntegrationSlice", required = true)
    protected String integrationSlice;
    @XmlElement(name = "BuildNumber")
    protected int buildNumber;

    /**
     * Ruft den Wert der caNopenVendorName-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCANopenVendorName() {
        return caNopenVendorName;
    }

    /**
     * Legt den Wert der caNopenVendorName-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCANopenVendorName(String value) {
        this.caNopenVendorName = value;
    }

    /**
     * Ruft den Wert der caNopenVendorID-Eigenschaft ab.
     */
    public int getCANopenVendorID() {
        return caNopenVendorID;
    }

    /**
     * Legt den Wert der caNopenVendorID-Eigenschaft fest.
     */
    public void setCANopenVendorID(int value) {
        this.caNopenVendorID = value;
    }

    /**
     * Ruft den Wert der majorFirmwareVersion-Eigenschaft ab.
     */
    public int getMajorFirmwareVersion() {
        return majorFirmwareVersion;
    }

    /**
     * Legt den Wert der majorFirmwareVersion-Eigenschaft fest.
     */
    public void setMajorFirmwareVersion(int value) {
        this.majorFirmwareVersion = value;
    }

    /**
     * Ruft den Wert der minorFirmwareVersion-Eigenschaft ab.
     */
    public int getMinorFirmwareVersion() {
        return minorFirmwareVersion;
    }

    /**
     * Legt den Wert der minorFirmwareVersion-Eigenschaft fest.
     */
    public void setMinorFirmwareVersion(int value) {
        this.minorFirmwareVersion = value;
    }

    /**
     * Ruft den Wert der productNumber-Eigenschaft ab.
     */
    public int getProductNumber() {
        return productNumber;
    }

    /**
     * Legt den Wert der productNumber-Eigenschaft fest.
     */
    public void setProductNumber(int value) {
        this.productNumber = value;
    }

    /**
     * Ruft den Wert der deviceClass-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDeviceClass() {
        return deviceClass;
    }

    /**
     * Legt den Wert der deviceClass-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDeviceClass(String value) {
        this.deviceClass = value;
    }

    /**
     * Ruft den Wert der performanceClass-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPerformanceClass() {
        return performanceClass;
    }

    /**
     * Legt den Wert der performanceClass-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPerformanceClass(String value) {
        this.performanceClass = value;
    }

    /**
     * Gets the value of the productType property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the productType property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProductType().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProductType }
     */
    public List<ProductType> getProductType() {
        // Lazy creation means this getter never returns null, even after unmarshalling a document
        // with no ProductType element.
        if (productType == null) {
            // Callers mutate the returned list directly since there is no setter; replacing the
            // field elsewhere would detach lists already handed out.
            productType = new ArrayList<>();
        }
        return this.productType;
    }

    /**
     * Ruft den Wert der internalReleaseNumber-Eigenschaft ab.
     */
    public int getInternalReleaseNumber() {
        return internalReleaseNumber;
    }

    /**
     * Legt den Wert der internalReleaseNumber-Eigenschaft fest.
     */
    public void setInternalReleaseNumber(int value) {
        this.internalReleaseNumber = value;
    }

    /**
     * Ruft den Wert der minimalSupportedReleaseNumber-Eigenschaft ab.
     */
    public int getMinimalSupportedReleaseNumber() {
        return minimalSupportedReleaseNumber;
    }

    /**
     * Legt den Wert der minimalSupportedReleaseNumber-Eigenschaft fest.
     */
    public void setMinimalSupportedReleaseNumber(int value) {
        this.minimalSupportedReleaseNumber = value;
    }

    /**
     * Ruft den Wert der serviceVersionSnapshotNumber-Eigenschaft ab.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getServiceVersionSnapshotNumber() {
        return serviceVersionSnapshotNumber;
    }

    /**
     * Legt den Wert der serviceVersionSnapshotNumber-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setServiceVersionSnapshotNumber(Integer value) {
        this.serviceVersionSnapshotNumber = value;
    }

    /**
     * Ruft den Wert der bugfixNumber-Eigenschaft ab.
     */
    public int getBugfixNumber() {
        return bugfixNumber;
    }

    /**
     * Legt den Wert der bugfixNumber-Eigenschaft fest.
     */
    public void setBugfixNumber(int value) {
        this.bugfixNumber = value;
    }

    /**
     * Ruft den Wert der integrationSlice-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getIntegrationSlice() {
        return integrationSlice;
    }

    /**
     * Legt den Wert der integrationSlice-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIntegrationSlice(String value) {
        this.integrationSlice = value;
    }

    /**
     * Ruft den Wert der buildNumber-Eigenschaft ab.
     */
    public int getBuildNumber() {
        return buildNumber;
    }

    /**
     * Legt den Wert der buildNumber-Eigenschaft fest.
     */
    public void setBuildNumber(int value) {
        this.buildNumber = value;
    }

}
