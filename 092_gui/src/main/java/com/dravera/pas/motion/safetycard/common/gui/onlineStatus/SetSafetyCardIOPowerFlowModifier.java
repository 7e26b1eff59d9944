package com.dravera.pas.motion.safetycard.common.gui.onlineStatus;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Modifier for setting the power flow of a function input/output.
 * 
 * 
 */
public class SetSafetyCardIOPowerFlowModifier extends AEMFModifier {

	/**
	 * Creates a new SetSafetyCardIOPowerFlowModifier.
	 * 
	 * @param safetyCardIO
	 *            the input/output to modify.
	 * @param value
	 *            the new value for the power flow.
	 */
	public SetSafetyCardIOPowerFlowModifier(final FunctionIO safetyCardIO, final int value) {
		_io = safetyCardIO;
		_value = value;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		_io.setPowerFlow(_value);
		return Status.OK_STATUS;
	}

	private FunctionIO _io;
	private int _value;

	/**
	 * The same label as the other power-flow modifiers, so undo entries cannot tell them apart.
	 */
	public String getDescriptionForUndoableStack() {
		return "Set Active state";
	}

	public EObject getModifiableObject() {
		return _io;
	}

}
