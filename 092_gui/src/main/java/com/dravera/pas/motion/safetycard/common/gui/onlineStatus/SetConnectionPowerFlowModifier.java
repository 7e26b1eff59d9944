package com.dravera.pas.motion.safetycard.common.gui.onlineStatus;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Modifier for setting the power flow of a connection.
 * 
 * 
 */
public class SetConnectionPowerFlowModifier extends AEMFModifier {

	private Connection _conn;
	private int _value;

	/**
	 * Creates a new SetConnectionPowerFlowModifier.
	 * 
	 * @param connection
	 *            the connection to modify.
	 * @param value
	 *            the new value for the power flow.
	 */
	public SetConnectionPowerFlowModifier(final Connection connection, final int value) {
		_conn = connection;
		_value = value;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		_conn.setPowerFlow(_value);
		return Status.OK_STATUS;
	}

	/**
	 * The same label as the other power-flow modifiers, so undo entries cannot tell them apart.
	 */
	public String getDescriptionForUndoableStack() {
		return "Set Active state";
	}

	public EObject getModifiableObject() {
		return _conn;
	}

}
