/*
 * Supplies the table rows for a project input by asking the project's PASconnect interface
 * controller for its variable list.
 */
package com.dravera.pas.network.gui.pasconnectinterface.editor;

import com.dravera.pas.network.logic.pasconnectinterface.PasconnectInterfaceController;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.IStructuredContentProvider;

/**
 * Rows of the PASconnect interface editor's table: the variables of its project's PASconnect interface, in the
 * order the interface holds them.
 */
public class PasconnectInterfaceEditorContentProvider implements IStructuredContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof IPasProject) {
			IPasProject pasProject = (IPasProject) inputElement;
			// Projects the controller ignores, and any input that is not a project, give an empty
			// array rather than null, so the table shows no rows.
			if (!PasconnectInterfaceController.shouldIgnoreProject(pasProject)) {
				return PasconnectInterfaceController.getInstance(pasProject).getPasconnectInterfaceContainer().getVariables()
						.toArray();
			}
		}
		return new Object[0];
	}
}
