package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Dimension complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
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

	// Primitive longs default to 0, so a missing boundary element cannot be told apart from an
	// explicit 0. Nothing checks that lower is not greater than upper.
	protected long lowerBoundary;
	protected long upperBoundary;
	// The schema says unsignedInt, but long accepts negative values. A negative value set here
	// would produce output that fails schema validation.
	@XmlAttribute(name = "position", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long position;

	/**
	 * Gets the value of the lowerBoundary property.
	 *
	 */
	public long getLowerBoundary() {
		// Example: bounds 0 and 9 give ten elements if the bounds are inclusive. The shown code
		// only stores the two numbers and does not compute a count.
		return lowerBoundary;
	}

	/**
	 * Sets the value of the lowerBoundary property.
	 *
	 */
	public void setLowerBoundary(final long value) {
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
	public void setUpperBoundary(final long value) {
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
	public void setPosition(final long value) {
		this.position = value;
	}

}
