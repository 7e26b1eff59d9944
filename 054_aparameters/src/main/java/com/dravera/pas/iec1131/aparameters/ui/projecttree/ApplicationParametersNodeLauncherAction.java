/*
 * Opens the application parameters editor when an ApplicationParametersNode is double-clicked.
 * isHandled tells the caller which objects are accepted. open wraps the node's project in an
 * ApplicationParametersEditorInput and opens it in the active workbench page under a fixed editor
 * id. The IActionDelegate methods do nothing.
 */
package com.dravera.pas.iec1131.aparameters.ui.projecttree;

import com.dravera.pas.iec1131.aparameters.editor.ApplicationParametersEditorInput;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ApplicationParametersNodeLauncherAction implements IDoubleClickOpenEditor, IActionDelegate {

	@Override
	public boolean isHandled(Object classObject) {
		return (classObject instanceof ApplicationParametersNode);
	}

	@Override
	public boolean open(Object classObject) {
		if (classObject instanceof ApplicationParametersNode) {

			IPasProject pasProject = ((ApplicationParametersNode) classObject).getPasProject();

			// getActiveWorkbenchWindow gives null when there is no active window. In that case, or
			// with no active page, open returns false without opening anything.
			final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

			if (window != null) {
				final IWorkbenchPage page = window.getActivePage();

				if (page != null) {
					IEditorInput input = new ApplicationParametersEditorInput(pasProject);
					try {
						page.openEditor(input, "com.dravera.pas.iec1131.aparameters.editor");
						return true;
					} catch (PartInitException e) {
						ExceptionLogger.logException(e);
						throw new RuntimeException(e);
					}
				}
			}
		}

		// A false result means the object was not a node or no active window or page was
		// available.
		return false;

	}

	@Override
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data)
			throws CoreException {
		// Nothing to do here
	}

	@Override
	public void run(IAction action) {
		// Nothing to do here: the popup action only registers the double click's opener.
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Nothing to do here.
	}

}
