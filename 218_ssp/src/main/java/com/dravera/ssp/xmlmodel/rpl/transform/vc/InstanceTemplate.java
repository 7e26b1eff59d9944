package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A named type template. It extends Declaration, so it also carries the variable and initializer
 * lists, written before headerfile.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceTemplate", propOrder = { "headerfile" })
public class InstanceTemplate
    extends Declaration
{

    protected List<Headerfile> headerfile;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "type", required = true)
    protected InstanceTemplateType type;
    @XmlAttribute(name = "datatype", required = true)
    protected DataType datatype;
    // A Boolean wrapper rather than a primitive, so an absent attribute reads as null, not false.
    // Callers must check for null before unboxing.
    @XmlAttribute(name = "global")
    protected Boolean global;

    /**
     * Gets the value of the headerfile property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the headerfile property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getHeaderfile().add(newItem);
     * </pre>
     * 
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Headerfile }
     * 
     * 
     */
    public List<Headerfile> getHeaderfile()
    {
        // Lazily created, so callers always get a live, non-null list.
        if (headerfile == null)
        {
            headerfile = new ArrayList<Headerfile>();
        }
        return this.headerfile;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(String value)
    {
        this.name = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link InstanceTemplateType }
     * 
     */
    public InstanceTemplateType getType()
    {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *            allowed object is {@link InstanceTemplateType }
     * 
     */
    public void setType(InstanceTemplateType value)
    {
        this.type = value;
    }

    /**
     * Gets the value of the datatype property.
     * 
     * @return possible object is {@link DataType }
     * 
     */
    public DataType getDatatype()
    {
        return datatype;
    }

    /**
     * Sets the value of the datatype property.
     * 
     * @param value
     *            allowed object is {@link DataType }
     * 
     */
    public void setDatatype(DataType value)
    {
        this.datatype = value;
    }

    /**
     * Gets the value of the global property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isGlobal()
    {
        return global;
    }

    /**
     * Sets the value of the global property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setGlobal(Boolean value)
    {
        this.global = value;
    }

    // A header file carried inline. The name is an attribute and the text is a required "content"
    // child element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "content" })
    public static class Headerfile
    {

        @XmlElement(required = true)
        protected String content;
        @XmlAttribute(name = "name", required = true)
        protected String name;

        /**
         * Gets the value of the content property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getContent()
        {
            return content;
        }

        /**
         * Sets the value of the content property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setContent(String value)
        {
            this.content = value;
        }

        /**
         * Gets the value of the name property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getName()
        {
            return name;
        }

        /**
         * Sets the value of the name property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setName(String value)
        {
            this.name = value;
        }

    }

}
