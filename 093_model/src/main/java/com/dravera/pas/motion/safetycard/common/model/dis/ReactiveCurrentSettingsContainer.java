/*
 * Holds the reactive current settings as an EMF list, which SafetyCard reaches through its own
 * getter.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ReactiveCurrentSettingsContainer extends EObject {

	EList<ReactiveCurrentSettings> getReactiveCurrentSettings();

}
