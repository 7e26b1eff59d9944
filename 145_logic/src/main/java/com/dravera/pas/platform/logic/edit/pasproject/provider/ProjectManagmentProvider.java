/*
 * Answers project questions about model objects through the platform project manager. An object's
 * project comes from getPasProject, a project is active when it equals the manager's active
 * project, and an object is editable when the EDIT_FS_ST_PROJECT feature expression holds.
 */
package com.dravera.pas.platform.logic.edit.pasproject.provider;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.IProjectManagmentProvider;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.emf.ecore.EObject;

public class ProjectManagmentProvider implements IProjectManagmentProvider
{
	@Override
	public boolean isActive(Project p)
	{
		IProjectManager man = PlatformLogicPlugin.getProjectManager();
		IPasProject pasProject = man.getPasProject(p);
		IPasProject activePasProj = man.getActivePasProject();
		boolean isActive = false;
		// When there is no active project, every project is reported inactive.
		if (activePasProj != null)
		{
			isActive = activePasProj.equals(pasProject);
		}
		return isActive;
	}

	@Override
	public Project getProject(EObject eobj)
	{
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(eobj);
		// An object that belongs to no PAS project yields null.
		if (pasProject != null)
		{
			return pasProject.getModel();
		}
		return null;
	}

	@Override
	public boolean isEditable(EObject eobj)
	{
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(eobj);
		IAuthenticationService authenticationService = PASServicePlugin.getPASService(IAuthenticationService.class);
		// Unlike the property descriptor's check, this ignores whether the project is active, open
		// or corrupt.
		boolean success = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
		return success;
	}

}
