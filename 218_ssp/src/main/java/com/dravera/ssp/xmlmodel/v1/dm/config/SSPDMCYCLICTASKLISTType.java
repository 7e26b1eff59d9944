/*
 * Maps SSPDMCYCLICTASKLIST_type: a sequence of tDataFlowCyclicTask elements, each an
 * SSPDMCYCLICTASKType, plus an fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v1.dm.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDMCYCLICTASKLIST_type", propOrder = {
    "tDataFlowCyclicTask"
})
public class SSPDMCYCLICTASKLISTType {

    @XmlElement(required = true)
    protected List<SSPDMCYCLICTASKType> tDataFlowCyclicTask;
    // Unlike the fsst attributes of the other types here, this one is not marked required, so it
    // may be missing and then stays null.
    @XmlAttribute(name = "fsst")
    protected String fsst;

    // Creates the list on the first call and returns it live; adding to it is the only way to fill
    // it.
    public List<SSPDMCYCLICTASKType> getTDataFlowCyclicTask() {
        if (tDataFlowCyclicTask == null) {
            tDataFlowCyclicTask = new ArrayList<SSPDMCYCLICTASKType>();
        }
        return this.tDataFlowCyclicTask;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }
}
