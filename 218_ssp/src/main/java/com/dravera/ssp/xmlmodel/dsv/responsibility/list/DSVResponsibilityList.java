package com.dravera.ssp.xmlmodel.dsv.responsibility.list;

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
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Responsibility" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "responsibility"
})
@XmlRootElement(name = "DSV_ResponsibilityList")
public class DSVResponsibilityList {

    // With FIELD access JAXB fills this list directly during unmarshalling; the schema requires at
    // least one Responsibility, but JAXB does not enforce that unless a schema is set on the
    // unmarshaller, so the list may be null or empty.
    @XmlElement(name = "Responsibility", required = true)
    protected List<DSVResponsibilityList.Responsibility> responsibility;

    /**
     * Gets the value of the responsibility property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the responsibility property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getResponsibility().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DSVResponsibilityList.Responsibility }
     * 
     * 
     */
    public List<DSVResponsibilityList.Responsibility> getResponsibility() {
        // Created lazily so callers never get null; an unmarshalled document with no
        // Responsibility elements leaves the field null until this first call.
        if (responsibility == null) {
            responsibility = new ArrayList<DSVResponsibilityList.Responsibility>();
        }
        // The live list is returned, so adding or removing through it changes what is marshalled;
        // there is no setter for this reason.
        return this.responsibility;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;all>
     *         &lt;element ref="{}TextRef"/>
     *         &lt;element ref="{}Code"/>
     *       &lt;/all>
     *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class Responsibility {

        // The schema groups TextRef and Code in an xs:all, so they may appear in either order; the
        // empty propOrder on this class keeps JAXB from imposing an order on output.
        @XmlElement(name = "TextRef", required = true)
        protected DSVResponsibilityList.Responsibility.TextRef textRef;
        // A long holds the full xs:unsignedInt range of 0 to 4294967295, which an int cannot. As a
        // primitive it reads 0 when the Code element is absent, so a missing Code cannot be told
        // apart from Code 0.
        @XmlElement(name = "Code")
        @XmlSchemaType(name = "unsignedInt")
        protected long code;
        // Registered as an XML ID, so each value must be unique in the document for IDREF
        // resolution. CollapsedStringAdapter trims the value and turns inner whitespace runs into
        // single spaces, so " a  b " is read as "a b".
        @XmlAttribute(name = "id", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        @XmlSchemaType(name = "ID")
        protected String id;

        /**
         * Gets the value of the textRef property.
         * 
         * @return possible object is {@link DSVResponsibilityList.Responsibility.TextRef }
         *         
         */
        public DSVResponsibilityList.Responsibility.TextRef getTextRef() {
            // Null when the TextRef element was absent, even though the schema marks it required.
            return textRef;
        }

        /**
         * Sets the value of the textRef property.
         * 
         * @param value
         *     allowed object is {@link DSVResponsibilityList.Responsibility.TextRef }
         *     
         */
        public void setTextRef(DSVResponsibilityList.Responsibility.TextRef value) {
            this.textRef = value;
        }

        /**
         * Gets the value of the code property.
         * 
         */
        public long getCode() {
            // Values above 4294967295 or below 0 can be set here but fall outside xs:unsignedInt,
            // so schema validation rejects them.
            return code;
        }

        /**
         * Sets the value of the code property.
         * 
         */
        public void setCode(long value) {
            this.code = value;
        }

        /**
         * Gets the value of the id property.
         * 
         */
        public String getId() {
            return id;
        }

        /**
         * Sets the value of the id property.
         * 
         */
        public void setId(String value) {
            // The value should be a valid NCName and unique among all ID attributes in the
            // document, or schema validation fails.
            this.id = value;
        }

        /**
         * <p>
         * Java class for anonymous complex type.
         * <p>
         * The following schema fragment specifies the expected content
         * contained within this class.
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
             * Typed as a plain xs:string rather than xs:IDREF, so JAXB does not resolve it to an
             * object or check that the target id exists. The value is kept without whitespace
             * collapsing.
             */
            @XmlAttribute(name = "idref", required = true)
            protected String idref;

            /**
             * Gets the value of the idref property.
             * 
             */
            public String getIdref() {
                return idref;
            }

            /**
             * Sets the value of the idref property.
             * 
             */
            public void setIdref(String value) {
                this.idref = value;
            }

        }

    }

}
