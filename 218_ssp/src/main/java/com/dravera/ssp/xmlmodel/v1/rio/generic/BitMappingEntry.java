package com.dravera.ssp.xmlmodel.v1.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java-Klasse für BitMappingEntry complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="BitMappingEntry">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ExternalReference" type="{}SSPIDTypeDC"/>
 *         &lt;element name="CopyAction" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="ByteOffsetSource" type="{}INT32UDC"/>
 *                   &lt;element name="ByteOffsetTarget" type="{}INT32UDC"/>
 *                   &lt;element name="BitMaskSource" type="{}INT8UDC"/>
 *                   &lt;element name="BitMaskTarget" type="{}INT8UDC"/>
 *                   &lt;element name="BitShiftSource" type="{}INT8SDC"/>
 *                 &lt;/sequence>
 *                 &lt;attribute name="fsst" use="required" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BitMappingEntry", propOrder = { "externalReference", "copyAction" })
public class BitMappingEntry {

    // ExternalReference is written before all CopyAction elements, as propOrder demands.
    @XmlElement(name = "ExternalReference", required = true)
    protected SSPIDTypeDC externalReference;
    // The schema gives CopyAction no minOccurs, so at least one action is expected; the Java list
    // can still be empty and will then marshal to no CopyAction elements at all.
    @XmlElement(name = "CopyAction", required = true)
    protected List<BitMappingEntry.CopyAction> copyAction;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der externalReference-Eigenschaft ab.
     * 
     * @return possible object is {@link SSPIDTypeDC }
     * 
     */
    public SSPIDTypeDC getExternalReference() {
        return externalReference;
    }

    /**
     * Legt den Wert der externalReference-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link SSPIDTypeDC }
     * 
     */
    public void setExternalReference(SSPIDTypeDC value) {
        this.externalReference = value;
    }

    /**
     * Gets the value of the copyAction property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the copyAction property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCopyAction().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BitMappingEntry.CopyAction }
     * 
     * 
     */
    public List<BitMappingEntry.CopyAction> getCopyAction() {
        // Lazy creation means this getter never returns null, but calling it on an object read
        // without CopyAction elements makes an empty list that is then kept.
        if (copyAction == null) {
            copyAction = new ArrayList<BitMappingEntry.CopyAction>();
        }
        // The returned list is the stored list itself, so adding or removing entries changes what
        // gets marshalled.
        return this.copyAction;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Legt den Wert der fsst-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

    /**
     * <p>
     * Java-Klasse für anonymous complex type.
     * 
     * <p>
     * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
     * Klasse enthalten ist.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="ByteOffsetSource" type="{}INT32UDC"/>
     *         &lt;element name="ByteOffsetTarget" type="{}INT32UDC"/>
     *         &lt;element name="BitMaskSource" type="{}INT8UDC"/>
     *         &lt;element name="BitMaskTarget" type="{}INT8UDC"/>
     *         &lt;element name="BitShiftSource" type="{}INT8SDC"/>
     *       &lt;/sequence>
     *       &lt;attribute name="fsst" use="required" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "byteOffsetSource", "byteOffsetTarget", "bitMaskSource", "bitMaskTarget",
            "bitShiftSource" })
    public static class CopyAction {

        // The five elements must appear in exactly this order within each CopyAction; reordering
        // propOrder changes the accepted XML.
        @XmlElement(name = "ByteOffsetSource", required = true)
        protected INT32UDC byteOffsetSource;
        @XmlElement(name = "ByteOffsetTarget", required = true)
        protected INT32UDC byteOffsetTarget;
        @XmlElement(name = "BitMaskSource", required = true)
        protected INT8UDC bitMaskSource;
        // Both masks are INT8UDC wrappers, unsigned 8-bit by type name, while the shift below uses
        // the signed INT8SDC type.
        @XmlElement(name = "BitMaskTarget", required = true)
        protected INT8UDC bitMaskTarget;
        // Only the source side has a shift; there is no target shift element.
        @XmlElement(name = "BitShiftSource", required = true)
        protected INT8SDC bitShiftSource;
        // CopyAction has its own required fsst, separate from the enclosing entry's fsst.
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Ruft den Wert der byteOffsetSource-Eigenschaft ab.
         * 
         * @return possible object is {@link INT32UDC }
         * 
         */
        public INT32UDC getByteOffsetSource() {
            return byteOffsetSource;
        }

        /**
         * Legt den Wert der byteOffsetSource-Eigenschaft fest.
         * 
         * @param value
         *            allowed object is {@link INT32UDC }
         * 
         */
        public void setByteOffsetSource(INT32UDC value) {
            this.byteOffsetSource = value;
        }

        /**
         * Ruft den Wert der byteOffsetTarget-Eigenschaft ab.
         * 
         * @return possible object is {@link INT32UDC }
         * 
         */
        public INT32UDC getByteOffsetTarget() {
            return byteOffsetTarget;
        }

        /**
         * Legt den Wert der byteOffsetTarget-Eigenschaft fest.
         * 
         * @param value
         *            allowed object is {@link INT32UDC }
         * 
         */
        public void setByteOffsetTarget(INT32UDC value) {
            this.byteOffsetTarget = value;
        }

        /**
         * Ruft den Wert der bitMaskSource-Eigenschaft ab.
         * 
         * @return possible object is {@link INT8UDC }
         * 
         */
        public INT8UDC getBitMaskSource() {
            return bitMaskSource;
        }

        /**
         * Legt den Wert der bitMaskSource-Eigenschaft fest.
         * 
         * @param value
         *            allowed object is {@link INT8UDC }
         * 
         */
        public void setBitMaskSource(INT8UDC value) {
            this.bitMaskSource = value;
        }

        /**
         * Ruft den Wert der bitMaskTarget-Eigenschaft ab.
         * 
         * @return possible object is {@link INT8UDC }
         * 
         */
        public INT8UDC getBitMaskTarget() {
            return bitMaskTarget;
        }

        /**
         * Legt den Wert der bitMaskTarget-Eigenschaft fest.
         * 
         * @param value
         *            allowed object is {@link INT8UDC }
         * 
         */
        public void setBitMaskTarget(INT8UDC value) {
            this.bitMaskTarget = value;
        }

        /**
         * Ruft den Wert der bitShiftSource-Eigenschaft ab.
         * 
         * @return possible object is {@link INT8SDC }
         * 
         */
        public INT8SDC getBitShiftSource() {
            return bitShiftSource;
        }

        /**
         * Legt den Wert der bitShiftSource-Eigenschaft fest.
         * 
         * @param value
         *            allowed object is {@link INT8SDC }
         * 
         */
        public void setBitShiftSource(INT8SDC value) {
            this.bitShiftSource = value;
        }

        /**
         * Ruft den Wert der fsst-Eigenschaft ab.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getFsst() {
            return fsst;
        }

        /**
         * Legt den Wert der fsst-Eigenschaft fest.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setFsst(String value) {
            this.fsst = value;
        }

    }

}
