/*
 * Opens the deployment editor on a double click in the project tree. isHandled accepts only
 * DeploymentNode, while open also launches the editor for a PLCResource's project. open returns
 * false for any other object. The IActionDelegate methods and setInitializationData do nothing.
 */
package com.dravera.pas.platform.deployment2.ui.projecttree;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.deployment2.ui.DeploymentUIPlugin;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IActionDelegate;

public class DeploymentNodeLauncherAction implements IDoubleClickOpenEditor, IActionDelegate
{
	/**
	 * Created on the first getLogger call and reused after that.
	 */
	private static Logger logger = null;

	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(DeploymentNodeLauncherAction.class);
		}
		return logger;
	}

	@Override
	public boolean isHandled(Object classObject)
	{
		return classObject instanceof DeploymentNode;
	}

	@Override
	public boolean open(Object classObject)
	{
		if (classObject instanceof DeploymentNode)
		{
			// Returns whatever launchDeploymentEditor reports for the node's project, which is
			// looked up by name and can be null.
			return DeploymentUIPlugin
					.launchDeploymentEditor(((DeploymentNode) classObject).getProject());
		}
		
		if (classObject instanceof PLCResource)
			return DeploymentUIPlugin.launchDeploymentEditor(((PLCResource) classObject).getPasProject());
		
		return false;
	}

	@Override
	public void setInitializationData(IConfigurationElement config,
			String propertyName, Object data) throws CoreException
	{
		return;
	}

	@Override
	public void run(IAction action)
	{
		// Nothing to do here: the popup action only registers the double click's opener.
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection)
	{
		// Nothing to do here.
	}
}
