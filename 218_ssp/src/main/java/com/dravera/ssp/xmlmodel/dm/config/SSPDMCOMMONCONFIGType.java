/*
 * Holds one common configuration block bound to the XML type SSPDMCOMMONCONFIG_type: two document
 * references, two lists of SSPIDChannelType entries, a cycle-time value, four SNTP-named settings
 * and a required fsst attribute. JAXB reads and writes the fields directly and propOrder fixes the
 * element order on output; single values have plain getters and setters, while the two lists are
 * reachable only through their lazily created getters.
 */
package com.dravera.ssp.xmlmodel.dm.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access means JAXB binds the fields, not the accessors, so renaming a getter does not
 * change the XML, but renaming a field listed in propOrder makes context creation fail until
 * propOrder is updated to match.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDMCOMMONCONFIG_type", propOrder = {
"tEbConfigDocId", "tDbConfigDocId", "tBootUpEntityGroupId",
"tCommunicationEntityGroupId", "tDeviceCycleTime", "u32SNTPClientClientIsEnabled", "tsntpClientIPv4Address",
"u32SNTPClientPort", "u32SNTPServerServerIsEnabled"
})
public class SSPDMCOMMONCONFIGType {

@XmlElement(required = true)
protected SSPDocRefDC tEbConfigDocId;
@XmlElement(required = true)
protected SSPDocRefDC tDbConfigDocId;
@XmlElement(required = true)
protected List<SSPIDChannelType> tBootUpEntityGroupId;
@XmlElement(required = true)
protected List<SSPIDChannelType> tCommunicationEntityGroupId;
// The only element here without required = true, so a schema generated from these annotations
// treats it as optional; its element name is taken from the field name.
protected INT32UDC tDeviceCycleTime;
// Explicit names keep the underscores in the XML element names, which the Java field names drop.
@XmlElement(name = "u32SNTPClient_ClientIsEnabled", required = true)
protected INT32UDC u32SNTPClientClientIsEnabled;
@XmlElement(name = "tSNTPClient_IPv4Address", required = true)
protected StringDC tsntpClientIPv4Address;
@XmlElement(name = "u32SNTPClient_Port", required = true)
protected INT32UDC u32SNTPClientPort;
@XmlElement(name = "u32SNTPServer_ServerIsEnabled", required = true)
protected INT32UDC u32SNTPServerServerIsEnabled;
@XmlAttribute(name = "fsst", required = true)
protected String fsst;

public SSPDocRefDC getTEbConfigDocId() {
return tEbConfigDocId;
}

public void setTEbConfigDocId(SSPDocRefDC value) {
this.tEbConfigDocId = value;
}

public SSPDocRefDC getTDbConfigDocId() {
return tDbConfigDocId;
}

public void setTDbConfigDocId(SSPDocRefDC value) {
this.tDbConfigDocId = value;
}

// There is no setter for a list: this getter creates an empty ArrayList on first call and returns
// the live list, so callers add to or clear it in place and do not get null back.
public List<SSPIDChannelType> getTBootUpEntityGroupId() {
if (tBootUpEntityGroupId == null) {
tBootUpEntityGroupId = new ArrayList<SSPIDChannelType>();
}
return this.tBootUpEntityGroupId;
}

public List<SSPIDChannelType> getTCommunicationEntityGroupId() {
if (tCommunicationEntityGroupId == null) {
tCommunicationEntityGroupId = new ArrayList<SSPIDChannelType>();
}
return this.tCommunicationEntityGroupId;
}

public INT32UDC getTDeviceCycleTime() {
return tDeviceCycleTime;
}

public void setTDeviceCycleTime(INT32UDC value) {
this.tDeviceCycleTime = value;
}

public INT32UDC getU32SNTPClientClientIsEnabled() {
return u32SNTPClientClientIsEnabled;
}

public void setU32SNTPClientClientIsEnabled(INT32UDC value) {
this.u32SNTPClientClientIsEnabled = value;
}

public StringDC getTSNTPClientIPv4Address() {
return tsntpClientIPv4Address;
}

public void setTSNTPClientIPv4Address(StringDC value) {
this.tsntpClientIPv4Address = value;
}

public INT32UDC getU32SNTPClientPort() {
return u32SNTPClientPort;
}

public void setU32SNTPClientPort(INT32UDC value) {
this.u32SNTPClientPort = value;
}

public INT32UDC getU32SNTPServerServerIsEnabled() {
return u32SNTPServerServerIsEnabled;
}

public void setU32SNTPServerServerIsEnabled(INT32UDC value) {
this.u32SNTPServerServerIsEnabled = value;
}

public String getFsst() {
return fsst;
}

public void setFsst(String value) {
this.fsst = value;
}

}
