package com.dravera.ssp.xmlmodel.rpl.transform.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Optional tag containing the dimension if this tag is contained {@link InstanceObject} has type array.<br><br>
 * 
 * @see InstanceObject
 * @see Declaration
 * @see InstanceTemplate
 * @see Data
 * @see TemplateList
 * @see com.dravera.ssp.xmlmodel.rpl.transform.container.Container
 *
 * <p>Javaklasse für Dimension complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>{@code
 * <complexType name="Dimension">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="lowerBoundary" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         <element name="upperBoundary" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       </sequence>
 *       <attribute name="position" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dimension", propOrder = {
    "lowerBoundary",
    "upperBoundary"
})
public class Dimension {

    // Primitive long, so an unset boundary reads as 0 rather than null; nothing here checks that
    // lower is not above upper.
    protected long lowerBoundary;
    protected long upperBoundary;
    // Stored as long because unsignedInt reaches 4294967295, which does not fit in an int;
    // negative values are not rejected on set.
    @XmlAttribute(name = "position", required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long position;

    /**
     * Ruft den Wert der lowerBoundary-Eigenschaft ab.
     * 
     */
    public long getLowerBoundary() {
        return lowerBoundary;
    }

    /**
     * Legt den Wert der lowerBoundary-Eigenschaft fest.
     * 
     */
    public void setLowerBoundary(long value) {
        // Accepts any long, including one greater than the upper boundary; ordering is left to the
        // producer of the data.
        this.lowerBoundary = value;
    }

    /**
     * Ruft den Wert der upperBoundary-Eigenschaft ab.
     * 
     */
    public long getUpperBoundary() {
        return upperBoundary;
    }

    /**
     * Legt den Wert der upperBoundary-Eigenschaft fest.
     * 
     */
    public void setUpperBoundary(long value) {
        this.upperBoundary = value;
    }

    /**
     * Ruft den Wert der position-Eigenschaft ab.
     * 
     */
    public long getPosition() {
        return position;
    }

    /**
     * Legt den Wert der position-Eigenschaft fest.
     * 
     */
    public void setPosition(long value) {
        this.position = value;
    }

}
