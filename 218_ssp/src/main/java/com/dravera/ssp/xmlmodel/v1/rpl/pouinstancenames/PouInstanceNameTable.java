/*
 * JAXB-mapped root element PouInstanceNameTable, whose only content is an ordered list of
 * PouInstanceName children, each bound to PouInstanceNameType.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pouinstancenames;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pouInstanceName"
})
@XmlRootElement(name = "PouInstanceNameTable")
public class PouInstanceNameTable {

    @XmlElement(name = "PouInstanceName")
    protected List<PouInstanceNameType> pouInstanceName;

    // Creates the list on first call and returns the live list, so callers add or remove rows
    // through it. With no setter this is the only way to fill the table, and an empty table yields
    // an empty list rather than null.
    public List<PouInstanceNameType> getPouInstanceName() {
        if (pouInstanceName == null) {
            pouInstanceName = new ArrayList<PouInstanceNameType>();
        }
        return this.pouInstanceName;
    }

}
