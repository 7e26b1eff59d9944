/*
 * Opens the diagnostic editor for the active project, or brings an already open one to the front,
 * and hands it an optional object to focus on. The workbench action path (run) passes null, and
 * the double-click path (open) passes the clicked DiagnosticAspectImpl or DiagnosticItem. Both
 * paths go through showDiagnostics, which ends by calling updateFromCrossReference on the basic
 * information page's table. selectionChanged keeps the action enabled only while a project is
 * active.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticEditorInput;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ShowDiagnosticActionDelegate implements IWorkbenchWindowActionDelegate , IDoubleClickOpenEditor {

	private static Logger logger = null;	
	public static Logger getLogger () {
		if (logger==null) {
			logger = PlatformCorePlugin.getLogger (ShowDiagnosticActionDelegate.class);
		}
		return logger;
		
	}

	public void dispose() {

	}

	public void init(IWorkbenchWindow window) {

	}

	public void run(IAction action) {
		
		// Null means there is no cross-reference target; the editor just opens or comes forward.
		showDiagnostics(null);
		

	
	}
	
	/**
	 * Does nothing when no project is active or the project has no diagnostics aspect. A
	 * PartInitException from opening the editor is logged and not rethrown.
	 */
	public void showDiagnostics (Object classObject){
		
		//Log user action
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Opening the Diagnostic Editor");
		DiagnosticAspectImpl diagnosticAspect = null;
		try
		{

			IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
			Project p = pManager.getActiveProject();

			if (p==null) {
				return;
			}
			
			IWorkbench workbench = PlatformUI.getWorkbench();
			IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();
		
			
		
			diagnosticAspect = (DiagnosticAspectImpl) DiagPersistenceUtils.getDiagnosticsAspect(p);
			
			
			if (diagnosticAspect!= null) 
			{
				IEditorReference [] editorRefs = page.getEditorReferences();
				IEditorReference currEditorRef = null;
				boolean diagAspectOpen = false;
				// Finds the first editor whose input is exactly a DiagnosticEditorInput. Because
				// the loop breaks on a match, currEditorRef is used only when diagAspectOpen is
				// true.
				for (IEditorReference editorRef : editorRefs) {
					currEditorRef = editorRef;
					if (currEditorRef.getEditorInput().getClass() 
									== DiagnosticEditorInput.class) {
						diagAspectOpen = true;
						break;
					}
				}
				if (!diagAspectOpen) {
					// A freshly opened editor is taken to start on the basic information page, so
					// setActivePage is not called on this path.
					DiagnosticAspectEditor diageditor = (DiagnosticAspectEditor)page.openEditor(new DiagnosticEditorInput(),"com.dravera.pas.diag.ui.aspect.editors.diagnosticAspectEditor");					
					

					BasicDiagInformationPage tablePage = (BasicDiagInformationPage)diageditor.getActivePageInstance();
					tablePage.getTableComposite().updateFromCrossReference(classObject);
				}
				else
				{
					// getEditor(true) restores the editor if it has not been created yet, so the
					// cast below gets a live instance.
					page.activate(currEditorRef.getEditor(true));
					DiagnosticAspectEditor diageditor = (DiagnosticAspectEditor)currEditorRef.getEditor(true);


					// A reused editor may be showing another page, so the basic page is selected
					// before its table is used.
					diageditor.setActivePage(BasicDiagInformationPage.ID);
					BasicDiagInformationPage tablePage = (BasicDiagInformationPage)diageditor.getActivePageInstance();
					
					tablePage.getTableComposite().updateFromCrossReference(classObject);

				}

			}
		}
		catch(PartInitException ex)
		{
			ExceptionLogger.logException(ex);

		}
		
	}

	/**
	 * Depends only on whether a project is active; the selection itself is ignored.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project p = pManager.getActiveProject();
		if (p==null) {
			action.setEnabled(false);
		}
		else
		{
			action.setEnabled(true);
		}		

	}

	/**
	 * Accepts the same two types as isHandled and returns false for anything else.
	 */
	public boolean open(Object object) {
		if (object instanceof DiagnosticAspectImpl || object instanceof DiagnosticItem )
		{
			showDiagnostics(object);
			return true;
		}
	return false;		
	}

	@Override
	public void setInitializationData(IConfigurationElement config,
			String propertyName, Object data) throws CoreException {
		
	}

	@Override
	public boolean isHandled(Object object) {

		if (object instanceof DiagnosticAspectImpl || object instanceof DiagnosticItem )
		{
			return true;
		}
	return false;		
	}

}
