/*
 * Element of the InputBlocks list; it declares no features of its own.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

public interface InputBlock extends EObject {
}
