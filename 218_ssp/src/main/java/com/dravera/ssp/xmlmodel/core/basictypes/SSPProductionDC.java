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
 * Description of an production.
 * 
 * 
 * <p>
 * Java class for SSPProduction_DC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPProduction_DC", propOrder = { "tProductionID", "defaultValidTime", "length", "listOfElements" })
public class SSPProductionDC {

    // Output element order is fixed by propOrder: ID, DefaultValidTime, Length, then
    // ListOfElements.
    @XmlElement(name = "tProduction_ID", required = true)
    protected SSPIDTypeDC tProductionID;
    // Optional; null means absent rather than zero.
    @XmlElement(name = "DefaultValidTime")
    protected INT32UDC defaultValidTime;
    @XmlElement(name = "Length")
    protected INT32UDC length;
    // Required by the schema, yet it may be null after reading input that lacks it; there is no
    // lazy creation here.
    @XmlElement(name = "ListOfElements", required = true)
    protected ListOfElements listOfElements;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tProductionID property.
     * 
     * @return possible object is {@link SSPIDTypeDC }
     * 
     */
    public SSPIDTypeDC getTProductionID() {
        return tProductionID;
    }

    /**
     * Sets the value of the tProductionID property.
     * 
     * @param value allowed object is {@link SSPIDTypeDC }
     * 
     */
    public void setTProductionID(SSPIDTypeDC value) {
        this.tProductionID = value;
    }

    /**
     * Worst case propagation time for production.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getDefaultValidTime() {
        return defaultValidTime;
    }

    /**
     * Sets the value of the defaultValidTime property.
     * 
     * @param value allowed object is {@link INT32UDC }
     * 
     */
    public void setDefaultValidTime(INT32UDC value) {
        this.defaultValidTime = value;
    }

    /**
     * Gets the value of the length property.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getLength() {
        return length;
    }

    /**
     * Sets the value of the length property.
     * 
     * @param value allowed object is {@link INT32UDC }
     * 
     */
    public void setLength(INT32UDC value) {
        this.length = value;
    }

    /**
     * Gets the value of the listOfElements property.
     * 
     * @return possible object is {@link SSPProductionDC.ListOfElements }
     * 
     */
    public ListOfElements getListOfElements() {
        return listOfElements;
    }

    /**
     * Sets the value of the listOfElements property.
     * 
     * @param value allowed object is {@link SSPProductionDC.ListOfElements }
     * 
     */
    public void setListOfElements(ListOfElements value) {
        this.listOfElements = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

    /**
     * List of production elements
     * 
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "element" })
    public static class ListOfElements {

        // Required in the schema, but null until first accessed or until elements are
        // unmarshalled.
        @XmlElement(name = "Element", required = true)
        protected List<ListOfElements.Element> element;
        // XmlID makes this the target that XmlIDREF attributes resolve to; CollapsedStringAdapter
        // trims surrounding whitespace and collapses runs of spaces, so " a  b " becomes "a b".
        // IDs must be unique within the document.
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
         * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will
         * be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the element property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         * getElement().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list {@link SSPProductionDC.ListOfElements.Element }
         * 
         * 
         */
        public List<ListOfElements.Element> getElement() {
            // Lazily creating the list lets callers add entries without a null check; an empty
            // list writes no Element entries.
            if (element == null) {
                element = new ArrayList<Element>();
            }
            return this.element;
        }

        /**
         * Gets the value of the id property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getId() {
            return id;
        }

        /**
         * Sets the value of the id property.
         * 
         * @param value allowed object is {@link String }
         * 
         */
        public void setId(String value) {
            this.id = value;
        }

        /**
         * Gets the value of the fsst property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getFsst() {
            return fsst;
        }

        /**
         * Sets the value of the fsst property.
         * 
         * @param value allowed object is {@link String }
         * 
         */
        public void setFsst(String value) {
            this.fsst = value;
        }

        /**
         * Description of an production element.
         * 
         * <p>
         * Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "validBit" })
        public static class Element extends SSPElementDC {

            // Optional and written after the inherited SSPElementDC elements; null leaves it out.
            @XmlElement(name = "ValidBit")
            protected INT32UDC validBit;

            /**
             * Gets the value of the validBit property.
             * 
             * @return possible object is {@link INT32UDC }
             * 
             */
            public INT32UDC getValidBit() {
                return validBit;
            }

            /**
             * Sets the value of the validBit property.
             * 
             * @param value allowed object is {@link INT32UDC }
             * 
             */
            public void setValidBit(INT32UDC value) {
                this.validBit = value;
            }

        }

    }

}
