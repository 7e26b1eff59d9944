/*
 * Model change for the undo stack that appends one Function to a safety card's functions container
 * and always reports OK. The card is what getModifiableObject reports as changed. The undo label
 * is built from the function's name, so the function needs its information set before the label is
 * read.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class AddFunctionToSafetyCardModifier extends AEMFModifier {

	private final SafetyCard _safetyCard;
	private final Function _function;

	public AddFunctionToSafetyCardModifier(SafetyCard safetyCard, Function function) {
		_safetyCard = safetyCard;
		_function = function;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		_safetyCard.getFunctionsContainer().getFunctions().add(_function);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "Add new Function: " + _function.getInformation().getName();
	}

	@Override
	public EObject getModifiableObject() {
		return _safetyCard;
	}

}
