/*
 * Switches filter time on or off for a SafetyCardIO as an undoable edit. The filter time value
 * itself is set separately, for example through SetFilterTimeModifier.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SetEnableFilterTimeModifier extends AEMFModifier {

	/**
	 * The default of false is always overwritten by the constructor.
	 */
	private boolean newValue = false;
	private SafetyCardIO io;
	
	public SetEnableFilterTimeModifier(SafetyCardIO io, boolean value) {
		this.newValue = value;
		this.io = io;
	}
	
	@Override
	public IStatus modify() throws ExecutionException {
		io.setFilterTimeEnabled(newValue);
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
