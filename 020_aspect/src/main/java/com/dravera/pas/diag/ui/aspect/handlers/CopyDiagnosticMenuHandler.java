package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.ui.actions.Clipboard;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Command handler class for the context menu item "Copy". It copies selected
 * diagnostic items to the clipboard (GEF clipboard)
 * 
 */
public class CopyDiagnosticMenuHandler extends AbstractHandler {

	/**
	 * Created lazily by getLogger; this lazy set-up is not synchronized.
	 */
	private static Logger logger = null;

	// TODO: Insert a utility class that obtains the loggers for each class.
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(CopyDiagnosticMenuHandler.class);
		}
		return logger;
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		doCopy();
		return null;
	}

	private void doCopy() {

		// Copying only goes ahead when the active part is exactly DiagnosticAspectEditor; a
		// subclass fails this test and nothing is copied.
		IWorkbenchPart activePart = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getActivePart();

		// Check if the current editor is the diagnostic editor
		if (activePart.getClass() != DiagnosticAspectEditor.class)
			return;

		// Get access to the tree view
		DiagnosticAspectEditor diagEditor = (DiagnosticAspectEditor) activePart;

		// Get the basic page from the editor
		BasicDiagInformationPage basicDiagPage = (BasicDiagInformationPage) diagEditor
				.getActivePageInstance();
		// This assumes the active page is a BasicDiagInformationPage; on any other page the cast
		// throws ClassCastException.
		DiagnosticTableComposite tableComposite = basicDiagPage
				.getTableComposite();
		DiagnosticTreeViewer treeViewer = (DiagnosticTreeViewer) tableComposite
				.getTreeViewer();

		// Get the items to copy
		if (treeViewer.getTree().getSelectionCount() > 0) {

			// For each item in the selection list, copy the item if it is a
			// diagnostic item
			TreeItem[] diagnostics = treeViewer.getTree().getSelection();
			ArrayList<DiagnosticItemImpl> finalList = new ArrayList<DiagnosticItemImpl>();
			for (TreeItem treeItem : diagnostics) {
				// Any selected tree item whose data is not a DiagnosticItemImpl is skipped.
				if (treeItem.getData() instanceof DiagnosticItemImpl) {
					DiagnosticItemImpl diagnostic = (DiagnosticItemImpl) treeItem
							.getData();

					PlatformCorePlugin.getUserActionsLogger().log(
							Level.toLevel("USER_ACTION"),
							"Copying diagnostic item " + diagnostic.getName());

					// A deep copy goes to the clipboard, so later edits to the originals do not
					// change what gets pasted.
					finalList.add((DiagnosticItemImpl) EcoreUtil
							.copy(diagnostic));
				}
			}

			// Copy to the clipboard
			Clipboard.getDefault().setContents(finalList);
		}

	}

}
