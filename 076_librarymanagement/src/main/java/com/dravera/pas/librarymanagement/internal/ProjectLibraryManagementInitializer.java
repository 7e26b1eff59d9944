/*
 * Reacts to project lifecycle events by resetting the library manager's per-project caches and,
 * for a new project, creating its library structure. handleEvent picks the action from the event
 * type string and ignores unknown types. Activation clears the caches and then initialises texts
 * through the library resource manager, while close and inactive only clear. Cache clearing
 * applies only when the registered manager is a PlatformLibraryManager, the class that offers
 * clearLibraryCache.
 */
package com.dravera.pas.librarymanagement.internal;

import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class ProjectLibraryManagementInitializer implements IPasEventListener
{
	/**
	 * Implements the "Active" project initialisation. The library resource manager is used to initialise the
	 * texts.
	 */
	public void activateProjectInitialisation(IPasProject pasProject)
	{
		clearProjectLibraryCache(pasProject);
		LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager().initializeTexts();

	}

	public void closeProjectFinalisation(IPasProject pasProject)
	{
		clearProjectLibraryCache(pasProject);
	}

	public void inactiveProjectFinalisation(IPasProject pasProject)
	{
		clearProjectLibraryCache(pasProject);
	}

	/**
	 * Clears the cached library data of the library management.
	 */
	private void clearProjectLibraryCache(IPasProject pasProject)
	{
		// Looking up the project library here can itself load and cache it, and clearLibraryCache
		// below then discards that. The language maps are cleared only when the project has a
		// library.
		Library projectLib = LibraryManagement.getDefault().getLibraryManager()
				.getProjectLibrary(pasProject.getEclipseProject());
		if (projectLib != null)
		{
			LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager()
					.clearMapOfLangMaps();
		}
		ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();
		if (manager instanceof PlatformLibraryManager)
		{
			((PlatformLibraryManager) manager).clearLibraryCache();
		}
	}

	public void newProjectInitialisation(IPasProject pasProject)
	{
		// The caches are emptied before the structure is built, so the lookups made during
		// creation read from disk.
		ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();
		if (manager instanceof PlatformLibraryManager)
		{
			((PlatformLibraryManager) manager).clearLibraryCache();
		}

		// The new project references the library with this id, which the manager's constructor
		// creates if it is missing.
		Library pasLibrary = manager.getLibraryById("com.dravera.pas.library");
		manager.createProjectLibraryStructure(pasProject.getEclipseProject(), pasLibrary);
	}

	@Override
	public void handleEvent(IPasEvent event)
	{
		String eventType = event.getType();
		// Event types not listed here match no case, so nothing happens.
		switch (eventType)
		{
			case "com.dravera.pas.platform.logic.project.new":
				newProjectInitialisation(event.getProject());
				break;
			case "com.dravera.pas.platform.logic.project.activate":
				activateProjectInitialisation(event.getProject());
				break;
			case "com.dravera.pas.platform.logic.project.close":
				closeProjectFinalisation(event.getProject());
				break;
			case "com.dravera.pas.platform.logic.project.inactivefinalisation":
				inactiveProjectFinalisation(event.getProject());
				break;
		}
	}

}
