/*
 * Plugin activator that owns the application's library manager and a listener for project events.
 * start registers the ProjectLibraryManagementInitializer with the PasNotifier for the four
 * PROJECT_EVENTS, and stop removes it again. The static plugin field is written by both the
 * constructor and start, so getDefault returns either the running activator or a fresh instance.
 * The manager is created lazily under the instance lock.
 */
package com.dravera.pas.librarymanagement;

import com.dravera.pas.librarymanagement.internal.PlatformLibraryManager;
import com.dravera.pas.librarymanagement.internal.ProjectLibraryManagementInitializer;
import com.dravera.pas.platform.core.utils.UserModeUtil;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the library management. It holds the library manager of the application and
 * keeps the project libraries in step with the projects: a new project gets its project library,
 * and the library caches are dropped when a project is activated or closed.
 */
public class LibraryManagement extends Plugin
{
	public static final String PLUGIN_ID = "com.dravera.pas.librarymanagement"; //$NON-NLS-1$

	/**
	 * The project events the library management listens to.
	 */
	private static final String[] PROJECT_EVENTS = {
			"com.dravera.pas.platform.logic.project.new", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.activate", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.close", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.inactivefinalisation" }; //$NON-NLS-1$

	private static LibraryManagement plugin;

	private ILibraryManager libraryManager;

	private final ProjectLibraryManagementInitializer projectInitializer = new ProjectLibraryManagementInitializer();

	public LibraryManagement()
	{
		// Every construction replaces the shared instance; getDefault relies on this when it calls
		// new and discards the result.
		plugin = this;
	}

	@Override
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		// Assigned again so the instance the framework starts becomes the shared one, even if
		// another instance was constructed in between.
		plugin = this;
		PasNotifier.getInstance().addListener(projectInitializer, PROJECT_EVENTS);
	}

	@Override
	public void stop(BundleContext context) throws Exception
	{
		// Uses the same event array as registration, so the listener is taken off every event it
		// was added to.
		PasNotifier.getInstance().removeListener(projectInitializer, PROJECT_EVENTS);
		// Cleared before super.stop, so a later getDefault builds a new instance rather than
		// returning the stopped one.
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return the shared instance; outside a running platform the instance is made on first use
	 */
	public static synchronized LibraryManagement getDefault()
	{
		if (plugin == null)
		{
			// The constructor stores the new object in plugin, which is why it is returned below.
			new LibraryManagement();
		}
		return plugin;
	}

	/**
	 * Returns the library manager, made on first use. Making it reads the platform's library state
	 * and creates the default platform library when it does not exist yet.
	 */
	public synchronized ILibraryManager getLibraryManager()
	{
		// The method is synchronized, so concurrent first callers share a single
		// PlatformLibraryManager.
		if (libraryManager == null)
		{
			// the state files can only be read once the model is registered
			LibraryManagementPackage.eINSTANCE.eClass();
			libraryManager = new PlatformLibraryManager();
		}
		return libraryManager;
	}

	/**
	 * @return the CS user mode when the application runs in it, else the standard mode
	 */
	public LibraryManagementMode getLibraryManagementMode()
	{
		// Read from UserModeUtil on every call rather than cached.
		return UserModeUtil.isCSUserMode() ? LibraryManagementMode.CSUser : LibraryManagementMode.StandardUser;
	}
}
