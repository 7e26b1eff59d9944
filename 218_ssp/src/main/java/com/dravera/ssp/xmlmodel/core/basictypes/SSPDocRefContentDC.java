package com.dravera.ssp.xmlmodel.core.basictypes;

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
 * Identification of SSP resource embedded in ssp document
 * 
 * <p>
 * Java class for SSPDocRefContent_DC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocRefContent_DC", propOrder = { "sspidName", "sspchid" })
public class SSPDocRefContentDC {

    // Element order on output follows propOrder: the SSPIDName element first, then every SSPCHID
    // entry.
    @XmlElement(name = "SSPIDName", required = true)
    protected StringDC sspidName;
    // A repeated element mapped to a list; unmarshalling leaves it null when no SSPCHID element
    // appears, so read it through getSSPCHID.
    @XmlElement(name = "SSPCHID", required = true)
    protected List<SSPCHID> sspchid;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the sspidName property.
     * 
     * @return possible object is {@link StringDC }
     * 
     */
    public StringDC getSSPIDName() {
        return sspidName;
    }

    /**
     * Sets the value of the sspidName property.
     * 
     * @param value allowed object is {@link StringDC }
     * 
     */
    public void setSSPIDName(StringDC value) {
        this.sspidName = value;
    }

    /**
     * Gets the value of the sspchid property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the sspchid property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSSPCHID().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link SSPDocRefContentDC.SSPCHID }
     * 
     * 
     */
    public List<SSPCHID> getSSPCHID() {
        // Lazily creating the list means callers never see null and can add entries straight away;
        // an empty list marshals to no SSPCHID elements at all.
        if (sspchid == null) {
            sspchid = new ArrayList<SSPCHID>();
        }
        return this.sspchid;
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
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "sspContentType", "anyContent" })
    public static class SSPCHID {

        // Both child elements are required by the schema, yet either may be null after
        // unmarshalling input that lacks them.
        @XmlElement(name = "SSPContentType", required = true)
        protected SSPCHID.SSPContentType sspContentType;
        @XmlElement(name = "AnyContent", required = true)
        protected SSPCHID.AnyContent anyContent;
        // A primitive long, so a missing chid attribute reads as 0 and cannot be told apart from
        // an explicit 0.
        @XmlAttribute(name = "chid", required = true)
        protected long chid;
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Gets the value of the sspContentType property.
         * 
         * @return possible object is {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
         * 
         */
        public SSPCHID.SSPContentType getSSPContentType() {
            return sspContentType;
        }

        /**
         * Sets the value of the sspContentType property.
         * 
         * @param value allowed object is {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
         * 
         */
        public void setSSPContentType(SSPCHID.SSPContentType value) {
            this.sspContentType = value;
        }

        /**
         * Gets the value of the anyContent property.
         * 
         * @return possible object is {@link SSPDocRefContentDC.SSPCHID.AnyContent }
         * 
         */
        public SSPCHID.AnyContent getAnyContent() {
            return anyContent;
        }

        /**
         * Sets the value of the anyContent property.
         * 
         * @param value allowed object is {@link SSPDocRefContentDC.SSPCHID.AnyContent }
         * 
         */
        public void setAnyContent(SSPCHID.AnyContent value) {
            this.anyContent = value;
        }

        /**
         * Gets the value of the chid property.
         * 
         */
        public long getChid() {
            return chid;
        }

        /**
         * Sets the value of the chid property.
         * 
         */
        public void setChid(long value) {
            this.chid = value;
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
         * <p>
         * Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "any" })
        public static class AnyContent {

            // With lax set, a child element whose root is known to the JAXBContext becomes a bound
            // object; any other child stays a DOM Element. Callers must handle both.
            @XmlAnyElement(lax = true)
            protected Object any;
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            /**
             * Gets the value of the any property.
             * 
             * @return possible object is {@link Object }
             * 
             */
            public Object getAny() {
                return any;
            }

            /**
             * Sets the value of the any property.
             * 
             * @param value allowed object is {@link Object }
             * 
             */
            public void setAny(Object value) {
                this.any = value;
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

        }

        /**
         * <p>
         * Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "value" })
        public static class SSPContentType {

            // XmlValue maps the enum to the element's text content; text that matches no constant
            // unmarshals to null.
            @XmlValue
            protected ContentType value;
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            /**
             * Content type of embedded file, i.e. SS3IDE_PROJECT_ZIP
             * 
             * @return possible object is {@link ContentType }
             * 
             */
            public ContentType getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             * 
             * @param value allowed object is {@link ContentType }
             * 
             */
            public void setValue(ContentType value) {
                this.value = value;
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

        }

    }

}
