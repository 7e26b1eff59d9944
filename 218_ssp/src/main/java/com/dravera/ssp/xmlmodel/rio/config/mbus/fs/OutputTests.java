/*
 * Binds the XML type OutputTests: a repeated Output element list plus a required fsst attribute,
 * with the list created on first access rather than at construction.
 */
package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OutputTests", propOrder = {
        "tOutput"
})
public class OutputTests {

    protected List<Output> tOutput;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Creates the list lazily and returns the live instance, never null. There is no setter, so
    // add or remove Output entries on the returned list. With no @XmlElement, the element name
    // defaults to tOutput.
    public List<Output> getTOutput() {
        if (tOutput == null) {
            tOutput = new ArrayList<Output>();
        }
        return this.tOutput;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        fsst = value;
    }

}
