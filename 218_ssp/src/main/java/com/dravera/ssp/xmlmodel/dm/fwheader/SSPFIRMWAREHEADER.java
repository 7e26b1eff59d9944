/*
 * Binds the SSPFIRMWAREHEADER root element to two required child elements and a required fsst
 * attribute, which JAXB accesses directly through the fields. Marshalling writes
 * VersioningInformation before FWDocuments, following propOrder. A field left null is left out of
 * the output rather than written empty.
 */
package com.dravera.ssp.xmlmodel.dm.fwheader;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Content of the firmware header document: the versions of hardware and firmware the firmware
 * belongs to and the firmware documents it consists of.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "versioningInformation", "fwDocuments"
})
@XmlRootElement(name = "SSPFIRMWAREHEADER")
public class SSPFIRMWAREHEADER {

    @XmlElement(name = "VersioningInformation", required = true)
    protected VersioningInformationType versioningInformation;
    @XmlElement(name = "FWDocuments", required = true)
    protected FWDocumentsType fwDocuments;
    // This is an attribute, so it is not listed in propOrder, which orders child elements only; a
    // null value leaves the attribute out when marshalling.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public VersioningInformationType getVersioningInformation() {
        return versioningInformation;
    }

    public void setVersioningInformation(VersioningInformationType value) {
        this.versioningInformation = value;
    }

    public FWDocumentsType getFWDocuments() {
        return fwDocuments;
    }

    public void setFWDocuments(FWDocumentsType value) {
        this.fwDocuments = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
