/*
 * Wraps the saving of a device's resource in its project as a modifier, so it can run through the
 * same modifier path as other model edits; renameDevice runs it right after setting the new name,
 * to make that change persist.
 */
package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SaveDeviceResourceModifier extends AEMFModifier{
	
	private MotionProject project;
	private MotionDevice device;
	
	public SaveDeviceResourceModifier(MotionProject project, MotionDevice device){
		this.device = device;
		this.project = project;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		// The returned status never shows failure; a failed save can only surface as an exception
		// from the call below.
		IStatus status = Status.OK_STATUS;
		EMFUtils.initializeDeviceResourceAndSave(project, device);
		return status;
	}

	@Override
	public String getDescriptionForUndoableStack(){
		return "Undo Save Resource";
	}

	@Override
	public EObject getModifiableObject() {
		// The project's model, not the device, is reported as the object this modifier changes.
		return project.getModel();
	}

}
