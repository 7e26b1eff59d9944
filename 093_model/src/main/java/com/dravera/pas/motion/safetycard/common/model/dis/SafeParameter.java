/*
 * Root of the safe parameter types, giving each one a settable name.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

public interface SafeParameter extends EObject {

	String getName();

	void setName(String value);

}
