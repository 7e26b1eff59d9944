package com.dravera.pas.network.gui.pasconnectinterface.utils;

import com.dravera.pas.network.gui.pasconnectinterface.editor.PasconnectInterfaceEditor;
import com.dravera.pas.network.gui.pasconnectinterface.editor.PasconnectInterfaceEditorInput;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Utility class for low-level tasks of the Pasconnect interface.
 * 
 */
public class PasconnectInterfaceUtils {

	/**
	 * Created lazily on first call to getLogger.
	 */
	private static Logger logger = null;

	/**
	 * Gets the Logger for PasconnectInterfaceUtils class.
	 * 
	 * @return
	 */
	public static Logger getLogger() {
		// Unsynchronized lazy initialisation; concurrent first calls may each fetch a logger,
		// which only repeats the lookup.
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(PasconnectInterfaceUtils.class);
		return logger;
	}

	/**
	 * Opens the {@link PasconnectInterfaceEditor}.
	 * 
	 * @param project
	 */
	public static void doOpenEditor(IPasProject project) {
		doOpenEditor(project, null);
	}

	/**
	 * Opens the {@link PasconnectInterfaceEditor} and selects a
	 * variable.If the editor is already open,does not open
	 * again and just selects the variable.
	 * 
	 * @param project
	 * @param var
	 */
	public static void doOpenEditor(IPasProject project, PasconnectInterfaceVar var) {
		// get the active workbench window
		IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		// Without an active window or page, for example during shutdown, nothing is opened and no
		// error is raised.
		if (workbenchWindow != null) {
			// get the active workbench page
			IWorkbenchPage page = workbenchWindow.getActivePage();
			if (page != null) {
				// create editor input
				IEditorInput input = new PasconnectInterfaceEditorInput(project);
				// open editor
				IEditorPart editorPart;
				try {
					// The workbench reuses an already open editor with an equal input, so only the
					// variable selection happens in that case.
					editorPart = page.openEditor(input,
							"com.dravera.pas.network.pasconnectinterface.editor"); //$NON-NLS-1$
					// select the variable in the table
					if (var != null) {
						// Selection is skipped if the part returned under this id is not a
						// PasconnectInterfaceEditor.
						if (editorPart instanceof PasconnectInterfaceEditor) {
							PasconnectInterfaceEditor editor = (PasconnectInterfaceEditor) editorPart;
							editor.selectVariableInTable(var);
						}
					}

				} catch (PartInitException e) {
					// The failure is logged first and then rethrown unchecked, so callers see it
					// without declaring PartInitException.
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}

			}
		}
	}

}
