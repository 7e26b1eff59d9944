/*
 * Wraps a repeated templates element as a list of InstanceTemplate, which JAXB reads and writes
 * through the field.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.tct;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The instance templates of the data a task produces or consumes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Templates", propOrder = {
    "templates"
})
public class Templates {

    @XmlElement(name = "templates")
    protected List<InstanceTemplate> templates;

    // Creates the list on the first call and hands back the live field, so it never returns null
    // and callers fill it in place. An empty list is written as no templates elements.
    public List<InstanceTemplate> getTemplates() {
        if (templates == null) {
            templates = new ArrayList<InstanceTemplate>();
        }
        return this.templates;
    }

}
