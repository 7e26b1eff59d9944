/*
 * Refreshes the title icon of every open type editor in the active workbench page when a project
 * is activated or newly created. handleEvent picks the action by the event's type string. Each
 * initialisation method queues the work on the SWT display thread, where it runs only if the
 * workbench is still running. The icon update walks the page's editor references and tells each
 * TypeEditor whether the project is new.
 */
package com.dravera.pas.iec1131.gui.editor.type.rcp;

import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * This class is used to notify the Type Editor when a project is activated
 * or newly created
 *
 */
public class ProjectNotifier implements IPasEventListener {

	/**
	 * Captured when the notifier is constructed; every icon refresh is queued on this display with
	 * asyncExec, so handleEvent returns before any editor is touched.
	 */
	private Display display = Display.getDefault();

	public void activateProjectInitialisation(IPasProject pasProject) {
		display.asyncExec(new Runnable() {
			public void run() {
				if(PlatformUI.isWorkbenchRunning()) {
					updateTitleIcons(false);
				}
			}
		});
	}

	public void newProjectInitialisation(IPasProject pasProject) {
		display.asyncExec(new Runnable() {
			public void run() {
				if(PlatformUI.isWorkbenchRunning()) {
					updateTitleIcons(true);
				}
			}
		});

	}

	/**
	 * This is going to set the title icon depending on the permissions
	 * 
	 * @param newProject Whether the project is new or not. 
	 */
	private void updateTitleIcons(boolean newProject) {

		// Each accessor in the chain is called again after the previous null check, so a missing
		// workbench, window, page or an empty editor list stops before any further call is made.
		if (   PlatformUI.getWorkbench() == null 
				|| PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null 
				|| PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() == null 
				|| PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences().length <= 0) {

			return;

		} else {
			IEditorReference[] editorRefs = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();

			for (IEditorReference editorRef : editorRefs) {

				// Passing false does not restore an editor that has not been created yet; such a
				// reference yields null, which fails the instanceof test and is skipped.
				IEditorPart editor=editorRef.getEditor(false);

				if (editor instanceof TypeEditor) {

					TypeEditor typeEditor = (TypeEditor) editor;					

					IEditorInput topPouEditorInput = editor.getEditorInput();

					typeEditor.setTitleIcon(topPouEditorInput, newProject);

				} 
			}
		}
	}

	@Override
	public void handleEvent(IPasEvent event) {
		if (event.getType().equals("com.dravera.pas.platform.logic.project.activate")) {
			activateProjectInitialisation(event.getProject());
		}
		else if (event.getType().equals("com.dravera.pas.platform.logic.project.new")) {
			newProjectInitialisation(event.getProject());
		}
	}

}
