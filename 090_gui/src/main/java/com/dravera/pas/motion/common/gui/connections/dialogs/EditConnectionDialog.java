package com.dravera.pas.motion.common.gui.connections.dialogs;

import com.dravera.pas.motion.common.gui.connections.composites.EthernetSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.composites.IObservableConnectionSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.composites.SerialSettingsComposite;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.telnet.TelnetSettings;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * The class is a view for the edit connection dialog. The logic in this dialog
 * isn't to interact with the com. If you're looking for that, go to the right
 * controller and use it directly.
 * 
 * BE AWARE: The logic behind this dialog and the class
 * {@link EditDeviceConnectionInformationDialog} is very similar.
 * {@link EditConnectionDialog} only returns the edited settings.
 * {@link EditDeviceConnectionInformationDialog} saves information to the
 * device (connectionProperties...).
 */
public class EditConnectionDialog extends APMCTitleAreaDialog implements
		Observer {
	/**
	 * Settings handed in at construction; they only decide which composite is built and seed its
	 * fields, and are never written back.
	 */
	private ConnectionSettings _preEditSettings = null;

	/**
	 * After calling this dialog open method, this object could be
	 * <code>null</code>, when the user canceled the dialog; Otherwise it will
	 * have the params, which the user entered.
	 */
	private ConnectionSettings _postEditSettings = null;

	/**
	 * The container that displays ether net or serial port settings -
	 * depending on selected port type.
	 */
	private IObservableConnectionSettingsComposite _settingsComposite = null;

	/**
	 * The only constructor of this class
	 * 
	 * @param parentShell
	 *            The shell that is the parent of this dialog.
	 * @param shellTitle
	 *            The title of the shell.
	 * @param connectionSettings
	 *            The settings before editing.
	 */
	public EditConnectionDialog(Shell parentShell, String shellTitle,
			ConnectionSettings connectionSettings) {
		super(parentShell, shellTitle);
		this._preEditSettings = connectionSettings;
	}

	/**
	 * @{inheritDoc
	 */
	@Override
	protected Control createDialogControl(Composite parent) {
		// Only TelnetSettings get the Ethernet composite; any other type, including null, falls
		// through to the serial composite.
		if (_preEditSettings instanceof TelnetSettings) {
			this._settingsComposite = new EthernetSettingsComposite(parent,
					this._preEditSettings, this);
		} else {
			this._settingsComposite = new SerialSettingsComposite(parent,
					this._preEditSettings, this);
		}
		setTitle(Messages.EditConnectionDialog_TITLE);
		setInformationMessage(Messages.EditConnectionDialog_MSG);
		// The cast relies on both composite implementations being SWT Controls; a composite type
		// that is not a Control would fail here at runtime.
		return (Control) _settingsComposite;
	}

	/**
	 * 
	 * @return If this dialog's open method was called and the user pressed the
	 *         ok button, this method will return the settings, that the user
	 *         has entered; Otherwise it is <code>null</code>.
	 */
	public ConnectionSettings getEditedConnectionSettings() {
		return this._postEditSettings;
	}

	@Override
	protected void okPressed() {
		// The result is read from the composite before super.okPressed() closes the dialog,
		// because the widgets are disposed once it closes.
		this._postEditSettings = this._settingsComposite
				.getConnectionsDetails();
		super.okPressed();
	}

	@Override
	public void update(Observable o, Object update) {
		// A null update is ignored entirely; a non-String update still reaches the validation with
		// an empty message.
		if (update != null) {
			String validationError = "";

			if (update instanceof String) {
				validationError = (String) update;
			}

			proccessValidationMessage(validationError);
		}
	}
}
