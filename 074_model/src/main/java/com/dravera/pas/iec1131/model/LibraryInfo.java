package com.dravera.pas.iec1131.model;

import com.dravera.pas.platform.model.PVersionObject;

/**
 * A representation of the model object '<em><b>LibraryInfo</b></em>'.
 */
public interface LibraryInfo extends PVersionObject {
	/**
	 * Returns the value of the '<em><b>libraryLoaded</b></em>' attribute.
	 */
	boolean isLibraryLoaded();

	/**
	 * Sets the value of the '<em><b>libraryLoaded</b></em>' attribute.
	 */
	void setLibraryLoaded(boolean value);

	/**
	 * Returns the value of the '<em><b>libraryVersionLoaded</b></em>' attribute.
	 */
	String getLibraryVersionLoaded();

	/**
	 * Sets the value of the '<em><b>libraryVersionLoaded</b></em>' attribute.
	 */
	void setLibraryVersionLoaded(String value);
} // LibraryInfo
