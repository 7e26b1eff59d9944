/*
 * Maps the SSPProductionList_DC XML type: any number of Production elements, each bound to
 * SSPProductionDC, plus a required fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPProductionList_DC", propOrder = {
    "production"
})
public class SSPProductionListDC {

    @XmlElement(name = "Production")
    protected List<SSPProductionDC> production;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Creates the list on the first call and returns the field itself, so adding to it changes
    // this object; with no setter, this is the only way to fill it.
    public List<SSPProductionDC> getProduction() {
        if (production == null) {
            production = new ArrayList<SSPProductionDC>();
        }
        return this.production;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }
}
