/*
 * JAXB binds a VariationPoint element to this class by field access: VariationPointName comes
 * first, then an optional Value element. The nested Value class holds that element's text content.
 * Only getters are offered, so instances are filled by unmarshalling.
 */
package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A named point of a variation point group. Online command points carry only a name; the other
 * points carry their setting as text in Value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariationPointType", propOrder = {
        "variationPointName",
        "value"
})
public class VariationPointType {

    // Required, but null if the element is missing and schema validation is off.
    @XmlElement(name = "VariationPointName", required = true)
    protected String variationPointName;
    // Optional: null for a point without a Value element.
    @XmlElement(name = "Value")
    protected VariationPointType.Value value;

    /**
     * Ruft den Wert der variationPointName-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVariationPointName() {
        return variationPointName;
    }

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     *
     * @return possible object is
     * {@link VariationPointType.Value }
     */
    public VariationPointType.Value getValue() {
        // Callers must check for null before reading the text, as DDFProcessorTest does for a
        // point written without Value.
        return value;
    }


    /**
     * Anonymous complex type with simple content: the text of the Value element.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "value"
    })
    public static class Value {

        // Text as written in the file; callers parse it as a number where they need one.
        @XmlValue
        protected String value;

        /**
         * Ruft den Wert der value-Eigenschaft ab.
         *
         * @return possible object is
         * {@link String }
         */
        public String getValue() {
            // Returned as written: the Value 4 in DDFProcessorTest comes back as the string "4".
            return value;
        }

    }

}
