package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>IWithLabelName</b></em>'.
 */
public interface IWithLabelName extends IWithID {
	/**
	 * Returns the value of the '<em><b>label</b></em>' reference.
	 */
	WithName getLabel();

	/**
	 * Sets the value of the '<em><b>label</b></em>' reference.
	 */
	void setLabel(WithName value);
} // IWithLabelName
