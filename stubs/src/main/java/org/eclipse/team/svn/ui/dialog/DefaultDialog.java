/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.ui.dialog;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.team.svn.ui.panel.IDialogPanel;

/**
 * A dialog showing a panel.
 */
public class DefaultDialog extends Dialog {

	private final IDialogPanel _panel;

	public DefaultDialog(Shell parentShell, IDialogPanel panel) {
		super(parentShell);
		_panel = panel;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(_panel.getDialogTitle());
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		_panel.createControls(area);
		return area;
	}

	@Override
	protected void okPressed() {
		if (_panel.okPressed()) {
			super.okPressed();
		}
	}
}
