/*
 * Wraps one project as the editor input. Equality and hash go by that project's identity, the name
 * shown is a fixed title, and the tooltip puts the project name in front of it.
 */
package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.gui.internal.resource.UserManagementGUIMessages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The input of the user management editor: the project whose users and user groups it edits.
 * Two inputs of one project are equal, so the workbench reuses an open editor of that project.
 */
public class UserManagementEditorInput implements IEditorInput {

	private IPasProject _pasProject;

	public UserManagementEditorInput(IPasProject pasProject) {
		_pasProject = pasProject;
	}

	public IPasProject getPasProject() {
		return _pasProject;
	}

	@Override
	public boolean exists() {
		// Returning false keeps the input out of the workbench's list of recently opened editors.
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		return UserManagementGUIMessages.EDITOR_COMPOSITE_TITLETEXT;
	}

	@Override
	public IPersistableElement getPersistable() {
		// With no persistable element, the editor is not reopened when the workbench restarts.
		return null;
	}

	@Override
	public String getToolTipText() {
		// With project Mill the tooltip reads Mill: followed by the title; after dispose only the
		// title is left.
		return _pasProject == null ? getName() : _pasProject.getName() + ":" + getName(); //$NON-NLS-1$
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		// Compares by reference, not by equals. Once disposed, two inputs both hold null and are
		// equal, which matches hashCode's 0.
		return obj instanceof UserManagementEditorInput && ((UserManagementEditorInput) obj)._pasProject == _pasProject;
	}

	@Override
	public int hashCode() {
		return _pasProject == null ? 0 : _pasProject.hashCode();
	}

	/**
	 * Releases the project when the editor closes.
	 */
	public void dispose() {
		_pasProject = null;
	}
}
