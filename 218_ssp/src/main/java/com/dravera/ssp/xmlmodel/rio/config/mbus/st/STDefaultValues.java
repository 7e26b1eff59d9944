/*
 * Root of the default-value tree: a list of STModuleDefault entries plus a required fsst
 * attribute. The list is created lazily by getAtModule.
 */
package com.dravera.ssp.xmlmodel.rio.config.mbus.st;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "STDefaultValues", propOrder = {
    "atModule"
})
public class STDefaultValues
{

    protected List<STModuleDefault> atModule;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Returns the live list. After unmarshalling input with no atModule elements the field stays
    // null until this getter replaces it with an empty list.
    public List<STModuleDefault> getAtModule()
    {
        if (atModule == null) {
            atModule = new ArrayList<STModuleDefault>();
        }
        return this.atModule;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value)
    {
        this.fsst = value;
    }

}
