/*
 * Holds any number of Production entries, each written as a Production element, under a required
 * fsst attribute.
 */
package com.dravera.ssp.xmlmodel.rio.generic;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductionList", propOrder =
        {
                "production"
        })
public class ProductionList
{
    @XmlElement(name = "Production")
    protected List<Production> production;

    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public List<Production> getProduction()
    {
        // No setter exists for the list. It is created on first access, so callers add or remove
        // entries through the returned live list, and an empty list is returned when nothing was
        // read.
        if (this.production == null)
        {
            this.production = new ArrayList<>();
        }
        return this.production;
    }

    public String getFsst()
    {
        return this.fsst;
    }

    public void setFsst(String value)
    {
        this.fsst = value;
    }

}
