package com.dravera.pas.platform.model.meta.provider;

import com.dravera.pas.platform.model.Project;

import org.eclipse.emf.ecore.EObject;

/**
 * Tells the model which project is active, which project an object belongs to and whether it may
 * be edited. The project management of the application provides it.
 */
public interface IProjectManagmentProvider {

	/**
	 * Whether the given project is the active one.
	 */
	boolean isActive(Project project);

	/**
	 * The project the object belongs to, or null.
	 */
	Project getProject(EObject eObject);

	/**
	 * Whether the object may be edited.
	 */
	boolean isEditable(EObject eObject);
}
