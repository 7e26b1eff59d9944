/*
 * Describes one function connection by id, type and mapping strings. It has the same fields as
 * BlockIO but is a separate type, so the two cannot be used in place of each other.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

public interface FunctionIO extends EObject {
	String getId();

	void setId(String value);

	String getType();

	void setType(String value);

	String getMapping();

	void setMapping(String value);
}
