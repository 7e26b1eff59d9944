/*
 * Wraps a Project model so that tree viewers can hold it as a distinct node. Two wrappers are
 * equal when the project manager maps their models to equal IPasProject objects. When the argument
 * is not a wrapper, or either model is null, equality falls back to identity. The hash comes from
 * the model's getId value.
 */
package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

public class ProjectNodeWrapper {

	private Project _project;
	
	public ProjectNodeWrapper(Project project) {
		_project = project;
	}
	
	public Project getProject() {
		return _project;
	}
	
	@Override
	public boolean equals(Object obj) {		
		if(obj == null || !(obj instanceof ProjectNodeWrapper))
			return super.equals(obj);
		
		ProjectNodeWrapper temp = (ProjectNodeWrapper)obj;
		if(temp.getProject() == null || getProject() == null)
			return super.equals(obj);
		
		IPasProject thisPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(getProject());
		IPasProject objPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(temp.getProject());		
		return thisPasProject.equals(objPasProject);
	}

	@Override
	public int hashCode() {
		return getProject().getId().hashCode();
	}
	
}
