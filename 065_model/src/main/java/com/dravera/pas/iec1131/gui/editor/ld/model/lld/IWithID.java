package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>IWithID</b></em>'.
 */
public interface IWithID extends EObject {
	/**
	 * Returns the value of the '<em><b>id</b></em>' attribute.
	 */
	String getId();

	/**
	 * Sets the value of the '<em><b>id</b></em>' attribute.
	 */
	void setId(String value);
} // IWithID
