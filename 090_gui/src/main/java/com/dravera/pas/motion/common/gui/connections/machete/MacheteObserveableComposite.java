/*
 * Validates the three address fields of a MacheteConfigDialog and shows or clears that dialog's
 * error message; connection details, completeness and the observer methods are stubs.
 */
package com.dravera.pas.motion.common.gui.connections.machete;

import com.dravera.pas.motion.common.gui.connections.composites.IObservableConnectionSettingsComposite;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;

import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

public class MacheteObserveableComposite extends Composite implements IObservableConnectionSettingsComposite
{

	private static final int MINIMUMLENGTH_OF_IP_BASED_ERRORMESSAGE_IN_DIALOG = 0;
	private MacheteConfigDialog _dialog;

	public MacheteObserveableComposite(Composite parent, int style, MacheteConfigDialog dialog)
	{
		super(parent, style);
		_dialog = dialog;

	}

	@Override
	public ConnectionSettings getConnectionsDetails()
	{
		// Always null: this composite supplies no connection settings.
		return null;
	}

	@Override
	public boolean isCompositeComplete()
	{
		return false;
	}

	@Override
	public void notifyObserverOfValidationState()
	{
		String error = getValidationErrorInComposite();
		// The constant is zero, so any non-empty message is shown and an empty one clears the
		// error.
		if (error.length() != MINIMUMLENGTH_OF_IP_BASED_ERRORMESSAGE_IN_DIALOG)
		{
			_dialog.setErrorMessage(error);
		}
		else
		{
			_dialog.setErrorMessage(null);
		}
	}

	@Override
	public String getValidationErrorInComposite()
	{
		// &= does not short-circuit, so all three validity checks run; any failing one yields the
		// single shared error message.
		boolean isOk = true;
		isOk &= _dialog.getIpAddress().ipIsValid();
		isOk &= _dialog.getDefaultGateway().ipIsValid();
		isOk &= _dialog.getSubnetMask().ipIsValid();
		String errorMessage = "";//$NON-NLS-1$
		if (!isOk)
		{
			errorMessage = Messages.MacheteConfigDialog_CheckIPErrorMessage;
		}
		return errorMessage;
	}

	@Override
	public void setObserver(Observer o)
	{
	}

	@Override
	public void notifyObserver(Object update)
	{
	}

}
