package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>PLadderDiagramElement</b></em>'.
 */
public interface PLadderDiagramElement extends PLadderObject {
	/**
	 * Returns the value of the '<em><b>parent</b></em>' reference.
	 */
	LadderDiagram getParent();

	/**
	 * Sets the value of the '<em><b>parent</b></em>' reference.
	 */
	void setParent(LadderDiagram value);
} // PLadderDiagramElement
