/*
 * Names a variable template (datatype) that extends Declaration. Besides the inherited variable
 * and initializer lists, it carries header files, a required name, a template kind and a data
 * category, plus an optional global flag. Subclass elements are written after the inherited ones,
 * giving variable, initializer, then headerfile.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.tct;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceTemplate", propOrder = {
    "headerfile"
})


public class InstanceTemplate
    extends Declaration
{

    protected List<InstanceTemplate.Headerfile> headerfile;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "type", required = true)
    protected InstanceTemplateType type;
    @XmlAttribute(name = "datatype", required = true)
    protected DataType datatype;
    // A Boolean rather than a boolean, so an absent optional attribute stays null; isGlobal can
    // therefore return null, and unboxing it directly can throw.
    @XmlAttribute(name = "global")
    protected Boolean global;

    // Creates the list on first call and returns it live; add header files through it.
    public List<InstanceTemplate.Headerfile> getHeaderfile() {
        if (headerfile == null) {
            headerfile = new ArrayList<InstanceTemplate.Headerfile>();
        }
        return this.headerfile;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public InstanceTemplateType getType() {
        return type;
    }

    public void setType(InstanceTemplateType value) {
        this.type = value;
    }

    public DataType getDatatype() {
        return datatype;
    }

    public void setDatatype(DataType value) {
        this.datatype = value;
    }

    public Boolean isGlobal() {
        return global;
    }

    public void setGlobal(Boolean value) {
        this.global = value;
    }


    // One header file as an anonymous nested XML type: a required name attribute and the file text
    // as a content element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "content"
    })
    public static class Headerfile {

        @XmlElement(required = true)
        protected String content;
        @XmlAttribute(name = "name", required = true)
        protected String name;

        public String getContent() {
            return content;
        }

        public void setContent(String value) {
            this.content = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

    }

}
