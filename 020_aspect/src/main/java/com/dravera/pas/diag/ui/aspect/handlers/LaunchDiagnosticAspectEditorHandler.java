/*
 * Opens the diagnostic aspect editor for the current project, or brings an already open one to the
 * front. `execute` logs the user action, then returns without doing anything if the Eclipse
 * project is closed, the model is missing or the project has no diagnostics aspect. Otherwise it
 * scans the active page's editors for one whose input is exactly a `DiagnosticEditorInput`; it
 * activates that editor, or opens a new one. Any exception is logged and printed, and `execute`
 * returns null in every case. `isEnabled` depends only on whether a current project exists.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticEditorInput;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Handler that implements the command handler interface to launch the
 * Diagnostic aspect editor.
 * 
 */
public class LaunchDiagnosticAspectEditorHandler implements IHandler {

	private static Logger logger = null;

	// TODO: Insert a utility class that obtains the loggers for each class.
	public static Logger getLogger() {
		// Logger is created on the first call and reused afterwards.
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(LaunchDiagnosticAspectEditorHandler.class);
		}
		return logger;
	}

	/**
	 * Listeners are not stored, so enablement changes are never pushed; callers must query
	 * `isEnabled`.
	 */
	@Override
	public void addHandlerListener(IHandlerListener handlerListener) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		PlatformCorePlugin.getUserActionsLogger().log(
				Level.toLevel("USER_ACTION"), "Opening the Diagnostic Editor");
		try {
			// Open a new diagnostic editor.
			IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
			// A closed Eclipse project ends the command before any model access.
			if (!pManager.getCurrentPasProject().isEclipseProjectOpen())
				return null;
			Project p = pManager.getCurrentPasProject().getModel();
			if (p == null)
				return null;

			// Get active Workbench:
			IWorkbench workbench = PlatformUI.getWorkbench();
			IWorkbenchPage page = workbench.getActiveWorkbenchWindow()
					.getActivePage();
			// check if the diagnostic Aspect is opened . If yes, just switch
			// focus.
			DiagnosticAspectImpl aspect = (DiagnosticAspectImpl) DiagPersistenceUtils
					.getDiagnosticsAspect(p);
			// With no diagnostics aspect in the model, no editor is opened or activated.
			if (aspect != null) {
				IEditorReference[] editorRefs = page.getEditorReferences();
				IEditorReference currEditorRef = null;
				boolean diagAspectOpen = false;
				for (IEditorReference editorRef : editorRefs) {
					currEditorRef = editorRef;
					// Exact class comparison, so subclasses of the input type do not count. After
					// the loop, `currEditorRef` holds the last reference seen, which is used only
					// when the break set the flag.
					if (currEditorRef.getEditorInput().getClass() == DiagnosticEditorInput.class) {
						diagAspectOpen = true;
						break;
					}
				}
				if (!diagAspectOpen) {
					page.openEditor(new DiagnosticEditorInput(),
							"com.dravera.pas.diag.ui.aspect.editors.diagnosticAspectEditor"); //$NON-NLS-1$
				} else {
					// `getEditor(true)` restores the editor part if it has not been materialised
					// yet.
					page.activate(currEditorRef.getEditor(true));
				}

			}

		} catch (Exception ex) {
			// Failures are swallowed here, so the command framework never sees an
			// `ExecutionException`.
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}

		return null;
	}

	@Override
	public boolean isEnabled() {
		// Context sensitive: enable/disable the handler on selecting a project
		// in PE:
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		IPasProject p = pManager.getCurrentPasProject();
		// Disabled only when no current project is set; an open project is not checked here.
		if (p == null)
			return false;
		return true;
	}

	@Override
	public boolean isHandled() {
		// Always reports itself as handling the command.
		return true;
	}

	@Override
	public void removeHandlerListener(IHandlerListener handlerListener) {
	}

}
