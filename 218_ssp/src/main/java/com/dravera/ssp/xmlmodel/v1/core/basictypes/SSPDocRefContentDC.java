package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java-Klasse für SSPDocRefContent_DC complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SSPDocRefContent_DC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SSPIDName" type="String_DC"/>
 *         &lt;element name="SSPCHID" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="SSPContentType">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;simpleContent>
 *                             &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *                               &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}string" fixed="DC" />
 *                             &lt;/extension>
 *                           &lt;/simpleContent>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                   &lt;element name="AnyContent">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;any processContents='lax' maxOccurs="unbounded" minOccurs="0"/>
 *                           &lt;/sequence>
 *                           &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}string" fixed="DC" />
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *                 &lt;attribute name="chid" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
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
@XmlType(name = "SSPDocRefContent_DC", propOrder = {
    "sspidName",
    "sspchid"
})
public class SSPDocRefContentDC {

    // SSPIDName must precede every SSPCHID entry, as propOrder fixes that sequence.
    @XmlElement(name = "SSPIDName", required = true)
    protected StringDC sspidName;
    // One or more SSPCHID entries are expected. Each one carries its own chid and fsst.
    @XmlElement(name = "SSPCHID", required = true)
    protected List<SSPDocRefContentDC.SSPCHID> sspchid;
    // This is the top-level fsst. Nested SSPCHID, SSPContentType and AnyContent each carry their
    // own.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der sspidName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSSPIDName() {
        return sspidName;
    }

    /**
     * Legt den Wert der sspidName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSSPIDName(StringDC value) {
        this.sspidName = value;
    }

    /**
     * Gets the value of the sspchid property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sspchid property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSSPCHID().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPDocRefContentDC.SSPCHID }
     * 
     * 
     */
    public List<SSPDocRefContentDC.SSPCHID> getSSPCHID() {
        // Created lazily, so reading an instance with no SSPCHID entries returns an empty,
        // modifiable list.
        if (sspchid == null) {
            sspchid = new ArrayList<SSPDocRefContentDC.SSPCHID>();
        }
        return this.sspchid;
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
     *         &lt;element name="SSPContentType">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;simpleContent>
     *                   &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *                     &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}string" fixed="DC" />
     *                   &lt;/extension>
     *                 &lt;/simpleContent>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *         &lt;element name="AnyContent">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;any processContents='lax' maxOccurs="unbounded" minOccurs="0"/>
     *                 &lt;/sequence>
     *                 &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}string" fixed="DC" />
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *       &lt;/sequence>
     *       &lt;attribute name="chid" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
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
        "sspContentType",
        "anyContent"
    })
    public static class SSPCHID {

        // Both child elements are required. SSPContentType must be written before AnyContent.
        @XmlElement(name = "SSPContentType", required = true)
        protected SSPDocRefContentDC.SSPCHID.SSPContentType sspContentType;
        @XmlElement(name = "AnyContent", required = true)
        protected SSPDocRefContentDC.SSPCHID.AnyContent anyContent;
        // chid is a primitive long, so it can never be absent. An unset instance writes chid="0"
        // rather than omitting the attribute.
        @XmlAttribute(name = "chid", required = true)
        protected long chid;
        // Required here, while the nested SSPContentType and AnyContent declare their fsst
        // optional.
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Ruft den Wert der sspContentType-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
         *     
         */
        public SSPDocRefContentDC.SSPCHID.SSPContentType getSSPContentType() {
            return sspContentType;
        }

        /**
         * Legt den Wert der sspContentType-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
         *     
         */
        public void setSSPContentType(SSPDocRefContentDC.SSPCHID.SSPContentType value) {
            this.sspContentType = value;
        }

        /**
         * Ruft den Wert der anyContent-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link SSPDocRefContentDC.SSPCHID.AnyContent }
         *     
         */
        public SSPDocRefContentDC.SSPCHID.AnyContent getAnyContent() {
            return anyContent;
        }

        /**
         * Legt den Wert der anyContent-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPDocRefContentDC.SSPCHID.AnyContent }
         *     
         */
        public void setAnyContent(SSPDocRefContentDC.SSPCHID.AnyContent value) {
            this.anyContent = value;
        }

        /**
         * Ruft den Wert der chid-Eigenschaft ab.
         * 
         */
        public long getChid() {
            return chid;
        }

        /**
         * Legt den Wert der chid-Eigenschaft fest.
         * 
         */
        public void setChid(long value) {
            this.chid = value;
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
         *         &lt;any processContents='lax' maxOccurs="unbounded" minOccurs="0"/>
         *       &lt;/sequence>
         *       &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}string" fixed="DC" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "any"
        })
        public static class AnyContent {

            // The schema allows any number of wildcard elements, so this field holds a list of
            // them. With lax=true, known elements unmarshal to bound objects and unknown ones
            // remain DOM elements.
            @XmlAnyElement(lax = true)
            protected List<Object> any;
            // Optional here, so null simply omits the attribute.
            @XmlAttribute(name = "fsst")
            protected String fsst;

            /**
             * Ruft den Wert der any-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link List }
             *     
             */
            public List<Object> getAny() {
                // Each entry may be a JAXB-bound object or a DOM Element, depending on whether the
                // element's type was known to the context. Callers must check which one they have.
                if (any == null) {
                    any = new ArrayList<Object>();
                }
                return any;
            }

            /**
             * Legt den Wert der any-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link List }
             *     
             */
            public void setAny(List<Object> value) {
                this.any = value;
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
         *       &lt;simpleContent>
         *         &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
         *           &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}string" fixed="DC" />
         *         &lt;/extension>
         *       &lt;/simpleContent>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "value"
        })
        public static class SSPContentType {

            // The text content binds to ContentType, so content text that does not map to a
            // ContentType value cannot be held here.
            @XmlValue
            protected ContentType value;
            // Optional fsst: null omits the attribute.
            @XmlAttribute(name = "fsst")
            protected String fsst;

            /**
             * Ruft den Wert der value-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link ContentType }
             *     
             */
            public ContentType getValue() {
                return value;
            }

            /**
             * Legt den Wert der value-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link ContentType }
             *     
             */
            public void setValue(ContentType value) {
                this.value = value;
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

        }

    }

}
