package com.dravera.ssp.xmlmodel.v2.core.basictypes;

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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPConsumption_DC", propOrder = {
    "tConsumptionID",
    "graceTime",
    "length",
    "listOfElements"
})
public class SSPConsumptionDC {

    // This consumption entry is identified by an SSPIDTypeDC. That type is separate from
    // SSPIDTypeDH in the document package.
    @XmlElement(name = "tConsumption_ID", required = true)
    protected SSPIDTypeDC tConsumptionID;
    // GraceTime and Length are optional, so null means the element is absent rather than zero.
    @XmlElement(name = "GraceTime")
    protected INT32UDC graceTime;
    @XmlElement(name = "Length")
    protected INT32UDC length;
    // ListOfElements is required but starts as null. Unlike the list getters, getListOfElements
    // does not create it on demand, so callers must set it before adding elements.
    @XmlElement(name = "ListOfElements", required = true)
    protected SSPConsumptionDC.ListOfElements listOfElements;
    // The fsst attribute is required by the schema but only checked when validation is on.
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
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getGraceTime() {
        return graceTime;
    }

    /**
     * Sets the value of the graceTime property.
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
    public SSPConsumptionDC.ListOfElements getListOfElements() {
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
    public void setListOfElements(SSPConsumptionDC.ListOfElements value) {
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
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "element"
    })
    public static class ListOfElements {

        @XmlElement(name = "Element", required = true)
        protected List<SSPConsumptionDC.ListOfElements.Element> element;
        // CollapsedStringAdapter trims the id and collapses runs of inner whitespace, so " a  b "
        // is stored as "a b". The id must be unique across the document, because @XmlIDREF
        // attributes such as SSPIDAlgorithmTypeDH.idref resolve against it.
        @XmlAttribute(name = "id")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        @XmlSchemaType(name = "ID")
        protected String id;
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
            // The getter creates the list on first access, so it never returns null. If no element
            // is ever added, the list stays empty and marshals no Element entries, although at
            // least one is required.
            if (element == null) {
                element = new ArrayList<SSPConsumptionDC.ListOfElements.Element>();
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
            // Changing the id after another object refers to it through @XmlIDREF changes what
            // that reference marshals to.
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
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "defaultValue"
        })
        public static class Element
            extends SSPElementDC
        {

            // DefaultValue is optional. The inherited SSPElementDC fields are marshalled before
            // it, because JAXB writes superclass properties first.
            @XmlElement(name = "DefaultValue")
            protected StringDC defaultValue;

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

        }

    }

}
