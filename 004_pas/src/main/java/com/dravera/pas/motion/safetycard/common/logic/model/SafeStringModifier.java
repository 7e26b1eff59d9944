/*
 * Sets a new text value on one SafeString as an undoable model edit. The constructor only stores
 * the target and the value, modify() writes the value later, and getModifiableObject() gives the
 * same object to the AEMFModifier base.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeString;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SafeStringModifier extends AEMFModifier {

	private final SafeString _safeInteger;
	private final String _newValue;
	
	public SafeStringModifier(SafeString si, String newValue) {
		
		_safeInteger = si;
		_newValue = newValue;
	}
	
	
	@Override
	public IStatus modify() throws ExecutionException {
		
		IStatus result = Status.OK_STATUS;
		
		// If either the target or the value is null, the model is left untouched and CANCEL_STATUS
		// is returned instead of OK_STATUS.
		if(_safeInteger != null && _newValue != null)
		{
			_safeInteger.setValue(_newValue);
		}
		else
		{
			result = Status.CANCEL_STATUS;
		}
		
		return result;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		
		// The label is built from the target's name and the new value. For example, a parameter
		// named Speed set to "12" gives "Setting Speed to 12".
		return new StringBuilder("Setting ").append(_safeInteger.getName()).append(" to ").append(_newValue).toString();
	}

	@Override
	public EObject getModifiableObject() {
		
		return _safeInteger;
	}

}
