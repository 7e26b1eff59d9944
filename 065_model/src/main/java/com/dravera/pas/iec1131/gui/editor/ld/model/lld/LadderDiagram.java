package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LadderDiagram</b></em>'.
 */
public interface LadderDiagram extends PLadderObject {
	/**
	 * Returns the value of the '<em><b>rungs</b></em>' reference list.
	 */
	EList<PLadderDiagramElement> getRungs();

	/**
	 * Returns the rungs of the diagram without the comments between them.
	 */
	EList<Rung> getRungsExcludingComments();
} // LadderDiagram
