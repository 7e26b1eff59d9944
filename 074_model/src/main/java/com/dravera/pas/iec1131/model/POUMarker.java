package com.dravera.pas.iec1131.model;

import com.dravera.pas.platform.model.PVersionObject;

/**
 * A representation of the model object '<em><b>POUMarker</b></em>'.
 */
public interface POUMarker extends PVersionObject {
	/**
	 * Returns the value of the '<em><b>datatype</b></em>' attribute.
	 */
	String getDatatype();

	/**
	 * Sets the value of the '<em><b>datatype</b></em>' attribute.
	 */
	void setDatatype(String value);

	/**
	 * Returns the value of the '<em><b>displayName</b></em>' attribute.
	 */
	String getDisplayName();

	/**
	 * Sets the value of the '<em><b>displayName</b></em>' attribute.
	 */
	void setDisplayName(String value);

	/**
	 * Returns the value of the '<em><b>interfaceName</b></em>' attribute.
	 */
	String getInterfaceName();

	/**
	 * Sets the value of the '<em><b>interfaceName</b></em>' attribute.
	 */
	void setInterfaceName(String value);
} // POUMarker
