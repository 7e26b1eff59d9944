package com.dravera.ssp.xmlmodel.rio.generic;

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
 * <p>Java class for BitMappingEntry complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BitMappingEntry", propOrder = {
    "externalReference",
    "copyAction"
})
public class BitMappingEntry {

    // ExternalReference is written before CopyAction, following the propOrder declared on the
    // class.
    @XmlElement(name = "ExternalReference", required = true)
    protected SSPIDTypeDC externalReference;
    // Repeated element: each CopyAction child in the XML becomes one entry of this list, in
    // document order. There is no setter, so callers change the contents through getCopyAction().
    @XmlElement(name = "CopyAction", required = true)
    protected List<BitMappingEntry.CopyAction> copyAction;
    // XML attribute; like every fsst in this package it is a plain String with no parsing or
    // validation here.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the externalReference property.
     * @return              possible object is
     *                     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getExternalReference() {
        return externalReference;
    }

    /**
     * Sets the value of the externalReference property.
     * 
     * @param value
     *                      allowed object is
     *                     {@link SSPIDTypeDC }
     *     
     */
    public void setExternalReference(SSPIDTypeDC value) {
        this.externalReference = value;
    }

    /**
     * Gets the value of the copyAction property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the copyAction property.</p>
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCopyAction().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BitMappingEntry.CopyAction }
     * 
     * 
     * @return          The value of the copyAction property.
     */
    public List<BitMappingEntry.CopyAction> getCopyAction() {
        // Lazy creation means the getter never returns null. It also means a read on an
        // unmarshalled object with no CopyAction children leaves an empty list behind, and that
        // list then marshals as no elements at all.
        if (copyAction == null) {
            copyAction = new ArrayList<BitMappingEntry.CopyAction>();
        }
        return this.copyAction;
    }

    /**
     * Gets the value of the fsst property.
     * @return              possible object is
     *                     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *                      allowed object is
     *                     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "byteOffsetSource",
        "byteOffsetTarget",
        "bitMaskSource",
        "bitMaskTarget",
        "bitShiftSource"
    })
    public static class CopyAction {

        // The five children must appear in exactly the propOrder sequence: ByteOffsetSource,
        // ByteOffsetTarget, BitMaskSource, BitMaskTarget, BitShiftSource.
        @XmlElement(name = "ByteOffsetSource", required = true)
        protected INT32UDC byteOffsetSource;
        @XmlElement(name = "ByteOffsetTarget", required = true)
        protected INT32UDC byteOffsetTarget;
        // The masks use the unsigned 8-bit wrapper type, while the shift below uses the signed
        // 8-bit one, so a shift can carry a sign and a mask cannot.
        @XmlElement(name = "BitMaskSource", required = true)
        protected INT8UDC bitMaskSource;
        @XmlElement(name = "BitMaskTarget", required = true)
        protected INT8UDC bitMaskTarget;
        // Signed 8-bit wrapper, unlike the unsigned mask fields above.
        @XmlElement(name = "BitShiftSource", required = true)
        protected INT8SDC bitShiftSource;
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Gets the value of the byteOffsetSource property.
         * @return          possible object is
         *                 {@link INT32UDC }
         *     
         */
        public INT32UDC getByteOffsetSource() {
            return byteOffsetSource;
        }

        /**
         * Sets the value of the byteOffsetSource property.
         * 
         * @param value
         *                      allowed object is
         *                     {@link INT32UDC }
         *     
         */
        public void setByteOffsetSource(INT32UDC value) {
            this.byteOffsetSource = value;
        }

        /**
         * Gets the value of the byteOffsetTarget property.
         * @return          possible object is
         *                 {@link INT32UDC }
         *     
         */
        public INT32UDC getByteOffsetTarget() {
            return byteOffsetTarget;
        }

        /**
         * Sets the value of the byteOffsetTarget property.
         * 
         * @param value
         *                      allowed object is
         *                     {@link INT32UDC }
         *     
         */
        public void setByteOffsetTarget(INT32UDC value) {
            this.byteOffsetTarget = value;
        }

        /**
         * Gets the value of the bitMaskSource property.
         * @return          possible object is
         *                 {@link INT8UDC }
         *     
         */
        public INT8UDC getBitMaskSource() {
            return bitMaskSource;
        }

        /**
         * Sets the value of the bitMaskSource property.
         * 
         * @param value
         *                      allowed object is
         *                     {@link INT8UDC }
         *     
         */
        public void setBitMaskSource(INT8UDC value) {
            this.bitMaskSource = value;
        }

        /**
         * Gets the value of the bitMaskTarget property.
         * @return          possible object is
         *                 {@link INT8UDC }
         *     
         */
        public INT8UDC getBitMaskTarget() {
            return bitMaskTarget;
        }

        /**
         * Sets the value of the bitMaskTarget property.
         * 
         * @param value
         *                      allowed object is
         *                     {@link INT8UDC }
         *     
         */
        public void setBitMaskTarget(INT8UDC value) {
            this.bitMaskTarget = value;
        }

        /**
         * Gets the value of the bitShiftSource property.
         * @return          possible object is
         *                 {@link INT8SDC }
         *     
         */
        public INT8SDC getBitShiftSource() {
            return bitShiftSource;
        }

        /**
         * Sets the value of the bitShiftSource property.
         * 
         * @param value
         *                      allowed object is
         *                     {@link INT8SDC }
         *     
         */
        public void setBitShiftSource(INT8SDC value) {
            this.bitShiftSource = value;
        }

        /**
         * Gets the value of the fsst property.
         * @return          possible object is
         *                 {@link String }
         *     
         */
        public String getFsst() {
            return fsst;
        }

        /**
         * Sets the value of the fsst property.
         * 
         * @param value
         *                      allowed object is
         *                     {@link String }
         *     
         */
        public void setFsst(String value) {
            this.fsst = value;
        }

    }

}
