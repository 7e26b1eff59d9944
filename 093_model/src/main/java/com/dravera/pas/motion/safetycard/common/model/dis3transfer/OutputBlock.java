/*
 * Describes one output block through type, name and row strings, plus BlockInputs and BlockOutputs
 * containers of BlockIO entries. OutputBlocks holds these blocks in a list reached from
 * Device_Sx6.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

public interface OutputBlock extends EObject {
	String getType();

	void setType(String value);

	String getName();

	void setName(String value);

	String getRow();

	void setRow(String value);

	BlockInputs getInputs();

	void setInputs(BlockInputs value);

	BlockOutputs getOutputs();

	void setOutputs(BlockOutputs value);
}
