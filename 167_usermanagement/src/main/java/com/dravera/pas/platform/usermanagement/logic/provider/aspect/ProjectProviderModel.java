/*
 * Makes sure each project has a user-management database when the project provider model is
 * initialised. A new one is created only when the project has no ProjectUserManagement child yet.
 */
package com.dravera.pas.platform.usermanagement.logic.provider.aspect;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;

public class ProjectProviderModel implements IProjectProviderModel {

	public String getTopOfMetaModelType() {
		// Creates a throwaway Folder only to read its object type name, which serves as the top
		// metamodel type.
		return FrameworkFactory.eINSTANCE.createFolder().getObjectType();
	}

	public void initModel(Object parent) {
		// Any parent that is not a Project is ignored silently.
		if (parent instanceof Project) {
			Project project = (Project) parent;
			PBaseObject dataBase = (PBaseObject) project.getChild(ProjectUserManagement.class);
			// Because of this check, calling initModel again on the same project does not create a
			// second database.
			if (dataBase == null) {
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
				ProjectUserManagementController controller = new ProjectUserManagementController();
				controller.createUserManageDatabase(pasProject);
			}
		}
	}
}
