/*
 * Pairs an int axis ID with a Motor as one settable entry.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

public interface Motors extends EObject {

	int getAxisID();

	void setAxisID(int value);

	Motor getValue();

	void setValue(Motor value);

}
