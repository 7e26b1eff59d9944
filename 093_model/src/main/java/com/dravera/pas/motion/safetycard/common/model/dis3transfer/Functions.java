/*
 * Holds a Device's Function entries in a single list.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Functions extends EObject {
	EList<Function> getFunction();
}
