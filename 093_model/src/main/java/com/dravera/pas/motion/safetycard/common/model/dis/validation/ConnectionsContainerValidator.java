/*
 * Declares a whole-container validate() and a check over the EList of Connection objects it holds.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.Connection;

import org.eclipse.emf.common.util.EList;

public interface ConnectionsContainerValidator {
	boolean validate();

	boolean validateConnections(EList<Connection> value);
}
