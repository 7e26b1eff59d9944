package com.dravera.ssp.xmlmodel.dsv.location;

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
 * <p>Java class for anonymous complex type.
 * 
 * <p>Root element <code>DSV_Location</code>, holding any number of
 * <code>Location</code> elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "location"
})
@XmlRootElement(name = "DSV_Location")
public class DSVLocation {

    // Field access (XmlAccessType.FIELD) makes JAXB fill this field directly when unmarshalling,
    // without calling getLocation(). The field stays null until either the reader meets a first
    // Location element or getLocation() is called. Code in this class should therefore go through
    // getLocation() rather than read the field.
    @XmlElement(name = "Location")
    protected List<DSVLocation.Location> location;

    /**
     * Gets the value of the location property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the location property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getLocation().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link DSVLocation.Location }
     * 
     * 
     * @return
     *     The value of the location property.
     */
    public List<DSVLocation.Location> getLocation() {
        // The list is created lazily, so a document with no Location elements and a freshly built
        // object behave the same. Both return an empty, modifiable list instead of null. A caller
        // may add to the result without a null check.
        if (location == null) {
            location = new ArrayList<DSVLocation.Location>();
        }
        // This returns the same list instance on every call, so anything added to it is marshalled
        // with this object. An empty list marshals to a DSV_Location element with no children.
        return this.location;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>Its child elements may appear in any order; the <code>id</code>
     * attribute of schema type ID is required.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class Location {

        // The propOrder of Location is empty, so JAXB imposes no order on these four child
        // elements. Each one is a single optional element. A getter returns null when its element
        // was absent, and setting null drops the element on output.
        @XmlElement(name = "EquipmentId")
        protected DSVLocation.Location.EquipmentId equipmentId;
        @XmlElement(name = "DeviceName")
        protected DSVLocation.Location.DeviceName deviceName;
        @XmlElement(name = "Address")
        protected DSVLocation.Location.Address address;
        @XmlElement(name = "LocationDescription")
        protected DSVLocation.Location.LocationDescription locationDescription;
        // This value is registered as an XML ID for the whole unmarshal run. It must be unique
        // among all ID values in one document, and it must be a valid NCName. The
        // CollapsedStringAdapter trims leading and trailing whitespace and collapses inner runs to
        // one space. For example, "  loc  1 " becomes "loc 1". A value with an inner space is
        // still not a legal ID, so validation would reject it.
        @XmlAttribute(name = "id", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        @XmlSchemaType(name = "ID")
        protected String id;

        /**
         * Gets the value of the equipmentId property.
         * 
         * @return
         *     possible object is
         *     {@link DSVLocation.Location.EquipmentId }
         *     
         */
        public DSVLocation.Location.EquipmentId getEquipmentId() {
            // Returns null when the document had no EquipmentId element.
            return equipmentId;
        }

        /**
         * Sets the value of the equipmentId property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSVLocation.Location.EquipmentId }
         *     
         */
        public void setEquipmentId(DSVLocation.Location.EquipmentId value) {
            this.equipmentId = value;
        }

        /**
         * Gets the value of the deviceName property.
         * 
         * @return
         *     possible object is
         *     {@link DSVLocation.Location.DeviceName }
         *     
         */
        public DSVLocation.Location.DeviceName getDeviceName() {
            return deviceName;
        }

        /**
         * Sets the value of the deviceName property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSVLocation.Location.DeviceName }
         *     
         */
        public void setDeviceName(DSVLocation.Location.DeviceName value) {
            this.deviceName = value;
        }

        /**
         * Gets the value of the address property.
         * 
         * @return
         *     possible object is
         *     {@link DSVLocation.Location.Address }
         *     
         */
        public DSVLocation.Location.Address getAddress() {
            return address;
        }

        /**
         * Sets the value of the address property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSVLocation.Location.Address }
         *     
         */
        public void setAddress(DSVLocation.Location.Address value) {
            this.address = value;
        }

        /**
         * Gets the value of the locationDescription property.
         * 
         * @return
         *     possible object is
         *     {@link DSVLocation.Location.LocationDescription }
         *     
         */
        public DSVLocation.Location.LocationDescription getLocationDescription() {
            return locationDescription;
        }

        /**
         * Sets the value of the locationDescription property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSVLocation.Location.LocationDescription }
         *     
         */
        public void setLocationDescription(DSVLocation.Location.LocationDescription value) {
            this.locationDescription = value;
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
            // Holds the collapsed form produced by the adapter, not the raw attribute text. It can
            // be null if the document was not validated against the required attribute.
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
            // The value is stored as given. The adapter only collapses it when the object is
            // marshalled, and nothing here checks that it is unique or non-null.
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
        public static class Address {

            /**
             * This is a plain string attribute, not an XmlIDREF, so JAXB does not resolve it to
             * the object it names. Whitespace is kept as written. Any lookup of the target has to
             * match the string exactly.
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
                // The value is stored as given. required = true is enforced only by schema
                // validation, not by this setter, so null marshals with the attribute omitted.
                this.idref = value;
            }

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
        public static class DeviceName {

            /**
             * This is a plain string reference, like the idref in Address. JAXB does not resolve
             * it, and whitespace is kept as written.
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
                this.idref = value;
            }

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
        public static class EquipmentId {

            /**
             * This is a plain string reference, like the idref in Address. JAXB does not resolve
             * it, and whitespace is kept as written.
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
                this.idref = value;
            }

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
        public static class LocationDescription {

            /**
             * This is a plain string reference, like the idref in Address. JAXB does not resolve
             * it, and whitespace is kept as written.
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
                this.idref = value;
            }

        }

    }

}
