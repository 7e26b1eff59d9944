/*
 * EMF model object holding one settable SafetyParametersContainer; ParameterEditor, and Motor
 * through it, build on this.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

public interface ParameterMapHolder extends EObject {

	SafetyParametersContainer getSafetyParametersContainer();

	void setSafetyParametersContainer(SafetyParametersContainer value);

}
