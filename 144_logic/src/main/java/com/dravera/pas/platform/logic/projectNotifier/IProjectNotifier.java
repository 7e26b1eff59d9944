/*
 * Declares the callbacks a contributed class receives at each stage of a project's life: creation,
 * loading, opening, activation, deactivation, closing and deletion. Each callback takes only the
 * project concerned and returns nothing, so a contribution cannot veto a stage. IActivateEvent is
 * the event shape for an activation; its two flags let listeners skip error recalculation or
 * handle a freshly migrated project.
 */
package com.dravera.pas.platform.logic.projectNotifier;

import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Told of the life of the projects: contributed through the extension point
 * com.dravera.pas.platform.logic.projectNotifier (attribute "class").
 */
public interface IProjectNotifier {

	/**
	 * The event sent when a project was activated.
	 */
	public interface IActivateEvent extends IPasEvent {

		/**
		 * @return true if the errors of the project must be worked out again
		 */
		public boolean isErrorRecalculationNeeded();

		/**
		 * @return true if the project was migrated just before this activation
		 */
		public boolean isJustMigrated();
	}

	public void activateProjectInitialisation(IPasProject pasProject);

	public void closeProjectFinalisation(IPasProject pasProject);

	public void newProjectInitialisation(IPasProject pasProject);

	public void openProjectInitialisation(IPasProject pasProject);

	/**
	 * Receives the project that is leaving the active state, as its parameter name says, not the
	 * one being activated.
	 */
	public void inactiveProjectFinalisation(IPasProject inactivePasProject);

	public void loadPasProjectInitialisation(IPasProject pasProject);

	public void prePasProjectDelete(IPasProject pasProjectDeleted);

	public void postPasProjectActivate(IPasProject pasProject);
}
