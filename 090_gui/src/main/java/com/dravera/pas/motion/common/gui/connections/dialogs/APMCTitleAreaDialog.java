package com.dravera.pas.motion.common.gui.connections.dialogs;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.ValidationUtils;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.apache.commons.lang3.tuple.ImmutablePair;

/**
 * Base title area dialog that shows validation messages and enables the OK button when input is complete.
 * 
 */
public abstract class APMCTitleAreaDialog extends TitleAreaDialog {
	private String _shellTitle = ""; //$NON-NLS-1$

	/**
	 * Creates a new {@link APMCTitleAreaDialog}.
	 * 
	 * @param shell
	 *            parent shell
	 * @param shellTitle
	 *            shell title
	 */
	public APMCTitleAreaDialog(final Shell shell, final String shellTitle) {
		super(shell);
		this._shellTitle = shellTitle;

	}

	/**
	 * Creates dialog area.
	 *
	 * @param parent
	 *            parent composite
	 * 
	 * @return dialog control
	 */
	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);
		final GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_BOTH));
		composite.setFont(parent.getFont());

		final Label titleBarSeparator = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		titleBarSeparator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The subclass content goes below the separator, inside the grid composite that fills the
		// dialog area.
		return createDialogControl(composite);
	}
	
	/**
	 * Configures dialog shell.
	 * 
	 * @param newShell
	 *            new shell
	 */
	@Override
	protected void configureShell(final Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(this._shellTitle);
	}

	/**
	 * Sets information message.
	 * 
	 * @param infoText
	 *            text of information message
	 */
	protected void setInformationMessage(final String infoText) {
		// Clears any error first, because the title area shows an error message in place of a
		// normal message while one is set.
		setErrorMessage(null);
		setMessage(infoText, IMessageProvider.INFORMATION);
	}

	/**
	 * Creates dialog type specific control.
	 * 
	 * @param parent
	 *            parent control
	 */
	protected abstract Control createDialogControl(Composite parent);

	/**
	 * Proccesses validation message.
	 * 
	 * @param validationMessage
	 *            validation message
	 */
	protected void proccessValidationMessage(final String validationMessage) {
		// An empty or null message means the input is complete: OK is enabled and the finish hint
		// is shown. Otherwise the message is shown with its type and OK stays disabled.
		ImmutablePair<String, Integer> validationMessageAndType = ValidationUtils.getValidationMessageAndType(validationMessage);
		final String message = validationMessageAndType.getKey();
		if (message == null || message.isEmpty()) {
			showDialogComplete();
		} else {
			showDialogMessage(message, validationMessageAndType.getValue().intValue());
		}
	}

	

	/**
	 * Shows dialog message.
	 * 
	 * @param message
	 *            message
	 * @param messageType
	 *            type of message (see {@link IMessageProvider})
	 */
	protected void showDialogMessage(final String message, final int messageType) {
		// getButton returns null until the button bar is created, so this must not be called from
		// createDialogControl before the buttons exist.
		this.getButton(IDialogConstants.OK_ID).setEnabled(false);
		setMessage(message, messageType);
	}
	/**
	 * Shows complete message.
	 */
	protected void showDialogComplete() {
		this.getButton(IDialogConstants.OK_ID).setEnabled(true);
		setInformationMessage(Messages.Generic_Message_ClickOKToFinish);
	}
}
