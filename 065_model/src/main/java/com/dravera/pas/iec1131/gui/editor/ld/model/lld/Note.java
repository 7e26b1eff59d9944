package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>Note</b></em>'.
 */
public interface Note extends IWithID {
	/**
	 * Returns the value of the '<em><b>text</b></em>' attribute.
	 */
	String getText();

	/**
	 * Sets the value of the '<em><b>text</b></em>' attribute.
	 */
	void setText(String value);

	/**
	 * Returns the value of the '<em><b>offsetX</b></em>' attribute.
	 */
	int getOffsetX();

	/**
	 * Sets the value of the '<em><b>offsetX</b></em>' attribute.
	 */
	void setOffsetX(int value);

	/**
	 * Returns the value of the '<em><b>offsetY</b></em>' attribute.
	 */
	int getOffsetY();

	/**
	 * Sets the value of the '<em><b>offsetY</b></em>' attribute.
	 */
	void setOffsetY(int value);

	/**
	 * Returns the value of the '<em><b>width</b></em>' attribute.
	 */
	int getWidth();

	/**
	 * Sets the value of the '<em><b>width</b></em>' attribute.
	 */
	void setWidth(int value);

	/**
	 * Returns the value of the '<em><b>height</b></em>' attribute.
	 */
	int getHeight();

	/**
	 * Sets the value of the '<em><b>height</b></em>' attribute.
	 */
	void setHeight(int value);
} // Note
