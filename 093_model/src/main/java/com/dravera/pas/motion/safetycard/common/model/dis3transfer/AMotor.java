/*
 * Marker type: an EMF object that declares no features of its own.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

public interface AMotor extends EObject {
}
