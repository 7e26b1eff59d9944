/*
 * Binds the RIO_MBUS_DIAGNOSTICS_CONTENT root element as a three-level tree of nested static
 * classes that JAXB fills and writes through their fields. The root holds a list of
 * TErrorCodeMappingClass entries. Each entry pairs one u8ErrorClass with its own list of
 * TErrorCodeMappingNumber entries, and each of those pairs one u16ErrorNumber with exactly one
 * TSSPDiagItemBaseParameters holding tDiagItemID and u32IdentPar. Every level carries its own
 * required fsst attribute. For example, two classes with three numbers each give six number nodes
 * and six parameter nodes, for 15 fsst values counting the root. Only the root class has
 * @XmlRootElement, so the nested types are marshalled only inside their parent.
 */
package com.dravera.ssp.xmlmodel.rio.diag;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tErrorCodeMappingClass" type="{}TErrorCodeMappingClass" minOccurs="0" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tErrorCodeMappingClass"
})
@XmlRootElement(name = "RIO_MBUS_DIAGNOSTICS_CONTENT")
public class RIOMBUSDIAGNOSTICSCONTENT {

    // Bound by default under its field name, one tErrorCodeMappingClass element per item, in list
    // order. It is null until the getter creates it or unmarshalling adds the first element.
    protected List<RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass> tErrorCodeMappingClass;
    // Applies only to the root element. Nested entries carry their own separate fsst values and
    // inherit nothing from this one.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tErrorCodeMappingClass property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tErrorCodeMappingClass property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTErrorCodeMappingClass().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass }
     * 
     * 
     */
    public List<RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass> getTErrorCodeMappingClass() {
        // Creating the list on demand means this getter returns a list even for a freshly
        // constructed root, or for one unmarshalled from input with no tErrorCodeMappingClass
        // elements.
        if (tErrorCodeMappingClass == null) {
            tErrorCodeMappingClass = new ArrayList<RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass>();
        }
        return this.tErrorCodeMappingClass;
    }

    /**
     * Gets the value of the fsst property.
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
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        // Plain assignment. A null value causes the attribute to be left out when marshalling.
        this.fsst = value;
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
     *       &lt;sequence>
     *         &lt;element name="u8ErrorClass" type="{}INT8U_DC"/>
     *         &lt;element name="tErrorCodeMappingNumber" type="{}TErrorCodeMappingNumber" minOccurs="0" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "u8ErrorClass",
        "tErrorCodeMappingNumber"
    })
    public static class TErrorCodeMappingClass {

        // First in propOrder, so on marshalling u8ErrorClass is written before the
        // tErrorCodeMappingNumber elements of the same entry.
        @XmlElement(required = true)
        protected INT8UDC u8ErrorClass;
        // This list belongs to one entry and is a separate object from the root's list and from
        // every other entry's list.
        protected List<RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass.TErrorCodeMappingNumber> tErrorCodeMappingNumber;
        // The fsst of this entry, kept apart from both the root's and those of its nested number
        // entries.
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Gets the value of the u8ErrorClass property.
         * 
         * @return
         *     possible object is
         *     {@link INT8UDC }
         *     
         */
        public INT8UDC getU8ErrorClass() {
            return u8ErrorClass;
        }

        /**
         * Sets the value of the u8ErrorClass property.
         * 
         * @param value
         *     allowed object is
         *     {@link INT8UDC }
         *     
         */
        public void setU8ErrorClass(INT8UDC value) {
            // Stores the reference without copying. If one INT8UDC is shared between two entries,
            // a later change to it shows up in both when marshalled.
            this.u8ErrorClass = value;
        }

        /**
         * Gets the value of the tErrorCodeMappingNumber property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the tErrorCodeMappingNumber property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getTErrorCodeMappingNumber().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass.TErrorCodeMappingNumber }
         * 
         * 
         */
        public List<RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass.TErrorCodeMappingNumber> getTErrorCodeMappingNumber() {
            // Same lazy creation as the root getter, applied per entry: an entry unmarshalled with
            // only u8ErrorClass returns an empty list here.
            if (tErrorCodeMappingNumber == null) {
                tErrorCodeMappingNumber = new ArrayList<RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass.TErrorCodeMappingNumber>();
            }
            return this.tErrorCodeMappingNumber;
        }

        /**
         * Gets the value of the fsst property.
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
         * Sets the value of the fsst property.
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
         * <p>Java class for anonymous complex type.
         *
         * <p>The following schema fragment specifies the expected content contained within this class.
         *
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="u16ErrorNumber" type="{}INT16U_DC"/>
         *         &lt;element name="tSSPDiagItemBaseParameters" type="{}TSSPDiagItemBaseParameters"/>
         *       &lt;/sequence>
         *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "u16ErrorNumber",
            "tSSPDiagItemBaseParameters"
        })
        public static class TErrorCodeMappingNumber {

            // The order in propOrder places u16ErrorNumber before tSSPDiagItemBaseParameters
            // inside each tErrorCodeMappingNumber element.
            @XmlElement(required = true)
            protected INT16UDC u16ErrorNumber;
            // A single parameter block per number rather than a list, so calling the setter again
            // replaces the earlier block.
            @XmlElement(required = true)
            protected RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass.TErrorCodeMappingNumber.TSSPDiagItemBaseParameters tSSPDiagItemBaseParameters;
            // A third fsst layer, separate from the fsst of the enclosing entry and from that of
            // the block below.
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            /**
             * Gets the value of the u16ErrorNumber property.
             * 
             * @return
             *     possible object is
             *     {@link INT16UDC }
             *     
             */
            public INT16UDC getU16ErrorNumber() {
                return u16ErrorNumber;
            }

            /**
             * Sets the value of the u16ErrorNumber property.
             * 
             * @param value
             *     allowed object is
             *     {@link INT16UDC }
             *     
             */
            public void setU16ErrorNumber(INT16UDC value) {
                this.u16ErrorNumber = value;
            }

            /**
             * Gets the value of the tSSPDiagItemBaseParameters property.
             * 
             * @return
             *     possible object is
             *     {@link RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass.TErrorCodeMappingNumber.TSSPDiagItemBaseParameters }
             *     
             */
            public RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass.TErrorCodeMappingNumber.TSSPDiagItemBaseParameters getTSSPDiagItemBaseParameters() {
                // Returns the nested object itself. Editing its tDiagItemID or u32IdentPar through
                // this reference changes what the enclosing tree marshals.
                return tSSPDiagItemBaseParameters;
            }

            /**
             * Sets the value of the tSSPDiagItemBaseParameters property.
             * 
             * @param value
             *     allowed object is
             *     {@link RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass.TErrorCodeMappingNumber.TSSPDiagItemBaseParameters }
             *     
             */
            public void setTSSPDiagItemBaseParameters(RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass.TErrorCodeMappingNumber.TSSPDiagItemBaseParameters value) {
                // Accepts null, which leaves the required block out of the marshalled number entry
                // without any error.
                this.tSSPDiagItemBaseParameters = value;
            }

            /**
             * Gets the value of the fsst property.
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
             * Sets the value of the fsst property.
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
             * <p>Java class for anonymous complex type.
             *
             * <p>The following schema fragment specifies the expected content contained within this class.
             *
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element name="tDiagItemID" type="{}SSPIDType_DC"/>
             *         &lt;element name="u32IdentPar" type="{}INT32U_DC"/>
             *       &lt;/sequence>
             *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             *
             *
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "tDiagItemID",
                "u32IdentPar"
            })
            public static class TSSPDiagItemBaseParameters {

                // Declared first in propOrder, so tDiagItemID is always written before
                // u32IdentPar.
                @XmlElement(required = true)
                protected SSPIDTypeDC tDiagItemID;
                // Marked required like tDiagItemID. Both start as null and are set only by
                // unmarshalling or by the setters below.
                @XmlElement(required = true)
                protected INT32UDC u32IdentPar;
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                /**
                 * Gets the value of the tDiagItemID property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link SSPIDTypeDC }
                 *     
                 */
                public SSPIDTypeDC getTDiagItemID() {
                    // Returns the stored SSPIDTypeDC reference as is, with no copy and no default.
                    return tDiagItemID;
                }

                /**
                 * Sets the value of the tDiagItemID property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link SSPIDTypeDC }
                 *     
                 */
                public void setTDiagItemID(SSPIDTypeDC value) {
                    this.tDiagItemID = value;
                }

                /**
                 * Gets the value of the u32IdentPar property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link INT32UDC }
                 *     
                 */
                public INT32UDC getU32IdentPar() {
                    return u32IdentPar;
                }

                /**
                 * Sets the value of the u32IdentPar property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link INT32UDC }
                 *     
                 */
                public void setU32IdentPar(INT32UDC value) {
                    // Replaces the reference. The previous INT32UDC object is no longer part of
                    // this tree unless it is held elsewhere.
                    this.u32IdentPar = value;
                }

                /**
                 * Gets the value of the fsst property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getFsst() {
                    // The innermost fsst. The schema requires it in addition to the one on the
                    // enclosing TErrorCodeMappingNumber.
                    return fsst;
                }

                /**
                 * Sets the value of the fsst property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setFsst(String value) {
                    // Plain assignment. A null value causes the attribute to be left out when the
                    // tree is marshalled.
                    this.fsst = value;
                }

            }

        }

    }

}
