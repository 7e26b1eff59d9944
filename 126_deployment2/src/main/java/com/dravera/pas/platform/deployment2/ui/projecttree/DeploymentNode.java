/*
 * Represents the deployment entry of one project in the project tree. It stores only the project
 * name and looks the project up again on every access. It serves as its own PAS object and adapts
 * to the project's src/-DEPLOYMENT folder, to a resource mapping over that folder, and to a
 * workbench adapter labelled with the deployment tree label.
 */
package com.dravera.pas.platform.deployment2.ui.projecttree;

import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.deployment2.ui.diffViewer.DeploymentCompareObjectProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.WorkbenchAdapter;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.impl.PlatformResourceMapping;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.model.IWorkbenchAdapter;

public class DeploymentNode extends DeploymentCompareObjectProvider
		implements IAdaptable
{
	private String _projectName;

	public DeploymentNode(String projectName)
	{
		// Both superclass values are null; the node is identified only by its project name, which
		// must not be null.
		super(null, null);
		Assert.isNotNull(projectName);
		this._projectName = projectName;
	}

	public Object getPasObject()
	{
		return this;
	}

	/**
	 * Resolves through the project manager on each call and can return null when no project has
	 * that name.
	 */
	public IPasProject getProject()
	{
		return PlatformLogicPlugin.getProjectManager().getProjectByName(
				this._projectName);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Object getAdapter(Class adapter)
	{
		//check whether resource is requested
		if (adapter == IResource.class)
		{
			//only for an existing, active project
			if (getProject() != null && getProject().isActive())
			{
				// The folder is returned only for an existing, active project; otherwise control
				// falls through to return null.
				return getProject().getFolder("src").getFolder("-DEPLOYMENT"); //$NON-NLS-1$//$NON-NLS-2$
			}
		}
		//ResourceMapping is requested
		else if (adapter == ResourceMapping.class)
		{
			//only for an existing, active project
			if (getProject() != null && getProject().isActive())
			{
				IFolder folder = getProject().getFolder("src").getFolder("-DEPLOYMENT"); //$NON-NLS-1$//$NON-NLS-2$
				return new PlatformResourceMapping(getPasObject(),
						folder);
			}

		}
		//IWorkbenchAdapter is requested - return the custom implementation
		else if (adapter == IWorkbenchAdapter.class)
		{
			// The anonymous adapter overrides only getLabel, so all other workbench-adapter
			// behaviour comes from WorkbenchAdapter.
			return new WorkbenchAdapter(getPasObject())
			{
				@Override
				public String getLabel(Object o)
				{
					return Messages.Deployment_Editor_PROJECT_TREE_LABEL;
				}
			};
		}
		// Reached by any other adapter type, and by resource or mapping requests for a missing or
		// inactive project.
		return null;
	}
}
