/*
 * Binds the DRTDATA root element to a repeatable list of Entry elements, each pairing an SSPIDMD5
 * value with a nested DID and three short codes. JAXB fills the fields directly. The list is
 * created lazily, so getEntry always hands callers a usable list.
 */
package com.dravera.ssp.xmlmodel.drt.data;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Diagnostic data of a device: for each diagnostic message id its diagnostic id (DID), priority
 * and type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "entry"
})
@XmlRootElement(name = "DRTDATA")
public class DRTDATA {

    // There is no required flag, so zero Entry elements is valid; after unmarshalling such a
    // document the field stays null until getEntry is first called.
    @XmlElement(name = "Entry")
    protected List<DRTDATA.Entry> entry;

    public List<DRTDATA.Entry> getEntry() {
        // Creates the list on first access, so the returned list is never null; it is the live
        // field, and since there is no setter, items are added through it.
        if (entry == null) {
            entry = new ArrayList<DRTDATA.Entry>();
        }
        return this.entry;
    }

    // Within Entry, marshalling follows propOrder: SSPIDMD5, DID, PrioCode, TypeCode, IdentPar.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "sspidmd5", "did", "prioCode", "typeCode", "identPar"
    })
    public static class Entry {

        @XmlElement(name = "SSPIDMD5", required = true)
        protected SSPTSSPIDDC sspidmd5;
        @XmlElement(name = "DID", required = true)
        protected DRTDATA.Entry.DID did;
        // The three codes are primitive shorts, so a missing element leaves 0 and a reader cannot
        // tell an absent code from a code of 0; values must fit the range -32768 to 32767.
        @XmlElement(name = "PrioCode")
        protected short prioCode;
        @XmlElement(name = "TypeCode")
        protected short typeCode;
        @XmlElement(name = "IdentPar")
        protected short identPar;

        public SSPTSSPIDDC getSSPIDMD5() {
            return sspidmd5;
        }

        public void setSSPIDMD5(SSPTSSPIDDC value) {
            this.sspidmd5 = value;
        }

        public DRTDATA.Entry.DID getDID() {
            return did;
        }

        public void setDID(DRTDATA.Entry.DID value) {
            this.did = value;
        }

        public short getPrioCode() {
            return prioCode;
        }

        public void setPrioCode(short value) {
            this.prioCode = value;
        }

        public short getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(short value) {
            this.typeCode = value;
        }

        public short getIdentPar() {
            return identPar;
        }

        public void setIdentPar(short value) {
            this.identPar = value;
        }

        /**
         * A diagnostic id: its kind letter, class and number.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "didKind", "didClass", "didNumber"
        })
        public static class DID {

            // DIDKind is a required string, while DIDClass and DIDNumber are shorts defaulting to
            // 0. DRTHRN.DID uses the same layout under the same element names, but it is a
            // separate class.
            @XmlElement(name = "DIDKind", required = true)
            protected String didKind;
            @XmlElement(name = "DIDClass")
            protected short didClass;
            @XmlElement(name = "DIDNumber")
            protected short didNumber;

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

        }

    }

}
