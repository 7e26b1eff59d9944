/*
 * A named safe parameter whose value can be any EMF object.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

public interface SafeObject extends SafeParameter {

	EObject getValue();

	void setValue(EObject value);

}
