/*
 * Binds the SSPProduction_DC XML type to Java with JAXB field access. SSPProductionDC holds an ID
 * element, two optional INT32UDC values and a required ListOfElements. The nested ListOfElements
 * holds the repeated Element children, and each Element adds a ValidBit to what SSPElementDC
 * carries. Marshalling and unmarshalling read and write the fields directly, so the getters and
 * setters serve only Java callers. The outer type and ListOfElements each carry their own fsst
 * attribute.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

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
 * propOrder names Java fields, not XML element names, and fixes the order of child elements on
 * output; renaming a field without updating this list makes JAXBContext creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPProduction_DC", propOrder = {
    "tProductionID",
    "defaultValidTime",
    "length",
    "listOfElements"
})
public class SSPProductionDC {

    @XmlElement(name = "tProduction_ID", required = true)
    protected SSPIDTypeDC tProductionID;
    // Has no required flag, so the element may be absent, and the field then stays null after
    // unmarshalling.
    @XmlElement(name = "DefaultValidTime")
    protected INT32UDC defaultValidTime;
    @XmlElement(name = "Length")
    protected INT32UDC length;
    @XmlElement(name = "ListOfElements", required = true)
    protected ListOfElements listOfElements;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public SSPIDTypeDC getTProductionID() {
        return tProductionID;
    }

    public void setTProductionID(SSPIDTypeDC value) {
        this.tProductionID = value;
    }

    public INT32UDC getDefaultValidTime() {
        return defaultValidTime;
    }

    public void setDefaultValidTime(INT32UDC value) {
        this.defaultValidTime = value;
    }

    public INT32UDC getLength() {
        return length;
    }

    public void setLength(INT32UDC value) {
        this.length = value;
    }

    public ListOfElements getListOfElements() {
        return listOfElements;
    }

    public void setListOfElements(ListOfElements value) {
        this.listOfElements = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "element"
    })
    public static class ListOfElements {

        // Holds the Element children in document order. It stays null until the getter or
        // unmarshalling fills it, and with no setter, callers add entries through getElement().
        @XmlElement(name = "Element", required = true)
        protected List<Element> element;
        // Marked as an XML ID, so the value must be unique within the document and can be the
        // target of IDREF links; on read, the adapter trims the value and collapses runs of
        // whitespace.
        @XmlAttribute(name = "id")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        @XmlSchemaType(name = "ID")
        protected String id;
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        public List<Element> getElement() {
            if (element == null) {
                element = new ArrayList<Element>();
            }
            return this.element;
        }

        public String getId() {
            return id;
        }

        public void setId(String value) {
            this.id = value;
        }

        public String getFsst() {
            return fsst;
        }

        public void setFsst(String value) {
            this.fsst = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "validBit"
        })
        public static class Element
            extends SSPElementDC {

            @XmlElement(name = "ValidBit")
            protected INT32UDC validBit;

            public INT32UDC getValidBit() {
                return validBit;
            }

            public void setValidBit(INT32UDC value) {
                this.validBit = value;
            }
        }
    }
}
