package com.dravera.pas.iec1131.debug.model;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DisplayedFormat</b></em>'.
 */
public interface DisplayedFormat extends EObject {
	/**
	 * Returns the value of the '<em><b>format</b></em>' attribute.
	 */
	FormatTypes getFormat();

	/**
	 * Sets the value of the '<em><b>format</b></em>' attribute.
	 */
	void setFormat(FormatTypes value);
} // DisplayedFormat
