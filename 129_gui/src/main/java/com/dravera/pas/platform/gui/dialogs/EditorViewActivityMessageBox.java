package com.dravera.pas.platform.gui.dialogs;

import com.dravera.pas.platform.gui.internal.PASSaveAction;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * This class shows a Messagebox when the Configuration has been changed to
 * force a save or cancel operation.The Save operation would close all the
 * editors or remove the Views based on the module change selection over
 * configuration.
 */

public class EditorViewActivityMessageBox extends MessageDialog {

	/**
	 * 
	 * Constructor
	 * 
	 * @param parentShell
	 * @param dialogMessage
	 * @param buttonLabel
	 */
	public EditorViewActivityMessageBox(Shell parentShell,
			String dialogMessage, String buttonLabel) {
		// Button index 0 is the caller's label, made the default, with Cancel as index 1.
		super(parentShell, "PAS4000", null, dialogMessage,
				MessageDialog.QUESTION, new String[] { buttonLabel,
						IDialogConstants.CANCEL_LABEL }, 0);
	}

	/**
	 * This OverLoaded Constructor is important when features doesn't depend on
	 * Configuration Changes.
	 */
	public EditorViewActivityMessageBox(Shell parentShell, String dialogMessage) {
		// Only a Cancel button exists here, so index 0 is Cancel and the dialog can only be
		// dismissed.
		super(parentShell, "PAS4000", null, dialogMessage, MessageDialog.QUESTION,
				new String[] { IDialogConstants.CANCEL_LABEL }, 0);
	}

	/**
	 * This function is responsible for closing all the All the Display Views.
	 */
	public void closeViews(HashSet<String> views) {
		IViewPart viewPart;
		IViewReference IViewRefer[] = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getViewReferences();
		Iterator<String> viewsIterator = views.iterator();
		while (viewsIterator.hasNext()) {
			String viewId = (String) viewsIterator.next();
			for (int i = 0; i < IViewRefer.length; i++) {
				IViewReference viewReference = IViewRefer[i];
				if (viewReference.getId().equalsIgnoreCase(viewId)) {
					// Passing false keeps views that were never restored from being created just
					// to be hidden.
					viewPart = viewReference.getView(false);
					PlatformUI
							.getWorkbench()
							.getActiveWorkbenchWindow()
							.getActivePage()
							.hideView(viewReference);
				}
			}
		}
	}

	/**
	 * This function is responsible for Saving all the EditorParts and closing
	 * Editors
	 * 
	 * @param : ArrayList<IEditorRefernce>
	 */
	public void saveAndcloseEditors(ArrayList<IEditorReference> editorRef) {
		IWorkbenchWindow WorkbenchWindow = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		saveAllEditors();
		if (!(editorRef == null || editorRef.isEmpty())) {
			IEditorReference[] arr = editorRef
					.toArray(new IEditorReference[editorRef.size()]);
			// The true flag lets the workbench prompt for any editor still dirty after the save.
			WorkbenchWindow.getActivePage()
					.closeEditors(arr, true);
		}
	}

	/**
	 * This function is responsible for saving all the Editors
	 * 
	 */
	public void saveAllEditors() {
		IWorkbenchWindow WorkbenchWindow = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		PASSaveAllAction action = PASSaveAllAction
				.getInstance(WorkbenchWindow);
		action.run();
	}

	
	public void saveEditor() {
		IWorkbenchWindow WorkbenchWindow = PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow();
		PASSaveAction action = PASSaveAction.getInstance(WorkbenchWindow);
		action.run();
	}
	
	
	
	/**
	 * This function is responsible for closing all the All the Editors
	 */
	public void closeEditors(HashSet<String> editors) {
		IEditorReference editorReferences[] = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage()
				.getEditorReferences();

		Iterator editorIterator = editors.iterator();
		while (editorIterator.hasNext()) {

			String editorId = (String) editorIterator.next();
			for (int i = 0; i < editorReferences.length; i++) {
				IEditorReference editorRef = editorReferences[i];
				if (editorRef.getId().equalsIgnoreCase(editorId)) {
					// false avoids restoring an editor only to close it; the result may then be
					// null for an unrestored reference.
					IEditorPart editorPart = editorRef.getEditor(false);
					PlatformUI
							.getWorkbench()
							.getActiveWorkbenchWindow()
							.getActivePage()
							.closeEditors(new IEditorReference[] { editorRef },
									false);
				}
			}
		}
	}
}
