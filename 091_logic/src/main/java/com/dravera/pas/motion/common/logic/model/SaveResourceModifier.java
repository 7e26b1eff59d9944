/*
 * Saves an EMF object into a motion project's device resource as one modifier step, by passing the
 * stored project and object to EMFUtils.initializeDeviceResourceAndSave. The object that gets
 * saved is the one given to the constructor. getModifiableObject reports the project's model
 * instead, so the two can differ.
 */
package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * This modifies the emf object occoring in this project.
 * 
 * @see EMFUtils#initializeDeviceResourceAndSave(MotionProject, EObject)
 * 
 */
public class SaveResourceModifier extends AEMFModifier {

	/**
	 * Supplies the model returned by getModifiableObject and is the first argument of the save
	 * call; it is never null-checked.
	 */
	private MotionProject project;

	/**
	 * Creates a save resource modifier that saves the model of the specified
	 * motion project.
	 * 
	 * @param project
	 * @see MotionProject#getModel()
	 */
	public SaveResourceModifier(MotionProject project, EObject obj) {
		this.obj = obj;
		this.project = project;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		// The status is fixed before the save runs, so modify returns OK unless the save call
		// throws.
		IStatus status = Status.OK_STATUS;

		EMFUtils.initializeDeviceResourceAndSave(project, obj);

		return status;
	}

	/**
	 * Get the Undo Description
	 */
	@Override
	public String getDescriptionForUndoableStack() {
		return "Undo Save Resource";
	}

	@Override
	public EObject getModifiableObject() {
		// Reports the project's model rather than the stored obj, even when obj is a different
		// object.
		return project.getModel();
	}

	/**
	 * The object actually handed to the save call in modify.
	 */
	private EObject obj;
}
