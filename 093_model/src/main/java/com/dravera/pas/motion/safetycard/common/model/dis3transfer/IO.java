/*
 * Base for Input and Output entries that gives each of them a string id.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

public interface IO extends EObject {
	String getId();

	void setId(String value);
}
