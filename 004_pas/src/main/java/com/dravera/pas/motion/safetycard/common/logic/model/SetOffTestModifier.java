/*
 * Sets the off-test flag of a SafetyCardIO to a boolean chosen at construction. modify() performs
 * the write and the IO is reported as the changed object.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SetOffTestModifier extends AEMFModifier {
	/**
	 * The constructor always overwrites the false initializer, so the stored value is whatever the
	 * caller passed.
	 */
	private boolean newValue = false;
	private SafetyCardIO io;

	public SetOffTestModifier(SafetyCardIO io, boolean value) {
		newValue = value;
		this.io = io;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		io.setOffTest(newValue);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "";
	}

	public EObject getModifiableObject() {
		return io;
	}

}
