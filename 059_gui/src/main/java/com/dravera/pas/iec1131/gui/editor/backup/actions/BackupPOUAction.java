/*
 * Opens the backup wizard for a program and lets the wizard do the work.
 */
package com.dravera.pas.iec1131.gui.editor.backup.actions;

import com.dravera.pas.iec1131.gui.editor.backup.gui.BackupPOUWizard;
import com.dravera.pas.iec1131.model.Program;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Backs up a POU with the POUs it uses: the backup wizard, which asks for the file and writes it.
 */
public class BackupPOUAction {

	public void performAction(Program program) {
		// Display.getCurrent is null off the UI thread, so this must be called on it.
		Shell shell = Display.getCurrent().getActiveShell();
		WizardDialog dialog = new WizardDialog(shell, new BackupPOUWizard(program));
		// The dialog blocks by default, so this returns when the wizard is finished or cancelled.
		dialog.open();
	}
}
