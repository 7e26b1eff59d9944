/*
 * Shows a progress dialog whose task starts with the given message and an unknown amount of work,
 * so the bar runs without tracking progress.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class PWaitDlg extends ProgressMonitorDialog {

	private String message;

	public PWaitDlg(Shell parent, String message) {
		super(parent);
		
		this.message = message;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Control ctrl = super.createDialogArea(parent);
		
		// Runs after super builds the dialog area, so the monitor's task label is in place.
		getProgressMonitor().beginTask(message, IProgressMonitor.UNKNOWN);
		
		return ctrl;
	}
}
