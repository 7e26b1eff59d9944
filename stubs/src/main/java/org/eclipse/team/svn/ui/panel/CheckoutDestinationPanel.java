/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.ui.panel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Asks for the folder a project is checked out into.
 */
public class CheckoutDestinationPanel implements IDialogPanel {

	private final String _projectName;
	private Text _directory;
	private String _checkoutDirectory;

	public CheckoutDestinationPanel(String projectName) {
		_projectName = projectName;
	}

	public String getDialogTitle() {
		return "Check Out " + _projectName; //$NON-NLS-1$
	}

	public void createControls(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		new Label(composite, SWT.NONE).setText("Check out into:"); //$NON-NLS-1$
		_directory = new Text(composite, SWT.BORDER);
		_directory.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_directory.setText(System.getProperty("user.home")); //$NON-NLS-1$
		Button browse = new Button(composite, SWT.PUSH);
		browse.setText("Browse..."); //$NON-NLS-1$
		browse.addListener(SWT.Selection, event -> {
			DirectoryDialog dialog = new DirectoryDialog(browse.getShell());
			dialog.setFilterPath(_directory.getText());
			String selected = dialog.open();
			if (selected != null) {
				_directory.setText(selected);
			}
		});
	}

	public boolean okPressed() {
		_checkoutDirectory = _directory.getText().trim();
		return !_checkoutDirectory.isEmpty();
	}

	public String getCheckoutDirectory() {
		return _checkoutDirectory;
	}
}
