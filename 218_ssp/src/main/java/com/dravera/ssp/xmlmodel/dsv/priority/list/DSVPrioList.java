package com.dravera.ssp.xmlmodel.dsv.priority.list;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Fields are bound directly, so JAXB reads and writes these members without calling the getters or
 * setters, and the lazy list creation in getPrio is skipped during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "prio"
})
@XmlRootElement(name = "DSV_PrioList")
public class DSVPrioList {

    // The list stays null until getPrio is first called or an element is unmarshalled; required =
    // true is a schema hint and is not enforced when marshalling an empty list.
    @XmlElement(name = "Prio", required = true)
    protected List<DSVPrioList.Prio> prio;

    /**
     * Gets the value of the prio property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the prio property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPrio().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DSVPrioList.Prio }
     * 
     * 
     */
    public List<DSVPrioList.Prio> getPrio() {
        // Creating the list lazily means callers never see null, but reading the field directly
        // may still give null for a fresh object.
        if (prio == null) {
            prio = new ArrayList<DSVPrioList.Prio>();
        }
        // The live list is returned, so adds and removes change this object with no copy taken;
        // there is no setter, and replacing the contents goes through this reference.
        return this.prio;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class Prio {

        // TextRef holds only an idref string and not an IDREF binding, so JAXB does not resolve or
        // check it against any Prio id.
        @XmlElement(name = "TextRef", required = true)
        protected DSVPrioList.Prio.TextRef textRef;
        // Stored in a long because an unsignedInt reaches 4294967295, which does not fit in a Java
        // int; nothing here rejects negative values or values above that limit before marshalling.
        @XmlElement(name = "Code")
        @XmlSchemaType(name = "unsignedInt")
        protected long code;
        // Whitespace is collapsed on unmarshal, so " a  b " is read as "a b"; as an XmlID, the
        // value must be unique among ID attributes in the document for references to resolve.
        @XmlAttribute(name = "id", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        @XmlSchemaType(name = "ID")
        protected String id;

        /**
         * Gets the value of the textRef property.
         * 
         * @return
         *     possible object is
         *     {@link DSVPrioList.Prio.TextRef }
         *     
         */
        public DSVPrioList.Prio.TextRef getTextRef() {
            // Returns null when the TextRef element was absent or was never set.
            return textRef;
        }

        /**
         * Sets the value of the textRef property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSVPrioList.Prio.TextRef }
         *     
         */
        public void setTextRef(DSVPrioList.Prio.TextRef value) {
            this.textRef = value;
        }

        /**
         * Gets the value of the code property.
         * 
         */
        public long getCode() {
            // A primitive cannot show absence, so a missing Code element reads as 0, the same as
            // an explicit 0.
            return code;
        }

        /**
         * Sets the value of the code property.
         * 
         */
        public void setCode(long value) {
            // Values outside 0 to 4294967295 are accepted here and only show up as schema
            // violations during validation.
            this.code = value;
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
            // Returns null when the id was never set; a null id is left out of the output and
            // breaks the required attribute.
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
            // The value is stored exactly as passed; the collapsing adapter runs only during XML
            // conversion, so stray spaces stay in memory until marshalled.
            this.id = value;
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
         *       &lt;attribute name="idref" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class TextRef {

            /**
             * The reference is kept as a plain string and is not checked against any id.
             */
            @XmlAttribute(name = "idref", required = true)
            protected String idref;

            /**
             * Gets the value of the idref property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getIdref() {
                // Returns null if the idref attribute was missing from the input.
                return idref;
            }

            /**
             * Sets the value of the idref property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setIdref(String value) {
                // The string is not checked for existence or format.
                this.idref = value;
            }

        }

    }

}
