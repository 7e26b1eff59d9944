package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SFCDiagram</b></em>'.
 */
public interface SFCDiagram extends IWithID {
	/**
	 * Returns the value of the '<em><b>children</b></em>' reference list.
	 */
	EList<IWithMultipleConnections> getChildren();

	/**
	 * Returns the value of the '<em><b>pfMode</b></em>' attribute.
	 */
	Boolean getPfMode();

	/**
	 * Sets the value of the '<em><b>pfMode</b></em>' attribute.
	 */
	void setPfMode(Boolean value);
} // SFCDiagram
