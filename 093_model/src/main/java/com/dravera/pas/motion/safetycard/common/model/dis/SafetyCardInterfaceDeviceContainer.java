/*
 * Holds the safety card interface devices as one EMF list with no setter.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface SafetyCardInterfaceDeviceContainer extends EObject {

	EList<SafetyCardInterfaceDevice> getSafetyCardInterfaceDevices();

}
