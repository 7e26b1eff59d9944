/*
 * Replaces the wizard data of one DriveMotionCapability as a single modifier step. The capability
 * and data are captured at construction, and modify writes the data into the capability.
 * getModifiableObject reports that same capability, so the object reported and the object changed
 * are always the same.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * Use this class to modify the wizard data model of a DriveMotionCapability
 * 
 */

public class WizardDataModifier extends AEMFModifier {

	/**
	 * Target capability, both written by modify and reported as the modifiable object; it must be
	 * non-null before modify runs.
	 */
	protected DriveMotionCapability _rundmc;
	/**
	 * Data stored as given and set on the capability unchanged; a null value is passed through to
	 * setWizardData as is.
	 */
	protected WizardData _wizardData;

	/**
	 * Constructor. Use this constructor to set your Wizard data to the
	 * specified DriveMotionCapability
	 * 
	 * dmc - the DriveMotionCapability to modify
	 * data - Contains the Data you want to set
	 */
	public WizardDataModifier(DriveMotionCapability dmc, WizardData data) {
		_wizardData = data;
		_rundmc = dmc;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		// Overwrites whatever wizard data the capability held before.
		_rundmc.setWizardData(_wizardData);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return Messages.Undoable_Modify_Wizard_Data;
	}

	@Override
	public EObject getModifiableObject() {
		return _rundmc;
	}

}
