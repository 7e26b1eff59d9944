package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * One array dimension. The boundaries are child elements and position is an attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dimension", propOrder = { "lowerBoundary", "upperBoundary" })
public class Dimension {

	// Primitive longs default to 0, so an unset boundary marshals as 0 rather than being left out.
	protected long lowerBoundary;
	protected long upperBoundary;
	// The schema type is unsignedInt, hence a long. Negative values are not rejected here.
	@XmlAttribute(name = "position", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long position;

	/**
	 * Gets the value of the lowerBoundary property.
	 * 
	 */
	public long getLowerBoundary() {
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
