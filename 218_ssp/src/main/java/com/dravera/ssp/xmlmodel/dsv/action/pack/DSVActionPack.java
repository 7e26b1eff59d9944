package com.dravera.ssp.xmlmodel.dsv.action.pack;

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
 * Java-Klasse für anonymous complex type.
 * 
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}ActionPack" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"actionPack"})
@XmlRootElement(name = "DSV_ActionPack")
public class DSVActionPack {

    // Each entry maps to one ActionPack child element of DSV_ActionPack, in document order. The
    // schema requires at least one entry, but the field stays null until something reads or fills
    // it, so an empty list is only caught by schema validation.
    @XmlElement(name = "ActionPack", required = true)
    protected List<ActionPack> actionPack;

    /**
     * Gets the value of the actionPack property.
     * 
     * @return possible object is {@link List }
     *         
     */
    public List<ActionPack> getActionPack() {
        // Lazy creation means callers never get null and add entries through the returned live
        // list. Because no setter exists, code that replaces the list must go through this getter
        // or the field itself.
        if (actionPack == null) {
            // An object built in code and never filled gives an empty list here. Marshalling that
            // list writes no ActionPack elements at all.
            actionPack = new ArrayList<DSVActionPack.ActionPack>();
        }
        // This returns the live list, not a copy, so changes made by the caller become part of the
        // object and are written out on marshal.
        return this.actionPack;
    }

    /**
     * Bezeichner einer logischen Gruppierung von "Actions" innerhalb eines
     * Action-Packs
     * 
     * <p>
     * Java-Klasse für anonymous complex type.
     * 
     * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
     * Klasse enthalten ist.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}Action" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"action"})
    public static class ActionPack {

        // Action is not marked required here, while the schema fragment lists the element without
        // minOccurs="0". An ActionPack with no Action elements therefore unmarshals without error
        // unless a schema is attached.
        @XmlElement(name = "Action")
        protected List<Action> action;
        // As an xs:ID, the value must be unique across the whole document and must be a valid XML
        // name. JAXB's IDREF resolution only finds this object when its id matches exactly.
        @XmlAttribute(name = "id", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        @XmlSchemaType(name = "ID")
        protected String id;

        /**
         * Gets the value of the action property.
         * 
         * @return possible object is {@link List }
         *         
         */
        public List<Action> getAction() {
            // Like the outer getter, this creates the list on first use so callers can append to
            // it directly. A pack read from XML with no Action elements still returns an empty
            // list rather than null.
            if (action == null) {
                action = new ArrayList<DSVActionPack.ActionPack.Action>();
            }
            return this.action;
        }

        /**
         * Gets the value of the id property.
         * 
         * @return possible object is {@link String }
         *         
         */
        public String getId() {
            // Before the value reaches this field, CollapsedStringAdapter trims it and collapses
            // runs of whitespace. For example, "  pack   1 " is stored as "pack 1", so comparisons
            // must use that collapsed form.
            return id;
        }

        /**
         * Sets the value of the id property.
         * 
         * @param value
         *            allowed object is {@link String }
         *         
         */
        public void setId(String value) {
            // The value is stored as given, and collapsing happens only when the XML is read.
            // Leading or trailing spaces set here are written out and then collapsed on the next
            // read, so the round-tripped id can differ.
            this.id = value;
        }

        /**
         * Auflistung aller Aktivitäten, die vom Anwender bedient werden
         * können.
         * 
         * <p>
         * Java-Klasse für anonymous complex type.
         * 
         * Das folgende Schemafragment gibt den erwarteten Content an, der in
         * dieser Klasse enthalten ist.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;all>
         *         &lt;element ref="{}ScopeRef" minOccurs="0"/>
         *         &lt;element ref="{}ResponsibilityRef" minOccurs="0"/>
         *         &lt;element ref="{}TextRef"/>
         *         &lt;element ref="{}Location" minOccurs="0"/>
         *       &lt;/all>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {})
        public static class Action {

            // The empty propOrder mirrors xs:all, so ScopeRef, ResponsibilityRef, TextRef and
            // Location may appear in any order in the input. Each of them may appear at most once.
            @XmlElement(name = "ScopeRef")
            protected ScopeRef scopeRef;
            @XmlElement(name = "ResponsibilityRef")
            protected ResponsibilityRef responsibilityRef;
            // TextRef is the only required child, and it is still null on a fresh object.
            // Marshalling without setting it produces output that fails schema validation.
            @XmlElement(name = "TextRef", required = true)
            protected TextRef textRef;
            // Location is optional and stays null when the element is absent.
            @XmlElement(name = "Location")
            protected Location location;

            /**
             * Gets the value of the scopeRef property.
             * 
             * @return possible object is {@link ScopeRef }
             *         
             */
            public ScopeRef getScopeRef() {
                return scopeRef;
            }

            /**
             * Sets the value of the scopeRef property.
             * 
             * @param value
             *            allowed object is {@link ScopeRef }
             *         
             */
            public void setScopeRef(ScopeRef value) {
                this.scopeRef = value;
            }

            /**
             * Gets the value of the responsibilityRef property.
             * 
             * @return possible object is {@link ResponsibilityRef }
             *         
             */
            public ResponsibilityRef getResponsibilityRef() {
                return responsibilityRef;
            }

            /**
             * Sets the value of the responsibilityRef property.
             * 
             * @param value
             *            allowed object is {@link ResponsibilityRef }
             *         
             */
            public void setResponsibilityRef(ResponsibilityRef value) {
                this.responsibilityRef = value;
            }

            /**
             * Gets the value of the textRef property.
             * 
             * @return possible object is {@link TextRef }
             *         
             */
            public TextRef getTextRef() {
                return textRef;
            }

            /**
             * Sets the value of the textRef property.
             * 
             * @param value
             *            allowed object is {@link TextRef }
             *         
             */
            public void setTextRef(TextRef value) {
                this.textRef = value;
            }

            /**
             * Gets the value of the location property.
             * 
             * @return possible object is {@link Location }
             *         
             */
            public Location getLocation() {
                return location;
            }

            /**
             * Sets the value of the location property.
             * 
             * @param value
             *            allowed object is {@link Location }
             *         
             */
            public void setLocation(Location value) {
                this.location = value;
            }

            /**
             * Positionssteuerung der Action oder Action Owner (optional)
             * 
             * <p>
             * Java-Klasse für anonymous complex type.
             * 
             * Das folgende Schemafragment gibt den erwarteten Content an, der in
             * dieser Klasse enthalten ist.
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;choice>
             *         &lt;element ref="{}LocationRef"/>
             *         &lt;element ref="{}LocationTemplate"/>
             *       &lt;/choice>
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"locationRef", "locationTemplate"})
            public static class Location {

                // LocationRef and LocationTemplate come from an xs:choice, so at most one of them
                // should be set. Nothing in this class stops both from being set, and if both are
                // set both are marshalled, LocationRef first, which breaks the choice.
                @XmlElement(name = "LocationRef")
                protected LocationRef locationRef;
                // The template is carried as plain element text, and no whitespace adapter is
                // applied to it.
                @XmlElement(name = "LocationTemplate")
                protected String locationTemplate;

                /**
                 * Gets the value of the locationRef property.
                 * 
                 * @return possible object is {@link LocationRef }
                 *         
                 */
                public LocationRef getLocationRef() {
                    return locationRef;
                }

                /**
                 * Sets the value of the locationRef property.
                 * 
                 * @param value
                 *            allowed object is {@link LocationRef }
                 *         
                 */
                public void setLocationRef(LocationRef value) {
                    this.locationRef = value;
                }

                /**
                 * Gets the value of the locationTemplate property.
                 * 
                 * @return possible object is {@link String }
                 *         
                 */
                public String getLocationTemplate() {
                    return locationTemplate;
                }

                /**
                 * Sets the value of the locationTemplate property.
                 * 
                 * @param value
                 *            allowed object is {@link String }
                 *         
                 */
                public void setLocationTemplate(String value) {
                    this.locationTemplate = value;
                }

                /**
                 * Auf die LocationReferenz referenzieren
                 * 
                 * <p>
                 * Java-Klasse für anonymous complex type.
                 * 
                 * Das folgende Schemafragment gibt den erwarteten Content an, der
                 * in dieser Klasse enthalten ist.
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
                public static class LocationRef {

                    @XmlAttribute(name = "idref", required = true)
                    protected String idref;

                    /**
                     * Gets the value of the idref property.
                     * 
                     * @return possible object is {@link String }
                     *         
                     */
                    public String getIdref() {
                        return idref;
                    }

                    /**
                     * Sets the value of the idref property.
                     * 
                     * @param value
                     *            allowed object is {@link String }
                     *         
                     */
                    public void setIdref(String value) {
                        this.idref = value;
                    }

                }

            }


            /**
             * <p>
             * Java-Klasse für anonymous complex type.
             * 
             * Das folgende Schemafragment gibt den erwarteten Content an, der in
             * dieser Klasse enthalten ist.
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
            public static class ResponsibilityRef {

                /**
                 * This is a plain string reference that JAXB leaves unresolved. The required flag
                 * does not make unmarshalling fail when the attribute is absent, in which case the
                 * field is simply null.
                 */
                @XmlAttribute(name = "idref", required = true)
                protected String idref;

                /**
                 * Gets the value of the idref property.
                 * 
                 * @return possible object is {@link String }
                 *         
                 */
                public String getIdref() {
                    return idref;
                }

                /**
                 * Sets the value of the idref property.
                 * 
                 * @param value
                 *            allowed object is {@link String }
                 *         
                 */
                public void setIdref(String value) {
                    this.idref = value;
                }

            }


            /**
             * <p>
             * Java-Klasse für anonymous complex type.
             * 
             * Das folgende Schemafragment gibt den erwarteten Content an, der in
             * dieser Klasse enthalten ist.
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
            public static class ScopeRef {

                /**
                 * This is a plain string reference with no JAXB resolution. It is null when the
                 * attribute is absent, because the required flag is only enforced through schema
                 * validation.
                 */
                @XmlAttribute(name = "idref", required = true)
                protected String idref;

                /**
                 * Gets the value of the idref property.
                 * 
                 * @return possible object is {@link String }
                 *         
                 */
                public String getIdref() {
                    return idref;
                }

                /**
                 * Sets the value of the idref property.
                 * 
                 * @param value
                 *            allowed object is {@link String }
                 *         
                 */
                public void setIdref(String value) {
                    this.idref = value;
                }

            }


            /**
             * <p>
             * Java-Klasse für anonymous complex type.
             * 
             * Das folgende Schemafragment gibt den erwarteten Content an, der in
             * dieser Klasse enthalten ist.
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
                 * This is a plain string reference to a text entry, and JAXB does not check that
                 * the target exists.
                 */
                @XmlAttribute(name = "idref", required = true)
                protected String idref;

                /**
                 * Gets the value of the idref property.
                 * 
                 * @return possible object is {@link String }
                 *         
                 */
                public String getIdref() {
                    return idref;
                }

                /**
                 * Sets the value of the idref property.
                 * 
                 * @param value
                 *            allowed object is {@link String }
                 *         
                 */
                public void setIdref(String value) {
                    this.idref = value;
                }

            }

        }

    }

}
