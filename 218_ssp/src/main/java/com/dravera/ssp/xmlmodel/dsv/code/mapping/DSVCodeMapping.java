package com.dravera.ssp.xmlmodel.dsv.code.mapping;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * DSV Code Mapping Zuordnung zwischen DHblocks Variablen in ASGIN Adressen
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "codeMapping" })
@XmlRootElement(name = "DSV_CodeMapping")
public class DSVCodeMapping {

    // With field access, JAXB reads and writes this field directly. Each CodeMapping child element
    // becomes one entry, kept in document order.
    @XmlElement(name = "CodeMapping")
    protected List<DSVCodeMapping.CodeMapping> codeMapping;

    /**
     * Gets the value of the codeMapping property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the codeMapping property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCodeMapping().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DSVCodeMapping.CodeMapping }
     * 
     * 
     */
    public List<DSVCodeMapping.CodeMapping> getCodeMapping() {
        // The list is created on first access, so the getter never returns null. An unmarshalled
        // document with no CodeMapping elements and a new object both return an empty list that
        // can be filled in place.
        if (codeMapping == null) {
            codeMapping = new ArrayList<DSVCodeMapping.CodeMapping>();
        }
        // This returns the stored list itself, so changes by callers change what is marshalled.
        // There is no setter, so this list is the only way to replace entries.
        return this.codeMapping;
    }

    /**
     * Mapping von Block und Offset auf Adressen
     * 
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class CodeMapping {

        // BlockId is marked required for the schema, but the field stays null until it is set or
        // unmarshalled. Marshalling a null value writes no BlockId element.
        @XmlElement(name = "BlockId", required = true)
        protected DSVCodeMapping.CodeMapping.BlockId blockId;
        // unsignedInt covers 0 to 4294967295, which does not fit in a Java int, so a long is used.
        // For example, 4294967295 is stored as 4294967295L. Nothing here rejects negative values
        // or values above that limit.
        @XmlElement(name = "RangeFrom")
        @XmlSchemaType(name = "unsignedInt")
        protected long rangeFrom;
        // Same range and same default of 0 as rangeFrom. Nothing in this class checks that rangeTo
        // is at least rangeFrom.
        @XmlElement(name = "RangeTo")
        @XmlSchemaType(name = "unsignedInt")
        protected long rangeTo;
        // TargetType is the nested class declared below, not a top-level type. It and Address are
        // optional and stay null when their elements are absent.
        @XmlElement(name = "TargetType")
        protected TargetType targetType;
        @XmlElement(name = "Address")
        protected DSVCodeMapping.CodeMapping.Address address;

        /**
         * Gets the value of the blockId property.
         * 
         * @return possible object is {@link DSVCodeMapping.CodeMapping.BlockId }
         * 
         */
        public DSVCodeMapping.CodeMapping.BlockId getBlockId() {
            // May return null when the element was never set or unmarshalled.
            return blockId;
        }

        /**
         * Sets the value of the blockId property.
         * 
         * @param value
         *            allowed object is {@link DSVCodeMapping.CodeMapping.BlockId }
         * 
         */
        public void setBlockId(DSVCodeMapping.CodeMapping.BlockId value) {
            this.blockId = value;
        }

        /**
         * Gets the value of the rangeFrom property.
         * 
         */
        public long getRangeFrom() {
            return rangeFrom;
        }

        /**
         * Sets the value of the rangeFrom property.
         * 
         */
        public void setRangeFrom(long value) {
            // The value is stored unchecked. Callers must keep it within 0 to 4294967295 to
            // produce valid unsignedInt output.
            this.rangeFrom = value;
        }

        /**
         * Gets the value of the rangeTo property.
         * 
         */
        public long getRangeTo() {
            return rangeTo;
        }

        /**
         * Sets the value of the rangeTo property.
         * 
         */
        public void setRangeTo(long value) {
            // Stored unchecked, like rangeFrom.
            this.rangeTo = value;
        }

        /**
         * Gets the value of the targetType property.
         * 
         * @return possible object is {@link TargetType }
         * 
         */
        public TargetType getTargetType() {
            return targetType;
        }

        /**
         * Sets the value of the targetType property.
         * 
         * @param value
         *            allowed object is {@link TargetType }
         * 
         */
        public void setTargetType(TargetType value) {
            this.targetType = value;
        }

        /**
         * Gets the value of the address property.
         * 
         * @return possible object is {@link DSVCodeMapping.CodeMapping.Address }
         * 
         */
        public DSVCodeMapping.CodeMapping.Address getAddress() {
            return address;
        }

        /**
         * Sets the value of the address property.
         * 
         * @param value
         *            allowed object is {@link DSVCodeMapping.CodeMapping.Address }
         * 
         */
        public void setAddress(DSVCodeMapping.CodeMapping.Address value) {
            this.address = value;
        }

        /**
         * <p>
         * Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Address {

            /**
             * Address, BlockId and TargetType each carry only a required idref attribute and no
             * element content. The reference is kept as a plain string, and nothing here resolves
             * it.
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
                // A null value removes the attribute from marshalled output, even though the
                // schema requires it.
                this.idref = value;
            }

        }

        /**
         * <p>
         * Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class BlockId {

            /**
             * Same shape as Address.idref: a required idref attribute held as a string.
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
         * Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class TargetType {

            /**
             * Same shape as Address.idref. The class name is the only thing that separates the
             * three kinds of reference.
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
