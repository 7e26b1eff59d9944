/*
 * Sets the filter time of a SafetyCardIO as an undoable edit. The value is captured at
 * construction and written by modify().
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SetFilterTimeModifier extends AEMFModifier {

	/**
	 * The filter time is kept as a string and passed on unchanged, with no parsing or unit check.
	 */
	private String newValue;
	private SafetyCardIO io;
	
	public SetFilterTimeModifier(SafetyCardIO io, String value) {
		newValue = value;
		this.io = io;
	}
	
	@Override
	public IStatus modify() throws ExecutionException {
		io.setFilterTime(newValue);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {	
		// The undo label is an empty string.
		return "";
	}

	@Override
	public EObject getModifiableObject() {
		return io;
	}

}
