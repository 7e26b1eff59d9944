/*
 * Shows a question about the project's PASconnect version in a tray dialog that can offer help.
 * The shell takes the title, the dialog area shows the system question icon beside the wrapped
 * message, and the inherited button bar supplies OK and Cancel.
 */
package com.dravera.pas.network.gui.pasconnectinterface.editor;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks whether the PASconnect version of the project is to be changed: OK (index 0) changes it, Cancel (index 1)
 * keeps the stored version. It offers help like the other dialogs of the product.
 */
public class PasConnectMessageDialog extends TrayDialog {

	/**
	 * Title and message are only kept here and used once the shell and its area are built; SWT
	 * rejects a null text, so both must be given.
	 */
	private final String title;
	private final String message;

	public PasConnectMessageDialog(Shell parentShell, String title, String message) {
		super(parentShell);
		this.title = title;
		this.message = message;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// The inherited area is a composite with a grid layout, which the next line widens to two
		// columns: the icon, then the message.
		Composite area = (Composite) super.createDialogArea(parent);
		((GridLayout) area.getLayout()).numColumns = 2;
		Label image = new Label(area, SWT.NONE);
		image.setImage(getShell().getDisplay().getSystemImage(SWT.ICON_QUESTION));
		image.setLayoutData(new GridData(SWT.CENTER, SWT.BEGINNING, false, false));
		Label text = new Label(area, SWT.WRAP);
		text.setText(message);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		// Without a width hint the wrapping label would be laid out as a single line.
		data.widthHint = convertHorizontalDLUsToPixels(IDialogConstants.MINIMUM_MESSAGE_AREA_WIDTH);
		text.setLayoutData(data);
		return area;
	}
}
