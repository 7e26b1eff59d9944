/*
 * Writes a new string value into one SafeUserDefinableParameter as an undoable model edit. The
 * target and the value are captured at construction, and the write happens only when modify()
 * runs. getModifiableObject() returns that same parameter.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SafeUserDefinableModifier extends AEMFModifier {

	private final SafeUserDefinableParameter _safeUserDefinable;
	private final String _newValue;
	
	public SafeUserDefinableModifier(SafeUserDefinableParameter su, String newValue) {
		
		_safeUserDefinable = su;
		_newValue = newValue;
	}
	
	
	@Override
	public IStatus modify() throws ExecutionException {
		
		IStatus result = Status.OK_STATUS;
		
		// A null parameter or a null value skips the write and returns CANCEL_STATUS, so the
		// caller can tell that nothing changed.
		if(_safeUserDefinable != null && _newValue != null)
		{
			_safeUserDefinable.setValue(_newValue);
		}
		else
		{
			result = Status.CANCEL_STATUS;
		}
		
		return result;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		
		// The label combines the parameter's name and the raw value. For example, name Limit with
		// value "abc" gives "Setting Limit to abc".
		return new StringBuilder("Setting ").append(_safeUserDefinable.getName()).append(" to ").append(_newValue).toString();
	}

	@Override
	public EObject getModifiableObject() {
		
		return _safeUserDefinable;
	}

}
