/*
 * Lists document references for SSPDMSELIST_type as repeated tSEConfigDocId elements, plus the
 * required fsst attribute.
 */
package com.dravera.ssp.xmlmodel.dm.config;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDMSELIST_type", propOrder = {
"tseConfigDocId"
})
public class SSPDMSELISTType {

@XmlElement(name = "tSEConfigDocId", required = true)
protected List<SSPDocRefDC> tseConfigDocId;
@XmlAttribute(name = "fsst", required = true)
protected String fsst;

// Returns the same list instance on every call after the first, which creates it empty; callers
// change the list in place to change what is marshalled.
public List<SSPDocRefDC> getTSEConfigDocId() {
if (tseConfigDocId == null) {
tseConfigDocId = new ArrayList<SSPDocRefDC>();
}
return this.tseConfigDocId;
}

public String getFsst() {
return fsst;
}

public void setFsst(String value) {
this.fsst = value;
}

}
