/*
 * Sits at the top of the default-value tree: it holds a list of FSModuleDefault, each of which
 * holds FSChannelDefault entries, which in turn hold FSDataUnion lists. getAtModule creates the
 * list lazily and returns it live, so modules are added through it.
 */
package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FSDefaultValues", propOrder = {"atModule"})
public class FSDefaultValues {

    protected List<FSModuleDefault> atModule;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public List<FSModuleDefault> getAtModule() {
        if (atModule == null) {
            atModule = new ArrayList<FSModuleDefault>();
        }
        return this.atModule;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
