/*
 * Binds the SSPDMPROJECTROOT root element: seventeen child elements written in propOrder, plus a
 * string fsst attribute. Text children use StringDC, numeric ones INT32UDC or INT64UDC, the DM
 * type id uses SSPIDTypeDC, and the licence certificate and DM configuration are SSPDocRefDC
 * references. With field access, JAXB reads and writes the fields directly. Every accessor is a
 * plain get or set with no checks, copies or defaults. An object built in code needs each child
 * set before marshalling, or that element is left out.
 */
package com.dravera.ssp.xmlmodel.v1.dm.projectroot;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Content of the device manager project root document: identification of the project, the device
 * and the firmware, and references to the documents the device manager loads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dmTypeID",
    "projectName",
    "projectVersion",
    "projectBuildTime",
    "projectFSChecksumStaticConfiguration",
    "deviceOrderNumber",
    "productClassNumber",
    "licenseCertificateDocument",
    "projectKey",
    "dmConfigID",
    "firmwareVersion",
    "bugfixNumber",
    "buildNumber",
    "integrationSlice",
    "releaseCycleNumber",
    "pasVersion",
    "pasRelease"
})
@XmlRootElement(name = "SSPDMPROJECTROOT")
public class SSPDMPROJECTROOT {

    // propOrder lists these field names, not the XML names, so renaming a field without updating
    // propOrder makes JAXBContext creation fail.
    @XmlElement(name = "DMTypeID", required = true)
    protected SSPIDTypeDC dmTypeID;
    // ProjectName, ProjectVersion and the later text children share StringDC. Each field needs its
    // own instance: one object set into two fields writes the same content twice, and an edit
    // reaches both.
    @XmlElement(name = "ProjectName", required = true)
    protected StringDC projectName;
    @XmlElement(name = "ProjectVersion", required = true)
    protected StringDC projectVersion;
    // The only INT64UDC child; every other number in this element is INT32UDC.
    @XmlElement(name = "ProjectBuildTime", required = true)
    protected INT64UDC projectBuildTime;
    // The checksum, order number and product class number are INT32UDC, held by reference and
    // written in this order after the build time.
    @XmlElement(name = "ProjectFSChecksumStaticConfiguration", required = true)
    protected INT32UDC projectFSChecksumStaticConfiguration;
    @XmlElement(name = "DeviceOrderNumber", required = true)
    protected INT32UDC deviceOrderNumber;
    @XmlElement(name = "ProductClassNumber", required = true)
    protected INT32UDC productClassNumber;
    // LicenseCertificateDocument and DMConfigID are both SSPDocRefDC and are written apart, with
    // ProjectKey between them, as propOrder lists them.
    @XmlElement(name = "LicenseCertificateDocument", required = true)
    protected SSPDocRefDC licenseCertificateDocument;
    @XmlElement(name = "ProjectKey", required = true)
    protected StringDC projectKey;
    @XmlElement(name = "DMConfigID", required = true)
    protected SSPDocRefDC dmConfigID;
    // Firmware identification follows DMConfigID: the version text, the bugfix and build numbers,
    // the integration slice, the release cycle number, then the two Pas strings.
    @XmlElement(name = "FirmwareVersion", required = true)
    protected StringDC firmwareVersion;
    @XmlElement(name = "BugfixNumber", required = true)
    protected INT32UDC bugfixNumber;
    @XmlElement(name = "BuildNumber", required = true)
    protected INT32UDC buildNumber;
    @XmlElement(name = "IntegrationSlice", required = true)
    protected StringDC integrationSlice;
    @XmlElement(name = "ReleaseCycleNumber", required = true)
    protected INT32UDC releaseCycleNumber;
    @XmlElement(name = "PasVersion", required = true)
    protected StringDC pasVersion;
    @XmlElement(name = "PasRelease", required = true)
    protected StringDC pasRelease;
    // An attribute of the root element itself; when null it is left out of the written XML.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Getters return the stored objects, not copies, so changes made through them alter this root.
    public SSPIDTypeDC getDMTypeID() {
        return dmTypeID;
    }

    // Setters store the given reference with no null check; passing null drops that element from
    // the next marshal.
    public void setDMTypeID(SSPIDTypeDC value) {
        this.dmTypeID = value;
    }

    public StringDC getProjectName() {
        return projectName;
    }

    public void setProjectName(StringDC value) {
        this.projectName = value;
    }

    public StringDC getProjectVersion() {
        return projectVersion;
    }

    public void setProjectVersion(StringDC value) {
        this.projectVersion = value;
    }

    public INT64UDC getProjectBuildTime() {
        return projectBuildTime;
    }

    public void setProjectBuildTime(INT64UDC value) {
        this.projectBuildTime = value;
    }

    public INT32UDC getProjectFSChecksumStaticConfiguration() {
        return projectFSChecksumStaticConfiguration;
    }

    public void setProjectFSChecksumStaticConfiguration(INT32UDC value) {
        this.projectFSChecksumStaticConfiguration = value;
    }

    public INT32UDC getDeviceOrderNumber() {
        return deviceOrderNumber;
    }

    public void setDeviceOrderNumber(INT32UDC value) {
        this.deviceOrderNumber = value;
    }

    public INT32UDC getProductClassNumber() {
        return productClassNumber;
    }

    public void setProductClassNumber(INT32UDC value) {
        this.productClassNumber = value;
    }

    public SSPDocRefDC getLicenseCertificateDocument() {
        return licenseCertificateDocument;
    }

    public void setLicenseCertificateDocument(SSPDocRefDC value) {
        this.licenseCertificateDocument = value;
    }

    public StringDC getProjectKey() {
        return projectKey;
    }

    public void setProjectKey(StringDC value) {
        this.projectKey = value;
    }

    // The getter keeps the DM capitals while the field is dmConfigID; only the field name matters
    // to JAXB here.
    public SSPDocRefDC getDMConfigID() {
        return dmConfigID;
    }

    public void setDMConfigID(SSPDocRefDC value) {
        this.dmConfigID = value;
    }

    public StringDC getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(StringDC value) {
        this.firmwareVersion = value;
    }

    public INT32UDC getBugfixNumber() {
        return bugfixNumber;
    }

    public void setBugfixNumber(INT32UDC value) {
        this.bugfixNumber = value;
    }

    public INT32UDC getBuildNumber() {
        return buildNumber;
    }

    public void setBuildNumber(INT32UDC value) {
        this.buildNumber = value;
    }

    public StringDC getIntegrationSlice() {
        return integrationSlice;
    }

    public void setIntegrationSlice(StringDC value) {
        this.integrationSlice = value;
    }

    public INT32UDC getReleaseCycleNumber() {
        return releaseCycleNumber;
    }

    public void setReleaseCycleNumber(INT32UDC value) {
        this.releaseCycleNumber = value;
    }

    public StringDC getPasVersion() {
        return pasVersion;
    }

    public void setPasVersion(StringDC value) {
        this.pasVersion = value;
    }

    public StringDC getPasRelease() {
        return pasRelease;
    }

    public void setPasRelease(StringDC value) {
        this.pasRelease = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
