/*
 * Declares a whole-container validate(), a check over the list of ErrorStackEntry items, and a
 * check for the refresh flag.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackEntry;

import org.eclipse.emf.common.util.EList;

public interface ErrorStackContainerValidator {
	boolean validate();

	boolean validateErrorStackEntries(EList<ErrorStackEntry> value);
	boolean validateRequiresRefresh(boolean value);
}
