/*
 * Binds the DRTHRN root element to a list of DID elements, each naming a diagnostic id by kind,
 * class and number and carrying a list of HRN text elements. Both lists are created on first
 * access by their getters and handed out live. Items are therefore added through getDID() and
 * getHRN() rather than through setters.
 */
package com.dravera.ssp.xmlmodel.drt.hrn;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The human readable names of the diagnostic ids (DID).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "did"
})
@XmlRootElement(name = "DRTHRN")
public class DRTHRN {

    @XmlElement(name = "DID")
    protected List<DRTHRN.DID> did;

    public List<DRTHRN.DID> getDID() {
        if (did == null) {
            did = new ArrayList<DRTHRN.DID>();
        }
        return this.did;
    }

    /**
     * A diagnostic id: its kind letter, class and number, with its readable names.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "didKind", "didClass", "didNumber", "hrn"
    })
    public static class DID {

        @XmlElement(name = "DIDKind", required = true)
        protected String didKind;
        @XmlElement(name = "DIDClass")
        protected short didClass;
        @XmlElement(name = "DIDNumber")
        protected short didNumber;
        // required = true on a list asks the schema for at least one HRN, yet an empty or null
        // list still marshals, simply writing no HRN elements.
        @XmlElement(name = "HRN", required = true)
        protected List<DRTHRN.DID.HRN> hrn;

        public String getDIDKind() {
            return didKind;
        }

        public void setDIDKind(String value) {
            this.didKind = value;
        }

        public short getDIDClass() {
            return didClass;
        }

        public void setDIDClass(short value) {
            this.didClass = value;
        }

        public short getDIDNumber() {
            return didNumber;
        }

        public void setDIDNumber(short value) {
            this.didNumber = value;
        }

        public List<DRTHRN.DID.HRN> getHRN() {
            // Same lazy creation as getDID: a DID read without HRN children keeps a null field
            // until this runs, then gets an empty list.
            if (hrn == null) {
                hrn = new ArrayList<DRTHRN.DID.HRN>();
            }
            return this.hrn;
        }

        /**
         * One readable name; the name is the element content.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "value"
        })
        public static class HRN {

            // @XmlValue maps the element's text content, so an HRN element whose text is Pump
            // yields the value "Pump"; HRN has no attributes.
            @XmlValue
            protected String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

        }

    }

}
