/*
 * Renames a safety Function by writing a new name into its information object in modify(). That
 * information object is also the reported modifiable object.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SetSafetyFunctionNameModifier extends AEMFModifier {
	private Function _safetFunction;
	private String _newName;

	public SetSafetyFunctionNameModifier(Function function, String name) {
		_safetFunction = function;
		_newName = name;		
	}
	
	@Override
	public IStatus modify() throws ExecutionException {
		// The information object is resolved from the function when modify() runs, so the name
		// goes to whatever information object the function holds then, not at construction.
		_safetFunction.getInformation().setName(_newName);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "Rename safety function"; 
	}

	@Override
	public EObject getModifiableObject() {
		// Uses the same lookup as modify(), so it reports the object that received the new name.
		return _safetFunction.getInformation();
	}

}
