/*
 * Holds the list of Output entries inside an IOs group.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Outputs extends EObject {
	EList<Output> getOutput();
}
