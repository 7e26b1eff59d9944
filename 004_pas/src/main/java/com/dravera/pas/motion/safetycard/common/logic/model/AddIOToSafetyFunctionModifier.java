/*
 * Appends one FunctionIO to a function's FunctionIO container and always reports OK.
 * AddIOToSafetyFunction links a card IO by id, but this adds the FunctionIO itself. That
 * FunctionIO must be in the function before the linking can succeed.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class AddIOToSafetyFunctionModifier extends AEMFModifier {

	private final Function _safetyFunction;
	private final FunctionIO _io;

	public AddIOToSafetyFunctionModifier(Function safetyFunction, FunctionIO io) {
		_safetyFunction = safetyFunction;
		_io = io;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		_safetyFunction.getFunctionIOContainer().getFunctionIOs().add(_io);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "Added new IO to SafetyCard IO list.";
	}

	@Override
	public EObject getModifiableObject() {
		return _safetyFunction;
	}

}
