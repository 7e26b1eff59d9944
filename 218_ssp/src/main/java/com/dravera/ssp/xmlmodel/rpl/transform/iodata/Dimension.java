package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Dimension complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="Dimension">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="lowerBoundary" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="upperBoundary" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *       &lt;attribute name="position" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dimension", propOrder = {
    "lowerBoundary",
    "upperBoundary"
})
public class Dimension {

    // The primitive fields default to 0, so a Dimension built in code and never set writes
    // boundaries of 0.
    protected long lowerBoundary;
    protected long upperBoundary;
    // Declared unsignedInt in the schema but held as long so that values above Integer.MAX_VALUE
    // still fit; no range check is made here.
    @XmlAttribute(name = "position", required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long position;

    /**
     * Gets the value of the lowerBoundary property.
     * 
     */
    public long getLowerBoundary() {
        // No ordering is enforced between the two boundaries here.
        return lowerBoundary;
    }

    /**
     * Sets the value of the lowerBoundary property.
     * 
     */
    public void setLowerBoundary(long value) {
        this.lowerBoundary = value;
    }

    /**
     * Gets the value of the upperBoundary property.
     * 
     */
    public long getUpperBoundary() {
        return upperBoundary;
    }

    /**
     * Sets the value of the upperBoundary property.
     * 
     */
    public void setUpperBoundary(long value) {
        this.upperBoundary = value;
    }

    /**
     * Gets the value of the position property.
     * 
     */
    public long getPosition() {
        return position;
    }

    /**
     * Sets the value of the position property.
     * 
     */
    public void setPosition(long value) {
        this.position = value;
    }

}
