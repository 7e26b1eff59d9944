/*
 * Models the DSV_EventLog_Assign XML document as JAXB-bound classes. The root holds a list of
 * LogEvent entries, and each LogEvent pairs an SSPIDMD5 value with a MetaData block. MetaData
 * points at texts, priorities, scopes and locations through small reference objects that carry
 * only an idref attribute. Every class uses field access, so JAXB reads and fills the protected
 * fields directly, and the plain getters and setters add no checks. The required markers describe
 * the schema only; the setters accept null.
 */
package com.dravera.ssp.xmlmodel.dsv.eventlog.assign;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "logEvent" })
@XmlRootElement(name = "DSV_EventLog_Assign")
public class DSVEventLogAssign {

    // Each LogEvent child of the root maps to one entry, in document order. The field stays null
    // until the getter or the unmarshaller creates the list.
    @XmlElement(name = "LogEvent")
    protected List<LogEvent> logEvent;

    // Returns the live list, creating an empty one on the first call. There is no setter, so
    // callers add or remove events through the returned reference, and later calls return the same
    // list object.
    public List<LogEvent> getLogEvent() {
        if (logEvent == null) {
            logEvent = new ArrayList<LogEvent>();
        }
        return this.logEvent;
    }

    // The empty propOrder binds the children as an unordered group, so SSPIDMD5 and MetaData may
    // appear in either order when read.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class LogEvent {

        // Required in the schema sense only; a LogEvent built in code keeps this null until
        // setSSPIDMD5 is called.
        @XmlElement(name = "SSPIDMD5", required = true)
        protected SSPTSSPIDDC sspidmd5;
        @XmlElement(name = "MetaData", required = true)
        protected LogEvent.MetaData metaData;

        public SSPTSSPIDDC getSSPIDMD5() {
            return sspidmd5;
        }

        public void setSSPIDMD5(SSPTSSPIDDC value) {
            this.sspidmd5 = value;
        }

        public LogEvent.MetaData getMetaData() {
            return metaData;
        }

        public void setMetaData(LogEvent.MetaData value) {
            this.metaData = value;
        }

        // As in LogEvent, the four children are unordered. Only TextRef is marked required, so
        // PrioRef, ScopeRef and Location stay null after unmarshalling when the input lacks them.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {

        })
        public static class MetaData {

            @XmlElement(name = "TextRef", required = true)
            protected LogEvent.MetaData.TextRef textRef;
            @XmlElement(name = "PrioRef")
            protected LogEvent.MetaData.PrioRef prioRef;
            @XmlElement(name = "ScopeRef")
            protected LogEvent.MetaData.ScopeRef scopeRef;
            @XmlElement(name = "Location")
            protected LogEvent.MetaData.Location location;

            public LogEvent.MetaData.TextRef getTextRef() {
                return textRef;
            }

            public void setTextRef(LogEvent.MetaData.TextRef value) {
                this.textRef = value;
            }

            public LogEvent.MetaData.PrioRef getPrioRef() {
                return prioRef;
            }

            public void setPrioRef(LogEvent.MetaData.PrioRef value) {
                this.prioRef = value;
            }

            public LogEvent.MetaData.ScopeRef getScopeRef() {
                return scopeRef;
            }

            public void setScopeRef(LogEvent.MetaData.ScopeRef value) {
                this.scopeRef = value;
            }

            public LogEvent.MetaData.Location getLocation() {
                return location;
            }

            public void setLocation(LogEvent.MetaData.Location value) {
                this.location = value;
            }

            // Unlike its parent, Location fixes its child order: LocationRef is written before
            // LocationTemplate. Both are optional, so a Location may carry either, both or
            // neither.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "locationRef",
                "locationTemplate"
            })
            public static class Location {

                @XmlElement(name = "LocationRef")
                protected LogEvent.MetaData.Location.LocationRef locationRef;
                // Kept as plain text; this class does no parsing or substitution of the template.
                @XmlElement(name = "LocationTemplate")
                protected String locationTemplate;

                public LogEvent.MetaData.Location.LocationRef getLocationRef() {
                    return locationRef;
                }

                public void setLocationRef(LogEvent.MetaData.Location.LocationRef value) {
                    this.locationRef = value;
                }

                public String getLocationTemplate() {
                    return locationTemplate;
                }

                public void setLocationTemplate(String value) {
                    this.locationTemplate = value;
                }

                // LocationRef, PrioRef, ScopeRef and TextRef share one shape: an empty element
                // whose only data is the idref attribute. They are separate classes so that each
                // maps to its own element name.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class LocationRef {

                    /**
                     * Bound to an attribute rather than a child element; a null value leaves the
                     * attribute out on output.
                     */
                    @XmlAttribute(name = "idref", required = true)
                    protected String idref;

                    public String getIdref() {
                        return idref;
                    }

                    public void setIdref(String value) {
                        this.idref = value;
                    }

                }

            }


            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class PrioRef {

                @XmlAttribute(name = "idref", required = true)
                protected String idref;

                public String getIdref() {
                    return idref;
                }

                public void setIdref(String value) {
                    this.idref = value;
                }

            }


            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class ScopeRef {

                @XmlAttribute(name = "idref", required = true)
                protected String idref;

                public String getIdref() {
                    return idref;
                }

                public void setIdref(String value) {
                    this.idref = value;
                }

            }


            // The one reference that MetaData marks required, and its idref attribute is required
            // as well.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class TextRef {

                @XmlAttribute(name = "idref", required = true)
                protected String idref;

                public String getIdref() {
                    return idref;
                }

                public void setIdref(String value) {
                    this.idref = value;
                }

            }

        }

    }

}
