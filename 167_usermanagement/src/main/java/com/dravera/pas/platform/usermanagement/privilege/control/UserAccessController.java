/*
 * Passes a project to the workbench's user management source provider, which it finds by name. If
 * no workbench is running, or the provider under that name is not a UserManagementSourceProvider,
 * nothing happens and no error is raised.
 */
package com.dravera.pas.platform.usermanagement.privilege.control;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.ui.ISourceProvider;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.services.ISourceProviderService;

/**
 * Central entry to set the privileges of the user logged in to a project, so the workbench enables
 * or disables UI by the privileges of that user's group.
 */
public class UserAccessController
{
	/** The only source name the user management source provider declares. */
	private static final String USER_MANAGEMENT_SOURCE_PROVIDER = "UserManagementSourceProvider"; //$NON-NLS-1$

	/**
	 * Sets the access for the given project: the source provider publishes the privileges of the
	 * group of the user logged in to that project.
	 * 
	 * @param pasProject the project
	 */
	public static void setAccessLevel(IPasProject pasProject)
	{
		// Outside a running workbench there is no source provider to tell.
		if (PlatformUI.isWorkbenchRunning())
		{
			// The provider is looked up at workbench level, so it is found also while a dialog
			// (e.g. the login dialog) is the active shell.
			ISourceProviderService service = PlatformUI.getWorkbench().getService(ISourceProviderService.class);
			// This returns null when no provider is registered under that name.
			ISourceProvider sourceProvider = service.getSourceProvider(USER_MANAGEMENT_SOURCE_PROVIDER);
			// The instanceof check covers both null and a provider of another type, so the cast
			// below cannot fail.
			if (sourceProvider instanceof UserManagementSourceProvider)
			{
				((UserManagementSourceProvider) sourceProvider).setAccess(pasProject);
			}
		}
	}
}
