/*
 * A progress dialog with no cancel button: it overrides the button hook with an empty body.
 */
package com.dravera.pas.platform.report.customize.dialog;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Progress dialog for work that cannot be stopped half way, such as writing a report: it has no
 * cancel button.
 */
public class NoCancelButtonProgressMonitor extends ProgressMonitorDialog {

	public NoCancelButtonProgressMonitor(Shell parent) {
		super(parent);
	}

	/**
	 * Left empty, and super is not called, so the superclass never creates the cancel button.
	 */
	@Override
	protected void createCancelButton(Composite parent) {
		// no cancel button
	}
}
