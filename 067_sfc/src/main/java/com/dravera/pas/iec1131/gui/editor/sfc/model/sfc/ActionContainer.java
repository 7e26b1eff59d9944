package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc;

/**
 * A representation of the model object '<em><b>ActionContainer</b></em>'.
 */
public interface ActionContainer extends SFCObject, IWithLabel {
	/**
	 * Returns the value of the '<em><b>qualifier</b></em>' attribute.
	 */
	Qualifier getQualifier();

	/**
	 * Sets the value of the '<em><b>qualifier</b></em>' attribute.
	 */
	void setQualifier(Qualifier value);
} // ActionContainer
