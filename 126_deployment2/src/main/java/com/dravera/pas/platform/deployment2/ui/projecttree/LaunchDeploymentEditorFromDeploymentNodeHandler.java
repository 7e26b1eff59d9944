/*
 * Command handler that opens the deployment editor for the single element selected in the common
 * project viewer. It uses the project of a DeploymentNode, or the project of a PLCResource.
 */
package com.dravera.pas.platform.deployment2.ui.projecttree;

import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.deployment2.ui.DeploymentUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LaunchDeploymentEditorFromDeploymentNodeHandler extends AbstractHandler
		implements IHandler
{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		// Expects the viewer to exist and its selection to be structured; the asserts then require
		// exactly one non-null element and throw an assertion failure otherwise.
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		Assert.isNotNull(selection);
		Assert.isTrue(selection.size() == 1);
		Assert.isNotNull(selection.getFirstElement());

		Object element = selection.getFirstElement();
		if (element instanceof DeploymentNode)
		{
			DeploymentUIPlugin.launchDeploymentEditor(((DeploymentNode)selection.getFirstElement()).getProject());
		}
		else if (element instanceof PLCResource)
		{
			DeploymentUIPlugin.launchDeploymentEditor(((PLCResource)selection.getFirstElement()).getPasProject());
		}
		else
		{
			// Any other selected type aborts the command with this exception instead of returning.
			throw new IllegalStateException("Selection is an invalid type");
		}
		return null;
	}

}
