/*
 * Describes one group for SSPDMSEGROUP_type: a single tSEGroupId, a list of tSystemEntityId
 * values, and the required fsst and chid attributes, all bound through the fields.
 */
package com.dravera.ssp.xmlmodel.dm.config;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDMSEGROUP_type", propOrder = {
"tseGroupId", "tSystemEntityId",
})
public class SSPDMSEGROUPType {

@XmlElement(name = "tSEGroupId", required = true)
protected SSPIDTypeDC tseGroupId;
@XmlElement(required = true)
protected List<SSPIDTypeDC> tSystemEntityId;
@XmlAttribute(name = "fsst", required = true)
protected String fsst;
// chid is a primitive long, so it cannot be null and reads as 0 until set or unmarshalled;
// marshalling always writes a chid attribute, 0 included.
@XmlAttribute(name = "chid", required = true)
protected long chid;

public SSPIDTypeDC getTSEGroupId() {
return tseGroupId;
}

public void setTSEGroupId(SSPIDTypeDC value) {
this.tseGroupId = value;
}

// Lazily created live list with no setter, handled like the lists in the other config types.
public List<SSPIDTypeDC> getTSystemEntityId() {
if (tSystemEntityId == null) {
tSystemEntityId = new ArrayList<SSPIDTypeDC>();
}
return this.tSystemEntityId;
}

public String getFsst() {
return fsst;
}

public void setFsst(String value) {
this.fsst = value;
}

public long getChid() {
return chid;
}

public void setChid(long value) {
this.chid = value;
}

}
