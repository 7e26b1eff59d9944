/*
 * Binds the SSPDMCONFIG root element: four child elements, written in the order common config, SE
 * group list, SE list and cyclic task list, plus a string fsst attribute. Because it is the root,
 * it can be passed straight to a JAXB marshaller. JAXB reads and writes the fields directly, so
 * the accessors serve only callers.
 */
package com.dravera.ssp.xmlmodel.v1.dm.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Content of the device manager configuration document: the common settings, the safety entities
 * and their groups, and the cyclic tasks of the data flow.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "commonConfig",
    "seGroupList",
    "seList",
    "dataFlowCyclicTaskList"
})
@XmlRootElement(name = "SSPDMCONFIG")
public class SSPDMCONFIG {

    // Each child starts null, and a null child is left out of the written XML, since required only
    // shapes a generated schema.
    @XmlElement(name = "CommonConfig", required = true)
    protected SSPDMCOMMONCONFIGType commonConfig;
    // The group list precedes the SE list because propOrder says so; moving the fields within the
    // class does not change the written order.
    @XmlElement(name = "SEGroupList", required = true)
    protected SSPDMSEGROUPLISTType seGroupList;
    @XmlElement(name = "SEList", required = true)
    protected SSPDMSELISTType seList;
    @XmlElement(name = "DataFlowCyclicTaskList", required = true)
    protected SSPDMCYCLICTASKLISTType dataFlowCyclicTaskList;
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

    public SSPDMCYCLICTASKLISTType getDataFlowCyclicTaskList() {
        return dataFlowCyclicTaskList;
    }

    public void setDataFlowCyclicTaskList(SSPDMCYCLICTASKLISTType value) {
        this.dataFlowCyclicTaskList = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
