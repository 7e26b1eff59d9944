/*
 * Wraps the list of FunctionIO entries that a Function uses as its outputs.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface FunctionOutputs extends EObject {
	EList<FunctionIO> getOutput();
}
