package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Basic type describing an instance template
 * 
 * <p>Java class for InstanceTemplate complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="InstanceTemplate">
 *   &lt;complexContent>
 *     &lt;extension base="Declaration">
 *       &lt;sequence>
 *         &lt;element name="headerfile" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;sequence>
 *               &lt;element name="content" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *             &lt;/sequence>
 *             &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="type" use="required" type="InstanceTemplateType" />
 *       &lt;attribute name="datatype" use="required" type="DataType" />
 *       &lt;attribute name="global" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceTemplate", propOrder = {
    "headerfile"
})
public class InstanceTemplate
    extends Declaration
{

    // Declared in addition to the inherited variable and initializer lists; in the XML these
    // elements come after the inherited ones, as schema extension requires.
    protected List<Headerfile> headerfile;
    // A field named name exists here as in InstanceObject, but this class is not related to that
    // one.
    @XmlAttribute(name = "name", required = true)
    protected String name;
    // Uses InstanceTemplateType, not the Type enum that InstanceObject uses.
    @XmlAttribute(name = "type", required = true)
    protected InstanceTemplateType type;
    @XmlAttribute(name = "datatype", required = true)
    protected DataType datatype;
    // Boxed because the attribute is optional: null means it is absent, which differs from an
    // explicit false.
    @XmlAttribute(name = "global")
    protected Boolean global;

    /**
     * Gets the value of the headerfile property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the headerfile property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getHeaderfile().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link InstanceTemplate.Headerfile }
     * 
     * 
     */
    public List<Headerfile> getHeaderfile() {
        // Lazy creation keeps the getter from ever returning null; callers add entries through the
        // live list.
        if (headerfile == null) {
            headerfile = new ArrayList<Headerfile>();
        }
        return this.headerfile;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link InstanceTemplateType }
     *     
     */
    public InstanceTemplateType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link InstanceTemplateType }
     *     
     */
    public void setType(InstanceTemplateType value) {
        this.type = value;
    }

    /**
     * Gets the value of the datatype property.
     * 
     * @return
     *     possible object is
     *     {@link DataType }
     *     
     */
    public DataType getDatatype() {
        return datatype;
    }

    /**
     * Sets the value of the datatype property.
     * 
     * @param value
     *     allowed object is
     *     {@link DataType }
     *     
     */
    public void setDatatype(DataType value) {
        this.datatype = value;
    }

    /**
     * Gets the value of the global property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isGlobal() {
        // Returns a Boolean, not a boolean; unboxing a null result throws NullPointerException, so
        // callers need a null check.
        return global;
    }

    /**
     * Sets the value of the global property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setGlobal(Boolean value) {
        this.global = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;sequence>
     *     &lt;element name="content" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *   &lt;/sequence>
     *   &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "content"
    })
    public static class Headerfile {

        // required only shapes the schema and the written output; unmarshalling does not reject a
        // missing content element.
        @XmlElement(required = true)
        protected String content;
        @XmlAttribute(name = "name", required = true)
        protected String name;

        /**
         * Gets the value of the content property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getContent() {
            // May be null when the element was absent from the document.
            return content;
        }

        /**
         * Sets the value of the content property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setContent(String value) {
            this.content = value;
        }

        /**
         * Gets the value of the name property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getName() {
            // May be null when the attribute was absent.
            return name;
        }

        /**
         * Sets the value of the name property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setName(String value) {
            this.name = value;
        }

    }

}
