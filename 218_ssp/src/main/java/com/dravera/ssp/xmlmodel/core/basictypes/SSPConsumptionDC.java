package com.dravera.ssp.xmlmodel.core.basictypes;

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
 * <p>Java class for SSPConsumption_DC complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPConsumption_DC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tConsumption_ID" type="SSPIDType_DC"/>
 *         &lt;element name="GraceTime" type="INT32U_ST" minOccurs="0"/>
 *         &lt;element name="Length" type="INT32U_DC" minOccurs="0"/>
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
 *                             &lt;element name="InvalidityReaction" type="INT32U_DC" minOccurs="0"/>
 *                             &lt;element name="DefaultValue" type="String_DC" minOccurs="0"/>
 *                             &lt;element name="ExtensionOf" type="INT32U_DC" minOccurs="0"/>
 *                             &lt;element name="ExtensionType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                           &lt;/sequence>
 *                         &lt;/extension>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *                 &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *                 &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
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

    // Element order follows propOrder, matching the schema sequence; GraceTime and Length are
    // optional and are left out when null.
    @XmlElement(name = "tConsumption_ID", required = true)
    protected SSPIDTypeDC tConsumptionID;
    @XmlElement(name = "GraceTime")
    protected INT32UST graceTime;
    @XmlElement(name = "Length")
    protected INT32UDC length;
    // ListOfElements is required; leaving it null writes no element, which fails schema
    // validation.
    @XmlElement(name = "ListOfElements", required = true)
    protected ListOfElements listOfElements;
    // The fsst attribute also appears on the nested ListOfElements; the two are separate values
    // and neither is copied from the other.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tConsumptionID property.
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
     * Sets the value of the tConsumptionID property.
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
     * Gets the value of the graceTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getGraceTime() {
        return graceTime;
    }

    /**
     * Sets the value of the graceTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setGraceTime(INT32UST value) {
        this.graceTime = value;
    }

    /**
     * Gets the value of the length property.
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
     * Sets the value of the length property.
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
     * Gets the value of the listOfElements property.
     * 
     * @return
     *     possible object is
     *     {@link SSPConsumptionDC.ListOfElements }
     *     
     */
    public ListOfElements getListOfElements() {
        return listOfElements;
    }

    /**
     * Sets the value of the listOfElements property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPConsumptionDC.ListOfElements }
     *     
     */
    public void setListOfElements(ListOfElements value) {
        this.listOfElements = value;
    }

    /**
     * Gets the value of the fsst property.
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
     * Sets the value of the fsst property.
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
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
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
     *                   &lt;element name="InvalidityReaction" type="INT32U_DC" minOccurs="0"/>
     *                   &lt;element name="DefaultValue" type="String_DC" minOccurs="0"/>
     *                   &lt;element name="ExtensionOf" type="INT32U_DC" minOccurs="0"/>
     *                   &lt;element name="ExtensionType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                 &lt;/sequence>
     *               &lt;/extension>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *       &lt;/sequence>
     *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}ID" />
     *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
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

        @XmlElement(name = "Element", required = true)
        protected List<Element> element;
        // id is an XML ID, so it must be unique within the whole document and be a valid NCName;
        // the collapsed-string adapter trims leading and trailing spaces and folds inner runs of
        // whitespace to one space on reading.
        @XmlAttribute(name = "id")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        @XmlSchemaType(name = "ID")
        protected String id;
        // This fsst is required on ListOfElements, separate from the outer consumption's fsst.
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
        public List<Element> getElement() {
            // Created on first access so the list is never null; the schema needs at least one
            // Element, which is not checked here.
            if (element == null) {
                element = new ArrayList<Element>();
            }
            return this.element;
        }

        /**
         * Gets the value of the id property.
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
         * Sets the value of the id property.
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
         * Gets the value of the fsst property.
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
         * Sets the value of the fsst property.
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
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;extension base="SSPElement_DC">
         *       &lt;sequence>
         *         &lt;element name="InvalidityReaction" type="INT32U_DC" minOccurs="0"/>
         *         &lt;element name="DefaultValue" type="String_DC" minOccurs="0"/>
         *         &lt;element name="ExtensionOf" type="INT32U_DC" minOccurs="0"/>
         *         &lt;element name="ExtensionType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
            "invalidityReaction",
            "defaultValue",
            "extensionOf",
            "extensionType"
        })
        public static class Element
            extends SSPElementDC
        {

            // These four optional fields follow the inherited SSPElementDC content in the XML,
            // because the schema type is an extension of that base.
            @XmlElement(name = "InvalidityReaction")
            protected INT32UDC invalidityReaction;
            @XmlElement(name = "DefaultValue")
            protected StringDC defaultValue;
            @XmlElement(name = "ExtensionOf")
            protected INT32UDC extensionOf;
            @XmlElement(name = "ExtensionType")
            protected String extensionType;

            /**
             * Gets the value of the invalidityReaction property.
             * 
             * @return
             *     possible object is
             *     {@link INT32UDC }
             *     
             */
            public INT32UDC getInvalidityReaction() {
                return invalidityReaction;
            }

            /**
             * Sets the value of the invalidityReaction property.
             * 
             * @param value
             *     allowed object is
             *     {@link INT32UDC }
             *     
             */
            public void setInvalidityReaction(INT32UDC value) {
                this.invalidityReaction = value;
            }

            /**
             * Gets the value of the defaultValue property.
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
             * Sets the value of the defaultValue property.
             * 
             * @param value
             *     allowed object is
             *     {@link StringDC }
             *     
             */
            public void setDefaultValue(StringDC value) {
                this.defaultValue = value;
            }

            /**
             * Gets the value of the extensionOf property.
             * 
             * @return
             *     possible object is
             *     {@link INT32UDC }
             *     
             */
            public INT32UDC getExtensionOf() {
                return extensionOf;
            }

            /**
             * Sets the value of the extensionOf property.
             * 
             * @param value
             *     allowed object is
             *     {@link INT32UDC }
             *     
             */
            public void setExtensionOf(INT32UDC value) {
                this.extensionOf = value;
            }

            /**
             * Gets the value of the extensionType property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getExtensionType() {
                return extensionType;
            }

            /**
             * Sets the value of the extensionType property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setExtensionType(String value) {
                this.extensionType = value;
            }

        }

    }

}
