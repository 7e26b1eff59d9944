/*
 * Holds the list of Input entries inside an IOs group.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Inputs extends EObject {
	EList<Input> getInput();
}
