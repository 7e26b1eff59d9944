/*
 * Holds the InputBlock list that Device_Sx6 exposes through getInputblocks.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface InputBlocks extends EObject {
	EList<InputBlock> getInputblock();
}
