package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java-Klasse für SSPConsumption_DC complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SSPConsumption_DC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tConsumption_ID" type="SSPIDType_DC"/>
 *         &lt;element name="GraceTime" type="INT32U" minOccurs="0"/>
 *         &lt;element name="Length" type="INT32U" minOccurs="0"/>
 *         &lt;element name="ListOfElements">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="Element" maxOccurs="unbounded">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;extension base="SSPElement_DC">
 *                           &lt;sequence>
 *                             &lt;element name="DefaultValue" type="String_DC" minOccurs="0"/>
 *                           &lt;/sequence>
 *                         &lt;/extension>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *                 &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *                 &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" fixed="DC" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" fixed="DC" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPConsumption_DC", propOrder = {
    "tConsumptionID",
    "graceTime",
    "length",
    "listOfElements"
})
public class SSPConsumptionDC {

    // required=true is only schema metadata. A null value here marshals with the element missing
    // and is not rejected by this class.
    @XmlElement(name = "tConsumption_ID", required = true)
    protected SSPIDTypeDC tConsumptionID;
    // GraceTime and Length are optional. Null means the element is absent from the XML, not zero.
    @XmlElement(name = "GraceTime")
    protected INT32UDC graceTime;
    @XmlElement(name = "Length")
    protected INT32UDC length;
    // The propOrder above fixes the XML sequence: ID, GraceTime, Length, then ListOfElements.
    // Renaming a field here also requires updating propOrder, or JAXB fails when building the
    // context.
    @XmlElement(name = "ListOfElements", required = true)
    protected SSPConsumptionDC.ListOfElements listOfElements;
    // This attribute is fixed to "DC" by the schema but starts out null. The caller must set it
    // before marshalling to produce a valid document.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der tConsumptionID-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTConsumptionID() {
        return tConsumptionID;
    }

    /**
     * Legt den Wert der tConsumptionID-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTConsumptionID(SSPIDTypeDC value) {
        this.tConsumptionID = value;
    }

    /**
     * Ruft den Wert der graceTime-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getGraceTime() {
        return graceTime;
    }

    /**
     * Legt den Wert der graceTime-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setGraceTime(INT32UDC value) {
        this.graceTime = value;
    }

    /**
     * Ruft den Wert der length-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getLength() {
        return length;
    }

    /**
     * Legt den Wert der length-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setLength(INT32UDC value) {
        this.length = value;
    }

    /**
     * Ruft den Wert der listOfElements-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPConsumptionDC.ListOfElements }
     *     
     */
    public SSPConsumptionDC.ListOfElements getListOfElements() {
        return listOfElements;
    }

    /**
     * Legt den Wert der listOfElements-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPConsumptionDC.ListOfElements }
     *     
     */
    public void setListOfElements(SSPConsumptionDC.ListOfElements value) {
        this.listOfElements = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Legt den Wert der fsst-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }


    /**
     * <p>Java-Klasse für anonymous complex type.
     * 
     * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Element" maxOccurs="unbounded">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;extension base="SSPElement_DC">
     *                 &lt;sequence>
     *                   &lt;element name="DefaultValue" type="String_DC" minOccurs="0"/>
     *                 &lt;/sequence>
     *               &lt;/extension>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *       &lt;/sequence>
     *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}ID" />
     *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" fixed="DC" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "element"
    })
    public static class ListOfElements {

        // The schema asks for one or more Element entries, but the Java list may be empty, and it
        // then marshals as an empty ListOfElements.
        @XmlElement(name = "Element", required = true)
        protected List<SSPConsumptionDC.ListOfElements.Element> element;
        // The CollapsedStringAdapter trims surrounding whitespace and collapses inner runs on
        // unmarshal, so " a  b " becomes "a b". As an XmlID, the value must be unique in the
        // document for IDREF resolution.
        @XmlAttribute(name = "id")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        @XmlSchemaType(name = "ID")
        protected String id;
        // Unlike id, fsst is required, so each ListOfElements needs it set independently of the
        // enclosing SSPConsumptionDC.
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Gets the value of the element property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the element property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getElement().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link SSPConsumptionDC.ListOfElements.Element }
         * 
         * 
         */
        public List<SSPConsumptionDC.ListOfElements.Element> getElement() {
            // The list is created lazily, so callers can always add to the result without a null
            // check.
            if (element == null) {
                element = new ArrayList<SSPConsumptionDC.ListOfElements.Element>();
            }
            return this.element;
        }

        /**
         * Ruft den Wert der id-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getId() {
            return id;
        }

        /**
         * Legt den Wert der id-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setId(String value) {
            this.id = value;
        }

        /**
         * Ruft den Wert der fsst-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getFsst() {
            return fsst;
        }

        /**
         * Legt den Wert der fsst-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setFsst(String value) {
            this.fsst = value;
        }


        /**
         * <p>Java-Klasse für anonymous complex type.
         * 
         * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;extension base="SSPElement_DC">
         *       &lt;sequence>
         *         &lt;element name="DefaultValue" type="String_DC" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/extension>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "defaultValue"
        })
        public static class Element
            extends SSPElementDC
        {

            // DefaultValue is written after all SSPElementDC fields, because JAXB emits the base
            // class properties first.
            @XmlElement(name = "DefaultValue")
            protected StringDC defaultValue;

            /**
             * Ruft den Wert der defaultValue-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link StringDC }
             *     
             */
            public StringDC getDefaultValue() {
                return defaultValue;
            }

            /**
             * Legt den Wert der defaultValue-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link StringDC }
             *     
             */
            public void setDefaultValue(StringDC value) {
                this.defaultValue = value;
            }

        }

    }

}
