/*
 * Gives the standard progress dialog the wiring test title; the text is set after the superclass
 * configures the shell, so it replaces the default title.
 */
package com.dravera.pas.pmulti.diagram.custom.dialogs;

import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * The progress dialog shown while a wiring test configuration is made, with its own title.
 */
public class WiringConfigProgressMonitorDialog extends ProgressMonitorDialog {

	public WiringConfigProgressMonitorDialog(Shell parent) {
		super(parent);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(PASmultiMessages.ForceMonitorProgressDialog_TITLE_TaskName);
	}
}
