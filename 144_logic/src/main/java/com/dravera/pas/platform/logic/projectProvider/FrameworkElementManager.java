/*
 * Builds a new Application with a fresh ID, a name, a comment and equal creation and modification
 * times, then attaches it to its parent. When the parent is the model root of its project, the
 * project's addChildToModel attaches it. Otherwise the change to the parent's children runs
 * through the project's execute, and the resource holding the application is then saved.
 */
package com.dravera.pas.platform.logic.projectProvider;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Application;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Utils;

import java.util.Date;

/**
 * Creates the elements of the framework model in a project.
 */
public class FrameworkElementManager {

	/**
	 * Creates a program folder (an application) below the parent, lets the project providers fill
	 * it and saves the project.
	 *
	 * @param name the name of the new folder
	 * @param parent the object it is added to
	 * @param comment its comment, may be null
	 * @return the new folder
	 */
	public Application createApplication(String name, PBaseObject parent, String comment) {
		Application application = FrameworkFactory.eINSTANCE.createApplication();
		Utils.populateNewID(application);
		application.setName(name);
		application.setComment(comment);
		// One Date serves both fields, so a new folder always starts with equal creation and
		// modification times.
		Date now = new Date();
		application.setCreationDate(now);
		application.setLastModificationDate(now);
		// The project is found from the parent; a parent outside any project gives a null project
		// and a NullPointerException on the next line.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(parent);
		// Identity comparison: only the model root object itself takes this branch, not an equal
		// copy.
		if (parent == pasProject.getModel()) {
			pasProject.addChildToModel(application, true, true);
		} else {
			final PBaseObject finalParent = parent;
			try {
				// The child list change runs inside the project's execute rather than directly on
				// the list.
				pasProject.execute(new Runnable() {
					@Override
					public void run() {
						finalParent.getChildren().add(application);
					}
				});
			} catch (org.eclipse.core.commands.ExecutionException e) {
				// Wrapped so callers need not declare the checked ExecutionException; the save
				// below is then skipped.
				throw new RuntimeException(e);
			}
			// Only this branch saves here; the model-root branch makes no save call in this
			// method.
			PlatformLogicPlugin.getProjectManager().saveResourceOf(application);
		}
		return application;
	}
}
