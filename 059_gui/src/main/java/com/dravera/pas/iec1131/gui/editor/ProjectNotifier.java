/*
 * Supplies a project notifier whose eight lifecycle callbacks all have empty bodies, so the editor
 * side takes no action at any of these points. The callbacks cover activating, closing, creating,
 * opening, deactivating, loading, deleting and post-activating a project. Each receives the
 * project concerned but reads nothing from it, and per-project setup or cleanup for the editor
 * would go in the matching method.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class ProjectNotifier implements IProjectNotifier {

	/**
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#activateProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void activateProjectInitialisation(IPasProject pasProject) {

	}

	/**
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#closeProjectFinalisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void closeProjectFinalisation(IPasProject pasProject) {
	}

	/**
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#newProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void newProjectInitialisation(IPasProject pasProject) {

	}

	/**
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#openProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void openProjectInitialisation(IPasProject pasProject) {

	}

	/**
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#inactiveProjectFinalisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void inactiveProjectFinalisation(IPasProject inactivePasProject) {

	}

	/**
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#loadPasProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void loadPasProjectInitialisation(IPasProject pasProject) {

	}

	/**
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#prePasProjectDelete(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void prePasProjectDelete(IPasProject pasProjectDeleted) {

	}

	/**
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#postPasProjectActivate(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void postPasProjectActivate(IPasProject pasProject) {

	}

}
