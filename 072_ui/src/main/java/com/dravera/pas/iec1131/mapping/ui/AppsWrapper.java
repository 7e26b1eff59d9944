/*
 * Tree node that stands for a project's applications node and holds the project and its parent
 * tree element. Two wrappers are equal when their projects have the same id, so a freshly built
 * wrapper matches one already shown in a tree.
 */
package com.dravera.pas.iec1131.mapping.ui;

import com.dravera.pas.platform.model.Project;

/**
 * Wrapper class for the Applications node which contains sub nodes POUs and Multi Programs.
 */
public class AppsWrapper 
{
	Project _project;
	Object _parent;
	
	public AppsWrapper(Project project, Object parent)
	{
		_project = project;
		_parent = parent;
	}

	public Project getProject()
	{
		return _project;
	}
	
	public Object getParent()
	{
		return _parent;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (obj != null && obj instanceof AppsWrapper)
		{
			AppsWrapper temp = (AppsWrapper) obj;
			if (temp.getProject() != null && getProject() != null)
				return temp.getProject().getId().equals(getProject().getId());
		}
		
		return super.equals(obj);
	}
	
	@Override
	public int hashCode() 
	{
		return _project.getId().hashCode();
	}
	
}
