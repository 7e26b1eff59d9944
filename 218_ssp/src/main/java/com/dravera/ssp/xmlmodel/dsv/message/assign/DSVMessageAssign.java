package com.dravera.ssp.xmlmodel.dsv.message.assign;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element DSV_Message_Assign in the empty namespace, holding zero or more Message entries.
 * Fields are bound directly because of FIELD access, so JAXB reads and writes them without going
 * through the getters and setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "message"
})
@XmlRootElement(name = "DSV_Message_Assign")
public class DSVMessageAssign {

    // Not required and unbounded in the mapping. After unmarshalling, the field stays null when no
    // Message element was present, which is why code should use getMessage rather than read the
    // field directly.
    @XmlElement(name = "Message")
    protected List<DSVMessageAssign.Message> message;

    /**
     * Gets the value of the message property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the message property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMessage().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DSVMessageAssign.Message }
     * 
     * 
     */
    public List<DSVMessageAssign.Message> getMessage() {
        // The list is created lazily, so callers never receive null. A document with no Message
        // elements gives an empty list here, not null.
        if (message == null) {
            // Once created, the list is kept in the field, so a later call returns the same
            // instance and any additions made through it are marshalled.
            message = new ArrayList<DSVMessageAssign.Message>();
        }
        // This is the live list owned by this object. Clearing it or replacing its contents
        // changes what gets marshalled.
        return this.message;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class Message {

        // The element is marked required, but JAXB does not enforce that unless schema validation
        // is switched on. Without it, a missing SSPIDMD5 unmarshals as null and marshals as
        // nothing.
        @XmlElement(name = "SSPIDMD5", required = true)
        protected SSPTSSPIDDC sspidmd5;
        // Required in the same way as SSPIDMD5. A null here drops the MetaData element from the
        // output without any error.
        @XmlElement(name = "MetaData", required = true)
        protected MetaData metaData;

        /**
         * Gets the value of the sspidmd5 property.
         * 
         * @return
         *     possible object is
         *     {@link SSPTSSPIDDC }
         *     
         */
        public SSPTSSPIDDC getSSPIDMD5() {
            // Returns null when the element was absent from the input.
            return sspidmd5;
        }

        /**
         * Sets the value of the sspidmd5 property.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPTSSPIDDC }
         *     
         */
        public void setSSPIDMD5(SSPTSSPIDDC value) {
            // Passing null removes the element from the marshalled output.
            this.sspidmd5 = value;
        }

        /**
         * Gets the value of the metaData property.
         * 
         * @return
         *     possible object is
         *     {@link DSVMessageAssign.Message.MetaData }
         *     
         */
        public MetaData getMetaData() {
            // Returns null when MetaData was absent. Callers need to check before reading any of
            // its references.
            return metaData;
        }

        /**
         * Sets the value of the metaData property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSVMessageAssign.Message.MetaData }
         *     
         */
        public void setMetaData(MetaData value) {
            // Stores the given instance as is, so later changes made through that reference show
            // up in this message.
            this.metaData = value;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {

        })
        public static class MetaData {

            // The only required child of MetaData. Like the other required markers, it is checked
            // only under schema validation.
            @XmlElement(name = "TextRef", required = true)
            protected TextRef textRef;
            // Optional. Null means the PrioRef element is left out.
            @XmlElement(name = "PrioRef")
            protected PrioRef prioRef;
            // Optional. Null means the ScopeRef element is left out.
            @XmlElement(name = "ScopeRef")
            protected ScopeRef scopeRef;
            // Optional wrapper that holds a LocationRef, a LocationTemplate, or both.
            @XmlElement(name = "Location")
            protected Location location;
            // Optional. Null means the ActionPackRef element is left out.
            @XmlElement(name = "ActionPackRef")
            protected ActionPackRef actionPackRef;

            /**
             * Gets the value of the textRef property.
             * 
             * @return
             *     possible object is
             *     {@link DSVMessageAssign.Message.MetaData.TextRef }
             *     
             */
            public TextRef getTextRef() {
                // May be null if the input broke the required rule without validation.
                return textRef;
            }

            /**
             * Sets the value of the textRef property.
             * 
             * @param value
             *     allowed object is
             *     {@link DSVMessageAssign.Message.MetaData.TextRef }
             *     
             */
            public void setTextRef(TextRef value) {
                // Setting null leaves the required TextRef element out of the marshalled output.
                this.textRef = value;
            }

            /**
             * Gets the value of the prioRef property.
             * 
             * @return
             *     possible object is
             *     {@link DSVMessageAssign.Message.MetaData.PrioRef }
             *     
             */
            public PrioRef getPrioRef() {
                // Returns null when no PrioRef was given.
                return prioRef;
            }

            /**
             * Sets the value of the prioRef property.
             * 
             * @param value
             *     allowed object is
             *     {@link DSVMessageAssign.Message.MetaData.PrioRef }
             *     
             */
            public void setPrioRef(PrioRef value) {
                // Passing null removes PrioRef from the output.
                this.prioRef = value;
            }

            /**
             * Gets the value of the scopeRef property.
             * 
             * @return
             *     possible object is
             *     {@link DSVMessageAssign.Message.MetaData.ScopeRef }
             *     
             */
            public ScopeRef getScopeRef() {
                // Returns null when no ScopeRef was given.
                return scopeRef;
            }

            /**
             * Sets the value of the scopeRef property.
             * 
             * @param value
             *     allowed object is
             *     {@link DSVMessageAssign.Message.MetaData.ScopeRef }
             *     
             */
            public void setScopeRef(ScopeRef value) {
                // Passing null removes ScopeRef from the output.
                this.scopeRef = value;
            }

            /**
             * Gets the value of the location property.
             * 
             * @return
             *     possible object is
             *     {@link DSVMessageAssign.Message.MetaData.Location }
             *     
             */
            public Location getLocation() {
                // Returns null when no Location was given.
                return location;
            }

            /**
             * Sets the value of the location property.
             * 
             * @param value
             *     allowed object is
             *     {@link DSVMessageAssign.Message.MetaData.Location }
             *     
             */
            public void setLocation(Location value) {
                // Passing null removes the whole Location element, including its reference and
                // template.
                this.location = value;
            }

            /**
             * Gets the value of the actionPackRef property.
             * 
             * @return
             *     possible object is
             *     {@link DSVMessageAssign.Message.MetaData.ActionPackRef }
             *     
             */
            public ActionPackRef getActionPackRef() {
                // Returns null when no ActionPackRef was given.
                return actionPackRef;
            }

            /**
             * Sets the value of the actionPackRef property.
             * 
             * @param value
             *     allowed object is
             *     {@link DSVMessageAssign.Message.MetaData.ActionPackRef }
             *     
             */
            public void setActionPackRef(ActionPackRef value) {
                // Passing null removes ActionPackRef from the output.
                this.actionPackRef = value;
            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class ActionPackRef {

                /**
                 * Bound as an attribute, not as element text. Required only under validation, so a
                 * null value makes the attribute be left out.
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
                    // Returns the raw attribute text exactly as read. Nothing here resolves it to
                    // a target.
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
                    // Any string is accepted here. No format or existence check is made on the
                    // value.
                    this.idref = value;
                }

            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "locationRef",
                "locationTemplate"
            })
            public static class Location {

                // The propOrder above fixes LocationRef before LocationTemplate on output. Both
                // are optional, so either one may be null.
                @XmlElement(name = "LocationRef")
                protected LocationRef locationRef;
                // The template is plain text content. It is not resolved or checked in this class.
                @XmlElement(name = "LocationTemplate")
                protected String locationTemplate;

                /**
                 * Gets the value of the locationRef property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link DSVMessageAssign.Message.MetaData.Location.LocationRef }
                 *     
                 */
                public LocationRef getLocationRef() {
                    // Returns null when there is no LocationRef.
                    return locationRef;
                }

                /**
                 * Sets the value of the locationRef property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link DSVMessageAssign.Message.MetaData.Location.LocationRef }
                 *     
                 */
                public void setLocationRef(LocationRef value) {
                    // Passing null leaves LocationRef out of the output.
                    this.locationRef = value;
                }

                /**
                 * Gets the value of the locationTemplate property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getLocationTemplate() {
                    // Returns null when no LocationTemplate element was present.
                    return locationTemplate;
                }

                /**
                 * Sets the value of the locationTemplate property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setLocationTemplate(String value) {
                    // Passing null leaves the LocationTemplate element out of the output.
                    this.locationTemplate = value;
                }


                /**
                 * <p>Java class for anonymous complex type.
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class LocationRef {

                    /**
                     * Required attribute, with the same validation caveat as the other idref
                     * fields.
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
                        // Returns the attribute text unchanged.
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
                        // Stored as is, with no check made on the value.
                        this.idref = value;
                    }

                }

            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class PrioRef {

                /**
                 * Required attribute, with the same validation caveat as the other idref fields.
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
                    // Returns the attribute text unchanged.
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
                    // Stored as is, with no check made on the value.
                    this.idref = value;
                }

            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class ScopeRef {

                /**
                 * Required attribute, with the same validation caveat as the other idref fields.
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
                    // Returns the attribute text unchanged.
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
                    // Stored as is, with no check made on the value.
                    this.idref = value;
                }

            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class TextRef {

                /**
                 * Required attribute, with the same validation caveat as the other idref fields.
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
                    // Returns the attribute text unchanged.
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
                    // Stored as is, with no check made on the value.
                    this.idref = value;
                }

            }

        }

    }

}
