/*
 * Describes one array dimension by its lower and upper bound elements plus a required unsigned
 * position attribute.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.tct;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dimension", propOrder = {
    "lowerBoundary",
    "upperBoundary"
})
public class Dimension {

    // Both bounds are primitive longs, so a bound absent from the XML reads back as 0 rather than
    // null.
    protected long lowerBoundary;
    protected long upperBoundary;
    // Held in a long because the schema type is unsignedInt, whose range up to 4294967295 does not
    // fit a Java int.
    @XmlAttribute(name = "position", required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long position;

    public long getLowerBoundary() {
        return lowerBoundary;
    }

    public void setLowerBoundary(long value) {
        this.lowerBoundary = value;
    }

    public long getUpperBoundary() {
        return upperBoundary;
    }

    public void setUpperBoundary(long value) {
        this.upperBoundary = value;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long value) {
        this.position = value;
    }

}
