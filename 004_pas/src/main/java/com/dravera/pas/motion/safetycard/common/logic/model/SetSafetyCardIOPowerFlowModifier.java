/*
 * Counterpart of SetIOPowerFlowModifier for a SafetyCardIO instead of a FunctionIO. The value and
 * the IO are fixed at construction, modify() writes the value, and the IO is reported as modified.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SetSafetyCardIOPowerFlowModifier extends AEMFModifier {
	private SafetyCardIO _io;
	private int _value;
	
	public SetSafetyCardIOPowerFlowModifier(SafetyCardIO io, int _value) {
		this._io = io;
		this._value = _value;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		// The int goes to setPowerFlow as given, with no range check made here.
		_io.setPowerFlow(_value);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "Set Active state";

	}

	@Override
	public EObject getModifiableObject() {
		return _io;
	}
}
