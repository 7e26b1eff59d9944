/*
 * Binds the SSPDMCONFIG root element to three required child elements and a required fsst
 * attribute, which JAXB reads and writes through the fields rather than the accessors. Child
 * elements are written in the order commonConfig, seGroupList, seList given by propOrder. Because
 * propOrder names the Java fields, renaming a field means updating propOrder as well.
 */
package com.dravera.ssp.xmlmodel.dm.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Content of the device manager configuration document: the common settings, the system entity
 * groups and the list of system entity configuration documents.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
"commonConfig", "seGroupList", "seList"
})
@XmlRootElement(name = "SSPDMCONFIG")
public class SSPDMCONFIG {

// required = true only shapes the schema; JAXB on its own does not reject a document that lacks
// this element, so the field can be null after unmarshalling.
@XmlElement(name = "CommonConfig", required = true)
protected SSPDMCOMMONCONFIGType commonConfig;
@XmlElement(name = "SEGroupList", required = true)
protected SSPDMSEGROUPLISTType seGroupList;
@XmlElement(name = "SEList", required = true)
protected SSPDMSELISTType seList;
@XmlAttribute(name = "fsst", required = true)
protected String fsst;

public SSPDMCOMMONCONFIGType getCommonConfig() {
return commonConfig;
}

public void setCommonConfig(SSPDMCOMMONCONFIGType value) {
this.commonConfig = value;
}

public SSPDMSEGROUPLISTType getSEGroupList() {
return seGroupList;
}

public void setSEGroupList(SSPDMSEGROUPLISTType value) {
this.seGroupList = value;
}

public SSPDMSELISTType getSEList() {
return seList;
}

public void setSEList(SSPDMSELISTType value) {
this.seList = value;
}

public String getFsst() {
return fsst;
}

public void setFsst(String value) {
this.fsst = value;
}

}
