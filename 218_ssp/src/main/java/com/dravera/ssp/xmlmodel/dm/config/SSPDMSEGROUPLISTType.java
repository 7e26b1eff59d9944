/*
 * Wraps the repeated tSEGroup elements of SSPDMSEGROUPLIST_type together with a required fsst
 * attribute.
 */
package com.dravera.ssp.xmlmodel.dm.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDMSEGROUPLIST_type", propOrder = {
"tseGroup"
})
public class SSPDMSEGROUPLISTType {

@XmlElement(name = "tSEGroup", required = true)
protected List<SSPDMSEGROUPType> tseGroup;
@XmlAttribute(name = "fsst", required = true)
protected String fsst;

// Lazily creates and returns the live list; entries are added to it directly since there is no
// setter, and an empty list marshals with no tSEGroup elements at all.
public List<SSPDMSEGROUPType> getTSEGroup() {
if (tseGroup == null) {
tseGroup = new ArrayList<SSPDMSEGROUPType>();
}
return this.tseGroup;
}

public String getFsst() {
return fsst;
}

public void setFsst(String value) {
this.fsst = value;
}

}
