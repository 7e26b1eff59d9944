package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>Comment</b></em>'.
 */
public interface Comment extends PLadderDiagramElement {
	/**
	 * Returns the value of the '<em><b>comment</b></em>' attribute.
	 */
	String getComment();

	/**
	 * Sets the value of the '<em><b>comment</b></em>' attribute.
	 */
	void setComment(String value);
} // Comment
