/*
 * Groups one Inputs container and one Outputs container, each of which holds a list of Input or
 * Output entries.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

public interface IOs extends EObject {
	Inputs getInputs();

	void setInputs(Inputs value);

	Outputs getOutputs();

	void setOutputs(Outputs value);
}
