/*
 * Runs the rename refactoring for a trace rule selected in the project tree. execute acts only
 * when the first selected element is a TraceRule, the selection is a tree selection and the rule's
 * project is active. After renaming, it refreshes the tree. isEnabled rejects multiple selections
 * and leaves the rest to the authentication service's edit feature expression.
 */
package com.dravera.pas.tracing.gui.ui.handlers;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;
import com.dravera.pas.tracing.gui.editor.actions.RefactorRenameAction;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;

/**
 * Invoke Rename action for the selected instance
 *
 */
public class RefactorRenameHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		// The null test covers an empty selection, and the instanceof test narrows the object to a
		// TraceRule.
		PObject selectedPObject = (PObject) selection.getFirstElement();
		if (selectedPObject == null || !(selectedPObject instanceof TraceRule)) {
			return null;
		}
		TraceRule traceRule = (TraceRule)selectedPObject;
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(traceRule);
		// Renaming needs a tree selection from an active project. Otherwise the command returns
		// without doing anything.
		if ((selection instanceof TreeSelection) && pasProject.isActive()) {
			RefactorRenameAction action = new RefactorRenameAction(traceRule);
			action.run();
			// Refreshing after run makes the tree show the rule under its new name.
			ProjectViewManager.getCommonViewer().refresh();
		}
		return null;
	}

	@Override
	public boolean isEnabled() {
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		// A multi-selection disables renaming. An empty selection continues with a null object.
		if (selection.size() > 1) {
			return false;
		}

		PObject selectedPObject = (PObject) selection.getFirstElement();

		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
				.getPASService(IAuthenticationService.class);
		// Enablement rests only on the edit feature expression. The object's type is not checked
		// here, which is why execute checks for a TraceRule itself.
		final boolean isEnable = authenticationService.evaluateFeatureExpression(selectedPObject,
				"EDIT_FS_ST_PROJECT", false); //$NON-NLS-1$
		return isEnable;
	}

}
