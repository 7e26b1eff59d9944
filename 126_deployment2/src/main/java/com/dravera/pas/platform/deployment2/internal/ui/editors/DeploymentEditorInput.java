/*
 * Serves as the input of the deployment editor and carries only the project whose deployments it
 * shows. The tool tip joins the project name to the fixed editor title. Equality and the hash code
 * both rest on the identity of the project object. Two inputs therefore match only when they hold
 * the very same project instance.
 */
package com.dravera.pas.platform.deployment2.internal.ui.editors;

import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The input of the deployment editor: the project whose deployments it shows. Two inputs of one
 * project are equal, so the workbench reuses the open editor of that project.
 */
public class DeploymentEditorInput implements IEditorInput
{
	private final IPasProject _pasProject;

	public DeploymentEditorInput(IPasProject pasProject)
	{
		_pasProject = pasProject;
	}

	public IPasProject getPasProject()
	{
		return _pasProject;
	}

	@Override
	public boolean exists()
	{
		// Returning false keeps this input out of the workbench's list of recently opened editors,
		// so the editor is never reopened from that list.
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor()
	{
		return null;
	}

	@Override
	public String getName()
	{
		return Messages.DeploymentEditor_TITLE;
	}

	@Override
	public IPersistableElement getPersistable()
	{
		return null;
	}

	@Override
	public String getToolTipText()
	{
		return _pasProject.getName() + ": " + getName(); //$NON-NLS-1$
	}

	@Override
	public <T> T getAdapter(Class<T> adapter)
	{
		return null;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Compares the projects by reference, not by equals, so two distinct project objects with
		// the same name give different inputs.
		return obj instanceof DeploymentEditorInput && ((DeploymentEditorInput) obj)._pasProject == _pasProject;
	}

	@Override
	public int hashCode()
	{
		// Matches the reference comparison in equals, since both use the identity of the same
		// project object.
		return System.identityHashCode(_pasProject);
	}
}
