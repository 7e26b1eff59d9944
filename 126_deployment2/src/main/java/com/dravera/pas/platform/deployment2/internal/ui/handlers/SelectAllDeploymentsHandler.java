package com.dravera.pas.platform.deployment2.internal.ui.handlers;

import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentEditor;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Handler to bind the SelectAll command, but delegate the actual select all to the
 * currently active control of the TabbedPageEditor
 * 
 */
public class SelectAllDeploymentsHandler extends AbstractHandler {

	/**
	 * Mirrors the delete handler: enablement is delegated to the active part of the active
	 * deployment editor.
	 */
	public boolean isEnabled() {

		DeploymentEditor editor = DeploymentEditor.getActiveDeploymentEditor();
		if (editor != null) {

			return editor.getPage().getActivePart().canSelectAll();

		}

		return false;

	}

	public Object execute(ExecutionEvent event) throws ExecutionException {

		// The guard also prevents a null editor from being dereferenced when no deployment editor
		// is active.
		if (isEnabled()) {
			DeploymentEditor editor = DeploymentEditor.getActiveDeploymentEditor();

			editor.getPage().getActivePart().performSelectAll();
		}
		return null;
	}

}
