/*
 * Chart step that adds initial and active flags and a list of action containers to the connection
 * and label features it inherits.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Step</b></em>'.
 */
public interface Step extends WithConnections, IWithLabel {
	/**
	 * Returns the value of the '<em><b>initial</b></em>' attribute.
	 */
	Boolean getInitial();

	/**
	 * Sets the value of the '<em><b>initial</b></em>' attribute.
	 */
	void setInitial(Boolean value);

	/**
	 * Returns the value of the '<em><b>actions</b></em>' reference list.
	 */
	EList<ActionContainer> getActions();

	/**
	 * Returns the value of the '<em><b>active</b></em>' attribute.
	 */
	Boolean getActive();

	/**
	 * Sets the value of the '<em><b>active</b></em>' attribute.
	 */
	void setActive(Boolean value);

	/**
	 * Counterpart of the addActionContainer operation described in SfcPackage.
	 */
	void addActionContainer(ActionContainer action);
} // Step
