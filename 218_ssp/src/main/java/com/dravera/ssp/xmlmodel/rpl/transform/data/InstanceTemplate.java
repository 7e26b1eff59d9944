package com.dravera.ssp.xmlmodel.rpl.transform.data;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Superclass for all Templates of one PORT containing template and model instances of one pou. 
 * Has the same data content as the class {@link Data} but allows added headerfile-form. 
 * Enables a tag template_Above_All etc. which does not belong to one special data, but inserted directly to
 * a {@link com.dravera.ssp.xmlmodel.core.omac.oe.PLCTask}. Template bundles all entries along one {@link DataType}.<br><br>
 * 
 * @see InstanceObject
 * @see Dimension
 * @see Data
 * @see com.dravera.ssp.xmlmodel.rpl.transform.container.Container
 *
 * <p>Javaklasse für InstanceTemplate complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>{@code
 * <complexType name="InstanceTemplate">
 *   <complexContent>
 *     <extension base="{}Declaration">
 *       <sequence>
 *         <element name="headerfile" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *       <attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="type" use="required" type="{}InstanceTemplateType" />
 *       <attribute name="datatype" use="required" type="{}DataType" />
 *       <attribute name="global" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     </extension>
 *   </complexContent>
 * </complexType>
 * }</pre>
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

    // Marshalled after the inherited variable and initializer lists, since a subclass's elements
    // follow those of its base.
    protected List<InstanceTemplate.Headerfile> headerfile;
    // This name is a separate field from the inherited element data and shadows nothing in
    // Declaration.
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "type", required = true)
    protected InstanceTemplateType type;
    @XmlAttribute(name = "datatype", required = true)
    protected DataType datatype;
    // Boxed Boolean because the attribute is optional: null means it is absent, unlike the
    // primitive booleans in InstanceObject.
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
    public List<InstanceTemplate.Headerfile> getHeaderfile() {
        // Lazy creation keeps the getter from ever returning null; changes to the returned list
        // are written out.
        if (headerfile == null) {
            headerfile = new ArrayList<InstanceTemplate.Headerfile>();
        }
        return this.headerfile;
    }

    /**
     * Ruft den Wert der name-Eigenschaft ab.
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
     * Legt den Wert der name-Eigenschaft fest.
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
     * Ruft den Wert der type-Eigenschaft ab.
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
     * Legt den Wert der type-Eigenschaft fest.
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
     * Ruft den Wert der datatype-Eigenschaft ab.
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
     * Legt den Wert der datatype-Eigenschaft fest.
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
     * Ruft den Wert der global-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isGlobal() {
        // Returns null when the attribute is absent, so unboxing it directly to boolean can throw
        // NullPointerException.
        return global;
    }

    /**
     * Legt den Wert der global-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setGlobal(Boolean value) {
        // Passing null removes the global attribute from the output.
        this.global = value;
    }


    /**
     * <p>Javaklasse für anonymous complex type.
     * 
     * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
     * 
     * <pre>{@code
     * <complexType>
     *   <complexContent>
     *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       <sequence>
     *         <element name="content" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *       </sequence>
     *       <attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     </restriction>
     *   </complexContent>
     * </complexType>
     * }</pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "content"
    })
    public static class Headerfile {

        // Required element; a null content is still left out on marshalling, since JAXB does not
        // enforce required.
        @XmlElement(required = true)
        protected String content;
        // Attribute holding the header file's name, separate from its content text.
        @XmlAttribute(name = "name", required = true)
        protected String name;

        /**
         * Ruft den Wert der content-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getContent() {
            return content;
        }

        /**
         * Legt den Wert der content-Eigenschaft fest.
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
         * Ruft den Wert der name-Eigenschaft ab.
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
         * Legt den Wert der name-Eigenschaft fest.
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
