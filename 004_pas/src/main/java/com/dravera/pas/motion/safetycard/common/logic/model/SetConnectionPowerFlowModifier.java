/*
 * Sets the integer power-flow value of a Connection as an undoable edit. The value is captured at
 * construction and written by modify().
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SetConnectionPowerFlowModifier extends AEMFModifier
{

	private Connection _conn;
	private int _value;
	
	/**
	 * The parameters carry the same names as the fields, so the assignments need the this
	 * qualifier to reach the fields.
	 */
	public SetConnectionPowerFlowModifier(Connection _conn, int _value) {

		this._conn = _conn;
		this._value = _value;
	}
	
	@Override
	public IStatus modify() throws ExecutionException
	{
		// The int value is stored unchanged, and OK_STATUS is always returned.
		_conn.setPowerFlow(_value);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack()
	{		
		return "Set Active state";
	}

	@Override
	public EObject getModifiableObject()
	{
		return _conn;
	}

}
