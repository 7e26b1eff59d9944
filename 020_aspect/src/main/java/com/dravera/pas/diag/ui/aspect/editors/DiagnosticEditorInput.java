/*
 * A stateless input for the diagnostic editor. The editor reads its data from the current project,
 * so all instances are interchangeable and equal. The name and tooltip come from the message
 * bundle, and the icon comes from the plug-in while it is running.
 */
package com.dravera.pas.diag.ui.aspect.editors;

import com.dravera.pas.diag.ui.aspect.Activator;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The input of the diagnostic editor: the diagnostic aspect of the current project (there is one
 * diagnostic editor at a time).
 */
public class DiagnosticEditorInput implements IEditorInput {

	@Override
	public boolean exists() {
		return true;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return Activator.getDefault() == null ? ImageDescriptor.getMissingImageDescriptor() : Activator.getImageDescriptor("icons/diagnostic.png"); //$NON-NLS-1$
	}

	@Override
	public String getName() {
		return AspectMessages.getString("DiagnosticEditor_TITLE"); //$NON-NLS-1$
	}

	@Override
	public IPersistableElement getPersistable() {
		// With no persistable element, the editor is not reopened when the workbench restarts.
		return null;
	}

	@Override
	public String getToolTipText() {
		return getName();
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		// All instances are equal and share one hash code, so opening the editor again finds and
		// reuses the one already open.
		return obj instanceof DiagnosticEditorInput;
	}

	@Override
	public int hashCode() {
		return DiagnosticEditorInput.class.hashCode();
	}
}
