/*
 * Holds the OutputBlock list that Device_Sx6 exposes through getOutputblocks.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface OutputBlocks extends EObject {
	EList<OutputBlock> getOutputblock();
}
