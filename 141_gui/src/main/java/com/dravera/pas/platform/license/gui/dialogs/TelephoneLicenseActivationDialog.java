/*
 * Runs telephone license activation in two steps: generating an installation ID from a product
 * serial code, then submitting an activation code. The button listener asks LicenseManager for an
 * ID from the serial code. On success it fills the read-only ID field and enables the
 * activation-code field. On failure it clears the ID and disables that field. okPressed sends a
 * non-empty activation code to LicenseManager and reports the result in a message dialog, so the
 * order the user must follow is: serial code, generate ID, activation code, OK.
 */
package com.dravera.pas.platform.license.gui.dialogs;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.license.gui.internal.resources.Messages;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.logic.external.WibuException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class TelephoneLicenseActivationDialog extends PilzTitleAreaDialog
{

	/**
	 * Widget references are assigned in createPilzDialogArea and are read later by okPressed and
	 * the button listener, so they stay null until the dialog area has been built.
	 */
	private Text _serialCodetext;
	private Text _installationIDText;
	private Text _activationCodeText;

	public TelephoneLicenseActivationDialog(Shell parent)
	{
		super(parent, Messages.TELEPHONE_ACTIVATION_DIALOG_TITLE);
	}

	@Override
	protected Control createPilzDialogArea(Composite parent)
	{
		GridData gridData = new GridData(GridData.FILL_BOTH);
		Composite mainPanel = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		// Three columns hold label, text and button in the first row; the later rows let their
		// text field span two columns so it lines up with the serial-code field and button.
		gridLayout.numColumns = 3;
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);

		Label serialCodeLabel = new Label(mainPanel, SWT.NONE);
		serialCodeLabel.setText(Messages.TELEPHONE_ACTIVATION_DIALOG_PRODUCT_SERIAL_CODE_LABEL);
		_serialCodetext = new Text(mainPanel, SWT.BORDER | SWT.SINGLE | SWT.LEFT);
		GridData scgridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		_serialCodetext.setLayoutData(scgridData);

		Button generateInstallationIDButton = new Button(mainPanel, SWT.NONE);
		generateInstallationIDButton.setText(Messages.TELEPHONE_ACTIVATION_DIALOG_GENERATE_ID_BUTTON);
		generateInstallationIDButton.addListener(SWT.Selection, new GenerateIDButtonListener());
		Label installationIDLabel = new Label(mainPanel, SWT.NONE);
		installationIDLabel.setText(Messages.TELEPHONE_ACTIVATION_DIALOG_INSTALLATION_ID_LABEL);
		_installationIDText = new Text(mainPanel, SWT.BORDER | SWT.SINGLE | SWT.LEFT);
		GridData iidData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		iidData.horizontalSpan =2;
		_installationIDText.setLayoutData(iidData);
		// The user cannot type here; only the generate listener writes a value, or clears it after
		// a failure.
		_installationIDText.setEditable(false);

		Label activationCodeLabel = new Label(mainPanel, SWT.NONE);
		activationCodeLabel.setText(Messages.TELEPHONE_ACTIVATION_DIALOG_ACTIVATION_CODE_LABEL);
		_activationCodeText = new Text(mainPanel, SWT.BORDER | SWT.SINGLE | SWT.LEFT);
		GridData acGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		acGridData.horizontalSpan=2;
		_activationCodeText.setLayoutData(acGridData);
		// Stays disabled until an installation ID has been generated, and is disabled again
		// whenever generation fails.
		_activationCodeText.setEnabled(false);

		setMessage(Messages.TELEPHONE_ACTIVATION_DIALOG_HEADER_LABEL);

		return mainPanel;
	}

	@Override
	protected void okPressed()
	{
		// Only exact emptiness is rejected; whitespace-only text is passed on to activation.
		if (!_activationCodeText.getText().equals(""))
		{
			// okPressed runs on the UI thread, where syncExec runs the runnable at once on the
			// calling thread.
			Display.getCurrent().syncExec(new Runnable()
			{

				@Override
				public void run()
				{
					boolean activationSuccess = LicenseManager.activateTelephoneLicense(_activationCodeText.getText());
					String message = null;
					int icon = -1;
					if (activationSuccess)
					{
						icon = MessageDialog.INFORMATION;
						message = Messages.TELEPHONE_ACTIVATION_DIALOG_LICENSE_SUCCESS_MESSAGE;
						// The dialog closes only on success, before the message is shown; after a
						// failure it stays open so the user can retry.
						TelephoneLicenseActivationDialog.super.okPressed();
					} else
					{
						icon = MessageDialog.ERROR;
						message = Messages.TELEPHONE_ACTIVATION_DIALOG_LICENSE_FAILED_MESSAGE;
					}
					// One dialog shape serves both outcomes, with the chosen message used as both
					// title and body and the icon picked above.
					MessageDialog errorDialog = new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
							.getShell(), message, null, message, icon,
							new String[] { Messages.TELEPHONE_ACTIVATION_DIALOG_MESSAGE_OK_BUTTON }, 0);
					errorDialog.open();
				}

			});

		} else
		{
			MessageDialog errorDialog = new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getShell(), Messages.TELEPHONE_ACTIVATION_DIALOG_INVALID_ACTIVATION_CODE_TITLE, null,
					Messages.TELEPHONE_ACTIVATION_DIALOG_INVALID_ACTIVATION_CODE_MESSAGE, MessageDialog.INFORMATION,
					new String[] { Messages.TELEPHONE_ACTIVATION_DIALOG_MESSAGE_OK_BUTTON }, 0);
			errorDialog.open();
		}

	}


	class GenerateIDButtonListener implements Listener
	{

		/**
		 * Pause in milliseconds (1500 ms = 1.5 s) before the ID is requested; the handler runs on
		 * the UI thread, so the UI does not respond during it.
		 */
		private static final int TIME_FOR_CONTAINER_TO_BE_CREATED = 1500;

		@Override
		public void handleEvent(Event event)
		{
			String productSerialCode = _serialCodetext.getText();
			// With an empty serial code the handler does nothing and shows no message.
			if (productSerialCode != null && !productSerialCode.equals(""))
			{
				try
				{
					Cursor waitCursor = Display.getCurrent().getSystemCursor(SWT.CURSOR_WAIT);
					Cursor arrowCursor = Display.getCurrent().getSystemCursor(SWT.CURSOR_ARROW);
					getShell().setCursor(waitCursor);
					try
					{
						Thread.sleep(TIME_FOR_CONTAINER_TO_BE_CREATED);
					} catch (InterruptedException e)
					{
						ExceptionLogger.logException(e);
						e.printStackTrace();
						// Turning the interruption into the licensing exception sends it to the
						// same catch block as a failed generation.
						throw new WibuException();
					}
					String installationID = LicenseManager.generateInstallationIDForTelephoneActivation(productSerialCode);
					// A null ID counts as failure, and the cursor is restored before throwing.
					if (installationID == null)
					{
						getShell().setCursor(arrowCursor);
						throw new WibuException();
					}
					_installationIDText.setText(installationID);
					_activationCodeText.setEnabled(true);
					getShell().setCursor(arrowCursor);

				} catch (WibuException e)
				{
					// Clearing the ID and disabling the code field means no ID from an earlier
					// success is left paired with the failed attempt.
					ExceptionLogger.logException((Exception) e);
					_installationIDText.setText("");
					_activationCodeText.setEnabled(false);

					MessageDialog errorDialog = new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
							.getShell(), Messages.TELEPHONE_ACTIVATION_DIALOG_INVALID_INSTALLATION_ID_TITLE, null,
							Messages.TELEPHONE_ACTIVATION_DIALOG_INVALID_INSTALLATION_ID_MESSAGE,
							MessageDialog.INFORMATION, new String[] { Messages.TELEPHONE_ACTIVATION_DIALOG_MESSAGE_OK_BUTTON }, 0);
					errorDialog.open();

				}
			}
		}

	}

}
