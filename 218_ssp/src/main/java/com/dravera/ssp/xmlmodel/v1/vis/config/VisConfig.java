/*
 * Root JAXB class for a VisConfig element: one tDocList child and the fsst attribute, bound
 * through the fields.
 */
package com.dravera.ssp.xmlmodel.v1.vis.config;

import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Content of the visualisation configuration document: the list of the documents that make up the
 * visualisation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tDocList"
})
@XmlRootElement(name = "VisConfig")
public class VisConfig {

    // A single DocListTypeDC object rather than a Java list; a null value drops the tDocList
    // element when writing.
    @XmlElement(name = "tDocList", required = true)
    protected DocListTypeDC tDocList;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public DocListTypeDC getTDocList() {
        return tDocList;
    }

    // Stores the caller's object itself, so later changes to it are marshalled too.
    public void setTDocList(DocListTypeDC value) {
        this.tDocList = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
