/*
 * Wraps the list of BlockIO entries used as an OutputBlock's inputs.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface BlockInputs extends EObject {
	EList<BlockIO> getInput();
}
