/*
 * Starts in-place renaming of the selected row in the diagnostic editor's tree. It finds the tree
 * viewer through the active DiagnosticAspectEditor's basic information page, much as the
 * jump-to-source handler does. It then turns on the table cell modifier's editing flag and asks
 * the viewer to edit the first column of the selected element. Finally it turns the flag off
 * again, so editing is enabled only for the duration of that call.
 */
package com.dravera.pas.diag.ui.aspect.editors.menuactions;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableCellModifier;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class RenameDiagnosticHandler extends AbstractHandler {

	/**
	 * Reassigned on every execute and used only within that call.
	 */
	private DiagnosticTreeViewer _treeViewer;
	/**
	 * Column index passed to editElement; 0 makes the rename edit the first column.
	 */
	private static int diagnosticColumn=0;
	
	/** Common default logger instance */
	private static Logger logger = null;

	/**
	 * Method to get the default logger, created on first use
	 * 
	 * @return the default Logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(RenameDiagnosticHandler.class);
		}

		return logger;
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
		// Only an exact DiagnosticAspectEditor instance qualifies; for other parts the handler
		// returns null without doing anything.
		if (activePart.getClass() == DiagnosticAspectEditor.class) {
			DiagnosticAspectEditor diagEditor = (DiagnosticAspectEditor) activePart;
			BasicDiagInformationPage basicDiagPage = (BasicDiagInformationPage) diagEditor.getActivePageInstance();
			DiagnosticTableComposite tableComposite = basicDiagPage.getTableComposite();
			_treeViewer = (DiagnosticTreeViewer) tableComposite.getTreeViewer();
			DiagnosticTableCellModifier modifier = (DiagnosticTableCellModifier) _treeViewer.getCellModifier();
						
			// Assumes at least one row is selected. With several rows selected, only the first is
			// edited.
			TreeItem item = _treeViewer.getTree().getSelection()[0];
			
			PlatformCorePlugin.getUserActionsLogger().log(
					Level.toLevel("USER_ACTION"), "Renaming Diagnostic item " + item);
			
			if (item != null){
				// Editing is switched on just before editElement and off right after, so the cell
				// modifier accepts the edit only for this request.
				modifier.setEditingEnabled(true);
				this._treeViewer.editElement(item.getData(), diagnosticColumn);
				modifier.setEditingEnabled(false);
			}
		}
		return null;
	}

}
