/*
 * Validates the data length of a server range on each change to its text box, and commits or
 * reverts it when runCommandBasedOnState is called. modifyText checks that the text is an integer,
 * is at most 8000, and that start register plus length is at most 65536. It posts or removes error
 * messages on the page and sets the state. runCommandBasedOnState then runs a length command on
 * the configuration, resets the box from the model, or leaves it unchanged. It then clears the
 * page's error messages. _initialValue is the baseline that separates edited from unedited.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.logic.command.modbus.SetModbusServerRangeLengthCommand;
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
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.widgets.Text;

/**
 * <code>ModbusServerRangeDataLengthModifyListener</code>.
 *
 */
public class ModbusServerRangeDataLengthModifyListener extends AbstractModbusServerRangeModifyListener
{

	/**
	 * Set from the box in the constructor, again after each commit, and through setInitialValue.
	 */
	private int _initialValue = 0;
	private static final String SERVER_RANGE_DATA_LENGTH_INVALID_INTEGER = "InvalidLengthServerRange";

	/**
	 * <code>ModbusServerRangeDataLengthModifyListener</code>.
	 *
	 * @param page
	 * @param textBox
	 */
	public ModbusServerRangeDataLengthModifyListener(ModbusServerRangeDetailsPage page, Text textBox) {
		super(page, textBox);
		// The box must already hold an integer here, or parseInt throws NumberFormatException.
		_initialValue = Integer.parseInt(_textBox.getText());

	}
	
	/**
	 * @param intialValue
	 */
	public void setInitialValue(final int intialValue)
	{
		this._initialValue = intialValue;
	}

	@Override
	public void modifyText(ModifyEvent e)
	{
		// Passed as the arguments of the message pattern for the invalid integer error.
		Object[] range = new Object[]{0,8000};
		
		// With no range selected, nothing is checked and the state keeps its previous value.
		if (_page.getInput() != null)
		{
			if(!ModbusGUIValidator.isValidIntegerValue(_textBox.getText()))
			{
				_page.getErrorManager().addErrorMessage(SERVER_RANGE_DATA_LENGTH_INVALID_INTEGER,
						IMessageProvider.ERROR, NLS.bind(Messages.DATA_LENGTH_INVALID_INTEGER_ERROR,range));
				setState(State.INVALID);
				return;
			}
			
			_page.getErrorManager().removeErrorMessage(SERVER_RANGE_DATA_LENGTH_INVALID_INTEGER);
			
			// The baseline comparison comes first, so a value equal to the baseline never reaches
			// the limit checks below.
			if (Integer.parseInt(_textBox.getText()) == _initialValue)
			{
				setState(State.UNEDITED);
			}
			else if (Integer.parseInt(_textBox.getText()) > 8000)
			{
				_page.getErrorManager().addErrorMessage(Messages.DATA_LENGTH_EXCEEDED_ERROR, IMessageProvider.ERROR,
						Messages.DATA_LENGTH_EXCEEDED_ERROR);
				setState(State.INVALID);
			}
			else
			{
				_page.getErrorManager().removeErrorMessage(Messages.DATA_LENGTH_EXCEEDED_ERROR);
				// An empty start register cannot be added to the length, so the state becomes
				// invalid without an error message.
				if(_page.getStartRegister().equals(""))
				{
					setState(State.INVALID);
				}
				else if (Integer.parseInt(_page.getStartRegister()) + Integer.parseInt(_textBox.getText()) > 65536)
				{
					// Example: start register 65000 with length 600 gives 65600, which is above
					// 65536, so the length is rejected.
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
	}

	@Override
	public void runCommandBasedOnState(final ModbusServerPage masterDetailsPage)
	{
		// An edited value is logged, applied through the command and shown in the refreshed table,
		// and the editor is marked dirty.
		if (_state == State.EDITED)
		{

			String oldvalue = Integer.toString(_initialValue); 
			String newvalue = _textBox.getText();
			ModbusServerRange msr = _page.getInput();
			getLogger().log(UserActions.USER_ACTION, String.format("User has modified Data Length of '%s', from '%s' to '%s'",
					 msr.getName(), oldvalue, newvalue));
			
			updateLengthValue(_page.getModbusConfiguration());
			masterDetailsPage.getServerTableViewer().refresh();
			((ModbusFormEditor) masterDetailsPage.getEditor()).setDirty(true);
			setState(State.UNEDITED);
			// Done after the command, so later typing is compared with the value now in the model.
			_initialValue = Integer.valueOf(_textBox.getText());

		}
		else if (_state == State.INVALID)
		{
			// Invalid text is replaced with the model's current length, not with the baseline.
			_textBox.setText(Integer.toString(_page.getInput().getLength()));
			setState(State.UNEDITED);
			
		}
		else if (_state == State.UNEDITED)
		{
			setState(State.UNEDITED);
		}
		// Removes every message on the page's error manager, not only the ones this listener
		// added.
		_page.getErrorManager().clearErrorMessages();
	}

	
	/**
	 * @param modbusConfiguration
	 */
	private void updateLengthValue(final ModbusConfiguration modbusConfiguration)
	{
		// The state is EDITED only after the integer check passed, so this text was valid when
		// validated.
		int length = Integer.parseInt(_textBox.getText());
		SetModbusServerRangeLengthCommand set = new SetModbusServerRangeLengthCommand(modbusConfiguration,
				_page.getInput(), length);

		try
		{
			// A failed command is only logged, and the batch validation below still runs on the
			// whole configuration.
			set.execute(new NullProgressMonitor(), null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException(e);
		}
		ModbusGUIValidator.performBatchValidationViaSemantic(modbusConfiguration);
	}

}
