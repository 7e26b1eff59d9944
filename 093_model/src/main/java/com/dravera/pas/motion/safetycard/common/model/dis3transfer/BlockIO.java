/*
 * Describes one block connection by its id, type and mapping strings. BlockInputs and BlockOutputs
 * hold these in their lists.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

public interface BlockIO extends EObject {
	String getId();

	void setId(String value);

	String getType();

	void setType(String value);

	String getMapping();

	void setMapping(String value);
}
