/*
 * Validates the start register of a server range on each change to its text box, and commits or
 * reverts it when runCommandBasedOnState is called. modifyText requires an integer, and requires
 * that the start plus the page's data length is at most 65536. It posts or removes error messages
 * and sets the state. runCommandBasedOnState applies an edited address through a command, or
 * restores invalid text from the baseline in _initialValue. Unlike the data length listener, it
 * runs no batch validation and leaves the page's error messages in place.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.logic.command.modbus.SetModbusServerRangeAddressCommand;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.pages.ModbusServerPage;
import com.dravera.pas.modbus.ui.editors.pages.ModbusServerRangeDetailsPage;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.widgets.Text;

/**
 * <code>ModbusServerRangeStartRegisterModifyListener</code>.
 *
 */

public class ModbusServerRangeStartRegisterModifyListener extends AbstractModbusServerRangeModifyListener
{

	/**
	 * Baseline start value, set from the box in the constructor, after each commit, and through
	 * setInitialValue.
	 */
	private int _initialValue = 0;

	/**
	 * <code>ModbusServerRangeStartRegisterModifyListener</code>.
	 *
	 * @param page
	 * @param textBox
	 */
	public ModbusServerRangeStartRegisterModifyListener(ModbusServerRangeDetailsPage page, Text textBox) {
		super(page, textBox);
		// The box must hold an integer here, or parseInt throws NumberFormatException.
		_initialValue = Integer.parseInt(_textBox.getText());
	}

	/**
	 * @param intialValue
	 */
	public void setInitialValue(final int intialValue)
	{
		this._initialValue = intialValue;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	@Override
	public void modifyText(ModifyEvent e)
	{
		if (_page.getInput() != null)
		{
			if(!ModbusGUIValidator.isValidIntegerValue(_textBox.getText()))
			{
				_page.getErrorManager().addErrorMessage(Messages.START_REGISTER_INVALID_INTEGER_ERROR,
						IMessageProvider.ERROR, Messages.START_REGISTER_INVALID_INTEGER_ERROR);
				setState(State.INVALID);
				return;
			}
			
			_page.getErrorManager().removeErrorMessage(Messages.START_REGISTER_INVALID_INTEGER_ERROR);
			
			// A value equal to the baseline counts as unedited and skips the sum check.
			if (Integer.parseInt(_textBox.getText()) == _initialValue)
			{
			
				setState(State.UNEDITED);
				
			}
			else if (Integer.parseInt(_textBox.getText()) + Integer.parseInt(_page.getDataLength()) > 65536)
			{
				// Example: start 60000 with data length 6000 gives 66000, which is above 65536.
				// The page's data length text is parsed as is, so it must hold an integer when
				// this check runs.
				_page.getErrorManager().addErrorMessage(Messages.STARTADDRESS_DATALENGTH_EXCEED_MAX,
						IMessageProvider.ERROR, Messages.STARTADDRESS_DATALENGTH_EXCEED_MAX);
				setState(State.INVALID);
			}
			else
			{
				_page.getErrorManager().removeErrorMessage(Messages.STARTADDRESS_DATALENGTH_EXCEED_MAX);
				setState(State.EDITED);

			}
		}

	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractModbusServerRangeModifyListener#runCommandBasedOnState(com.dravera.pas.modbus.ui.editors.pages.ModbusServerPage)
	 */
	@Override
	public void runCommandBasedOnState(final ModbusServerPage masterDetailsPage)
	{
		if (_state == State.EDITED)
		{
			// The baseline and the new text are logged as the old and new values before the model
			// changes.
			String oldvalue = Integer.toString(_initialValue);
			String newvalue = _textBox.getText();
			ModbusServerRange msr = _page.getInput();
			getLogger().log(UserActions.USER_ACTION, String.format("User has modified StartAddress of '%s', from '%s' to '%s'",
					 msr.getName(), oldvalue, newvalue));
			
			
			updateStartRegisterValue(_page.getModbusConfiguration());
			masterDetailsPage.getServerTableViewer().refresh();
			((ModbusFormEditor) masterDetailsPage.getEditor()).setDirty(true);
			setState(State.UNEDITED);
			// Done after the command, so later typing is compared with the applied address.
			_initialValue = Integer.valueOf(_textBox.getText());

		}
		else if (_state == State.INVALID)
		{
			// Invalid text is restored from the baseline, not read back from the model.
			_textBox.setText(String.valueOf(_initialValue));
			setState(State.UNEDITED);
		}
		else if (_state == State.UNEDITED)
		{
			setState(State.UNEDITED);

		}
	}

	
	/**
	 * @param modbusConfiguration
	 */
	protected void updateStartRegisterValue(final ModbusConfiguration modbusConfiguration)
	{
		// The parsed text is the new start address, even though the variable is named length.
		int length = Integer.parseInt(_textBox.getText());
		SetModbusServerRangeAddressCommand set = new SetModbusServerRangeAddressCommand(modbusConfiguration,
				_page.getInput(), length);

		try
		{
			// A failed command is only logged, and the caller still refreshes the table and marks
			// the editor dirty.
			set.execute(new NullProgressMonitor(), null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException(e);
		}
		
	}
}
