package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.EditorViewActivityMessageBox;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.texteditor.action.AEditorAction;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.apache.log4j.Logger;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * Base class for editor actions that open diagnostic wizards.
 *
 */
public abstract class AbstractDiagnosticEditorAction extends AEditorAction {


	/**
	 * Created lazily by getLogger(); read it through that method, since the field stays null until
	 * the first call.
	 */
	protected static Logger logger = null;

	/**
	 * @return the logger
	 */
	public static Logger getLogger() {
		// The check is not synchronized, so two threads may both fetch a logger; either result is
		// the same class logger.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(AbstractDiagnosticEditorAction.class);
		}
		return logger;
	}


	public AbstractDiagnosticEditorAction(String text) {
		super(text);
	}

	/**
	 * Retrieve the selected variable from the action attributes.
	 * @return the logical address of the selected variable, or null if no variable link is set
	 */
	protected Link getSelectedVariable() {
		Link selectedVariable = null;
		// Without a VAR_LINK attribute the wizard receives null and opens with no preselected
		// variable.
		if (getActionAttributes().containsKey("VAR_LINK")) { //$NON-NLS-1$
			selectedVariable = new Link(getActionAttributes().get("VAR_LINK").toString()); //$NON-NLS-1$
		}
		return selectedVariable;
	}
	
	/**
	 * @return The POU link where the diagnostic shall be added.
	 *         This is the POU for the wizard input.
	 */
	protected Link getPOULink() {
		// POU_LINK has no presence check; a missing attribute fails here with a
		// NullPointerException instead of returning null.
		return new Link(getActionAttributes().get("POU_LINK").toString()); //$NON-NLS-1$
	}

	/**
	 * Get the shell and works out if the editor has got changes that need to be saved before the dialog is opened
	 *
	 * @param newDiag whether a new diagnostic is about to be created
	 * @return the result of the saving procedure as boolean
	 */
	protected boolean ensureEditorSaved(boolean newDiag) {
		// Assumes an active window, page and editor exist; any of them being null throws before
		// the dirty check.
		IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		if (editor.isDirty()) {
			Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			EditorViewActivityMessageBox messageBox = new EditorViewActivityMessageBox(shell,
					Messages.getString("DiagnosticDialogCreate_saveEditor"), //$NON-NLS-1$
					PASMessages.EditorViewActivityMessageBox_Save);
			messageBox.open();
			// Only return code 0 saves the editor and lets the caller go on; any other button or
			// closing the box cancels the action.
			if (messageBox.getReturnCode() == 0) {
				messageBox.saveEditor();
				return true;
			}
            // The newDiag flag is not used; both create and add-existing actions get the same
            // prompt.
            return false;
		}
		return true;
	}

	/**
	 * Open the wizard with the default dialog size
	 *
	 * @param wizard to open
	 */
	protected void openDialogWithWizard(IWizard wizard) {
		// Passing -1 makes the width check below fail, so the dialog keeps its default page size.
		openDialogWithWizard(wizard, -1, -1);
	}


	/**
	 * Open the wizard with the given dialog size
	 *
	 * @param wizard to open
	 * @param w is the width of the dialog, a negative value keeps the default size
	 * @param h is the height of the dialog
	 */
	protected void openDialogWithWizard(IWizard wizard, int w, int h) {
		PilzWizardDialog dlg = new PilzWizardDialog(Display.getCurrent().getActiveShell(), wizard);
		// Only the width decides whether a size is applied; with w >= 0 the height is passed
		// through unchecked.
		if (w >= 0) {
			dlg.setPageSize(w, h);
		}
		dlg.open();
	}

}
