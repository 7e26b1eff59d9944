/*
 * Pastes diagnostic items from the editor's clipboard into the project shown in the active
 * diagnostic editor. When that clipboard holds no diagnostics and a text field has focus, it
 * pastes system clipboard text into the page's filter box instead. execute delegates to doPaste,
 * which runs one PasteDiagnosticOperation per copied item and registers each new item with the
 * table composite. It then refreshes the tree, fires the new-diagnostic notification through
 * updateAspect and selects the last item pasted. Nothing happens unless the active part is exactly
 * a DiagnosticAspectEditor and the project passes the edit feature check.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.creatediagnostic.notifier.CreateDiagnosticNotifier;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.RecordedMessages;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.gef.ui.actions.Clipboard;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class PasteDiagnosticMenuHandler extends AbstractHandler {
	/**
	 * Created on the first getLogger call and reused after that.
	 */
	private static Logger logger = null;	
	public static Logger getLogger () {
		if (logger==null) {
			logger = PlatformCorePlugin.getLogger (PasteDiagnosticMenuHandler.class);
		}
		return logger;
		
	}

	/**
	 * Always returns null; all work, including error dialogs, happens in doPaste.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {

		 doPaste();
		 
		 return null;
	}
	
	/**
	 * Called once per paste command, after all items are added, not once per item.
	 */
	private void updateAspect()
	{
		CreateDiagnosticNotifier diagnosticNotifier = new CreateDiagnosticNotifier();
		diagnosticNotifier.notifyNewDiagnosticCreated();
	}

	private void doPaste() {
		
		IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
		// Holds the result of the most recent successful paste; staying null skips the final tree
		// selection.
		DiagnosticItem newlyPastedDiagnostic =null;
		RecordedMessages messages = RecordedMessages.create();
		
		// Compares classes exactly, so a subclass of DiagnosticAspectEditor does not take the
		// paste.
		if(activePart.getClass()==DiagnosticAspectEditor.class)
		{
			DiagnosticAspectEditor diagEditor = (DiagnosticAspectEditor)activePart;
			IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin.getPASService (IAuthenticationService.class);
			Project project = diagEditor.getCurrentDiagnosticAspect().getProject();			
			// When the feature expression evaluates false, the whole command does nothing and
			// shows no dialog.
			boolean isEnable = authenticationService.evaluateFeatureExpression(project,
					"EDIT_FS_ST_PROJECT", false);
			if (isEnable) {
				// Assumes the editor's active page is the basic information page; any other page
				// type fails this cast.
				BasicDiagInformationPage basicDiagPage = (BasicDiagInformationPage) diagEditor.getActivePageInstance();
				DiagnosticTableComposite tableComposite = basicDiagPage.getTableComposite();
				DiagnosticTreeViewer treeViewer = (DiagnosticTreeViewer)tableComposite.getTreeViewer();
				
				@SuppressWarnings("unchecked")
				ArrayList <DiagnosticItem> diagnostics =(ArrayList<DiagnosticItem>)Clipboard.getDefault().getContents();
				if ((diagnostics != null) && (!diagnostics.isEmpty())) {
					for (int i = 0; i < diagnostics.size(); i++) {
						DiagnosticItem diagnostic = diagnostics.get(i);
						PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
								"Pasting diagnostic item " + diagnostic.getName());
						IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
						PasteDiagnosticOperation pasteOperation = new PasteDiagnosticOperation(
								messages, pasProject.getTransactionalEditingDomain(), project, 
								"Paste Diagnostic", diagnostic);
						// A failed paste is logged and the loop continues with the next item, so
						// one bad item does not stop the rest; newlyPastedDiagnostic then keeps
						// the previous item.
						try {
							pasteOperation.execute(null, null);
							newlyPastedDiagnostic = pasteOperation.getNewlyPastedDiagnostic();
							// Runs on the new copy once it exists, so clashes are checked against
							// the target project.
							new PSRInterProjectPasteResolver().checkIncomingDiagnosticForPSRClashes(newlyPastedDiagnostic,
									project);
							tableComposite.addAllowableDiagnostic(newlyPastedDiagnostic.getId());
						} catch (ExecutionException e) {
							ExceptionLogger.logException(e);
							e.printStackTrace();
						}
						// Puts the same list back on the clipboard after each item, so the copied
						// items stay available to paste again.
						Clipboard.getDefault().setContents(diagnostics);
					}
				} else {
					// With no diagnostics to paste, a focused Text widget means plain text goes to
					// the filter box; any other focus shows the invalid-paste dialog.
					Control control = Display.getCurrent().getFocusControl();
					if (control instanceof Text) {
						String text = getClipboard();
						if (text != null) {
							basicDiagPage.getFilterComposite().setText(text);
						}
					} else {
						showError();
					}
				}
				// Runs on both branches, so the tree shows either the pasted items or the new
				// filter.
				treeViewer.refresh();
				updateAspect();
				if(newlyPastedDiagnostic!=null)
					tableComposite.selectDiagnosticInTree(newlyPastedDiagnostic);
			}
		}
		
	}
	
	/**
	 * Returns the system clipboard text, or null when the clipboard is empty or not text. In that
	 * case the error dialog has already been shown, so callers only skip on null.
	 */
	public String getClipboard()
	{
		Transferable t = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
		try {
			if (t != null) 
			{
				if (t.isDataFlavorSupported(DataFlavor.stringFlavor)) 
				{
					String text = (String)t.getTransferData(DataFlavor.stringFlavor);
					return text;
				}
			}
			// Reached only when the content is missing or has no string flavor.
			showError();
		} catch (UnsupportedFlavorException e) {
			ExceptionLogger.logException(e);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
	    return null;
	}
	
	private void showError() {
		MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				AspectMessages.getString("Paste_DIALOG_TITLE"), AspectMessages.getString("InvalidPaste_ERROR_MESSAGE"));		
	}

}
