package com.dravera.pas.platform.deployment2.internal.ui.handlers;

import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentEditor;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Handler to bind the Delete command, but delegate the actual delete to the
 * currently active control of the TabbedPageEditor
 * 
 */
public class DeleteSelectedDeploymentsHandler extends AbstractHandler {

	/**
	 * Enablement depends only on the active deployment editor's current part, so the command is
	 * disabled whenever no deployment editor is active.
	 */
	public boolean isEnabled() {

		DeploymentEditor editor = DeploymentEditor.getActiveDeploymentEditor();
		if (editor != null) {

			return editor.getPage().getActivePart().canDelete();

		}

		return false;

	}

	public Object execute(ExecutionEvent event) throws ExecutionException {

		// Re-checks enablement because execute can be called without the framework first querying
		// isEnabled; this also guards against a null editor.
		if (isEnabled()) {
			DeploymentEditor editor = DeploymentEditor.getActiveDeploymentEditor();

			editor.getPage().getActivePart().performDelete();
		}
		return null;
	}

}
