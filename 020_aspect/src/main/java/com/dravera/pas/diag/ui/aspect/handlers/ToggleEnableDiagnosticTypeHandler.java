/*
 * Toggles the enabled state of every diagnostic item selected in the diagnostic editor. The
 * selection comes from the command's evaluation context. When the active editor is a
 * DiagnosticAspectEditor, each item is toggled and its row refreshed in the editor's tree viewer.
 * Otherwise one full editor refresh runs after the loop. Unlike the instance handler, the work
 * runs directly on the calling thread.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.logic.InstanceEnabledUtil;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;

public class ToggleEnableDiagnosticTypeHandler extends AbstractHandler {

	private static Logger logger = null;	
	public static Logger getLogger () {
		if (logger==null) {
			logger = PlatformCorePlugin.getLogger (ToggleEnableDiagnosticTypeHandler.class);
		}
		return logger;
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object execute(ExecutionEvent evt) throws ExecutionException {
		
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Toggling enablement of "
				+ "Diagnostic Type");
		EvaluationContext eContext = (EvaluationContext)evt.getApplicationContext();
		// Treated as a list of DiagnosticItem. An empty list toggles nothing but still triggers
		// the fallback refresh when no viewer was found.
		List<DiagnosticItem> selectedDiagTypes = (List<DiagnosticItem>)eContext.getDefaultVariable();
		DiagnosticTreeViewer treeViewer = null;
		Object editor = eContext.getParent().getVariable("activeEditor");
		if (editor instanceof DiagnosticAspectEditor) {
			BasicDiagInformationPage basicDiagPage = (BasicDiagInformationPage)((DiagnosticAspectEditor)editor).getActivePageInstance();
			DiagnosticTableComposite tableComposite = basicDiagPage.getTableComposite();
			treeViewer = ((DiagnosticTreeViewer)tableComposite.getTreeViewer());
		}
		for (DiagnosticItem currDiag: selectedDiagTypes){
			InstanceEnabledUtil util = new InstanceEnabledUtil();
			util.toggleDiagnosticEnabledState(currDiag);
			// Refreshes just the row of the toggled item.
			if (treeViewer != null){
				treeViewer.refresh(currDiag);
			}
		}
		// Without a diagnostic editor there is no viewer to update row by row, so the diagnostic
		// editor is refreshed once as a whole.
		if (treeViewer == null)
		{
			GUIUtils.refreshDiagEditor();
		}
		return null;
	}

}
