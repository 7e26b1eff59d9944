package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Rung</b></em>'.
 */
public interface Rung extends PLadderDiagramElement, IWithLabelName {
	/**
	 * Returns the value of the '<em><b>powerRail</b></em>' reference.
	 */
	PowerRail getPowerRail();

	/**
	 * Sets the value of the '<em><b>powerRail</b></em>' reference.
	 */
	void setPowerRail(PowerRail value);

	/**
	 * Returns the value of the '<em><b>rungComment</b></em>' attribute.
	 */
	String getRungComment();

	/**
	 * Sets the value of the '<em><b>rungComment</b></em>' attribute.
	 */
	void setRungComment(String value);

	/**
	 * Returns the value of the '<em><b>number</b></em>' attribute.
	 */
	int getNumber();

	/**
	 * Sets the value of the '<em><b>number</b></em>' attribute.
	 */
	void setNumber(int value);

	/**
	 * Returns the value of the '<em><b>suppressions</b></em>' attribute list.
	 */
	EList<String> getSuppressions();
} // Rung
