/*
 * Implements "go to source" for the diagnostic editor, both as a command handler (execute) and as
 * a workbench window action (run); both go through jumpToSource. That path acts only when the
 * active part is exactly a DiagnosticAspectEditor and exactly one tree row is selected. The row's
 * item must carry a POU logical address. Its link domain then picks which editor-opening action is
 * built, and that action opens the interface instance connected to the item.
 */
package com.dravera.pas.diag.ui.aspect.editors.menuactions;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.iec1131.gui.editor.actions.OpenPOUEditorAction;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.OpenComponentBlockAction;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;

public class JumpToDiagnosticSourceHandler extends AbstractHandler implements IWorkbenchWindowActionDelegate {

	/** Common default logger instance */
	private static Logger logger = null;

	/**
	 * Method to get the default logger, created on first use
	 * 
	 * @return the default Logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(JumpToDiagnosticSourceHandler.class);
		}

		return logger;
	}

	public JumpToDiagnosticSourceHandler() {
		super();
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The event is ignored and the result is always null; all work happens against the current
		// workbench state.
		jumpToSource();
	
		return null;
	}
	
	public void jumpToSource() {
		
		IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
		// Exact class comparison, unlike instanceof, so a subclass of DiagnosticAspectEditor does
		// not match and nothing happens.
		if (activePart.getClass() == DiagnosticAspectEditor.class) {
			DiagnosticAspectEditor diagEditor = (DiagnosticAspectEditor) activePart;
			// Assumes the editor's active page is a BasicDiagInformationPage; any other page type
			// makes this cast throw ClassCastException.
			BasicDiagInformationPage basicDiagPage = (BasicDiagInformationPage) diagEditor.getActivePageInstance();
			DiagnosticTableComposite tableComposite = basicDiagPage.getTableComposite();
			DiagnosticTreeViewer treeViewer = (DiagnosticTreeViewer) tableComposite.getTreeViewer();
			
			// With no row or several rows selected, the method does nothing.
			if(treeViewer.getTree().getSelectionCount()==1) {
				// The selected row's data must be a DiagnosticItemImpl for this cast to succeed.
				DiagnosticItemImpl diagItem = (DiagnosticItemImpl) treeViewer.getTree().getSelection()[0].getData();
				
				//In case we have a valid POU logical address to open
				if( diagItem.getPouLogicalAddress() != null ) {
					// User Action logging here
					PlatformCorePlugin.getUserActionsLogger().log(
							Level.toLevel("USER_ACTION"),
							"Go to source menu is cliked on diagnostic item: " + diagItem);

					//get the interface instance connected to the diagItem
					IMInterface im = DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(diagItem);
					// The link only chooses which action to use; the action itself is opened with
					// the interface instance.
					openEditor( im, diagItem.getPouLogicalAddress());

				}
			}
			
		}

	}

	private void openEditor(IMInterface im, Link l) 
	{
		Object o;
		// An IEC1131 domain link opens through the POU editor action. Every other domain opens
		// through the component block action.
		if (l.getDomain().equals(Link.Domain.IEC1131)) 
		{
			o = new OpenPOUEditorAction();
		} 
		else 
		{
			// Both actions are used through IDoubleClickOpenEditor, so each must implement that
			// interface for the cast below to succeed.
			o = new OpenComponentBlockAction();
		}
		((IDoubleClickOpenEditor) o).open(im);
	}

	/**
	 * Nothing is prepared per window; the editor and selection are read fresh on each run.
	 */
	@Override
	public void init(IWorkbenchWindow window) {
	}

	@Override
	public void run(final IAction action) {
		// The action path shares the same checks and behaviour as the command path.
		jumpToSource();
	}

	/**
	 * Selection changes are not tracked, so the action is never enabled or disabled here; checks
	 * happen only when it runs.
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

}
