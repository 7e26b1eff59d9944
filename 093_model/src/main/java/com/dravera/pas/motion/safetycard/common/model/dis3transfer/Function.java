/*
 * Describes one function entry: type, name, col and row strings, a FunctionConfig whose subtypes
 * (SBCConfig, SBTConfig and others) carry further settings, and FunctionInputs and FunctionOutputs
 * lists of FunctionIO connections. Functions holds these entries in a list under a Device.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

public interface Function extends EObject {
	String getType();

	void setType(String value);

	String getName();

	void setName(String value);

	FunctionConfig getConfig();

	void setConfig(FunctionConfig value);

	FunctionInputs getInputs();

	void setInputs(FunctionInputs value);

	FunctionOutputs getOutputs();

	void setOutputs(FunctionOutputs value);

	String getCol();

	void setCol(String value);

	String getRow();

	void setRow(String value);
}
