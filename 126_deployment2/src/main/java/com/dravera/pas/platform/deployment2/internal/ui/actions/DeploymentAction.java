/*
 * Serves as the base class for the deployment editor's context-menu actions. It holds the section
 * part the action belongs to and reaches the editor, the current selection and the project through
 * that part's page. Subclasses implement aboutToShow to set the label and icon and to decide
 * whether the entry appears.
 */
package com.dravera.pas.platform.deployment2.internal.ui.actions;

import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentEditor;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentViewerSectionPart;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;

public abstract class DeploymentAction extends Action {

	private DeploymentViewerSectionPart _part;

	public DeploymentAction(DeploymentViewerSectionPart part) {
		this._part = part;
	}

	public abstract boolean aboutToShow();

	/**
	 * 
	 * @return Single selected object
	 */
	protected Object getSingleSelection() {
		IStructuredSelection selection = getStructuredSelection();
		// Returns null for a null, empty or multi-element selection.
		if (selection != null && selection.size() == 1) {
			return selection.getFirstElement();
		}
		return null;
	}

	protected DeploymentEditor getEditor() {
		return _part.getPage().getEditor();
	}

	protected IStructuredSelection getStructuredSelection() {
		// The selection is the editor's, not one specific to this part.
		return getEditor().getStructuredSelection();
	}

	protected IPasProject getPasProject() {
		return _part.getPage().getPasProject();
	}

	protected DeploymentViewerSectionPart getPart() {
		return _part;
	}

}
