/*
 * An EMF element carrying a string id and a list of Step entries, which subtypes extend with
 * per-axis settings.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Axis extends EObject {
	String getId();

	void setId(String value);

	EList<Step> getStep();
}
