/*
 * Validates the server update rate as its text changes, and applies it when runCommand is called.
 * modifyText passes the text to validateModbusServerUpdateRate. That method checks for an integer
 * inside the configuration's cycle time range and shows at most one of its two error messages. It
 * sets the state by comparing the value with _initialValue. runCommand then writes an edited value
 * to the server table through the command controller and marks the editor dirty, or puts the
 * baseline back for invalid text. The state enum and setState here work the same way as in the
 * abstract range listener, but are private to this class.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.gui.DeviceGUIPlugin.DeviceColorPalette;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.pages.ModbusServerPage;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;
import com.dravera.pas.modbus.ui.util.ModbusUIUtils;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * <code>ModbusUpdateRateModifyListener</code>.
 */
public class ModbusUpdateRateModifyListener implements ModifyListener
{
	/**
	 * <code>State</code>.
	 */
	private enum State
	{
		EDITED, INVALID, UNEDITED;
	}

	private final ModbusServerPage modbusServerPage;
	private final IManagedForm _mform;
	private final Text _connectionTimeTxtBox;
	/**
	 * Last applied rate, read from the box in the constructor, so the box must then hold an
	 * integer.
	 */
	private int _initialValue = 0;
	/**
	 * Null until the first setState; if runCommand runs before that, no branch matches and nothing
	 * happens.
	 */
	private State _state;

	/**
	 * <code>ModbusUpdateRateModifyListener</code>.
	 * 
	 * @param modbusServerPage
	 * @param _mform
	 * @param connectionTimeTxtBox
	 */
	public ModbusUpdateRateModifyListener(final ModbusServerPage modbusServerPage, final IManagedForm _mform,
			final Text connectionTimeTxtBox)
	{
		this.modbusServerPage = modbusServerPage;
		this._mform = _mform;
		this._connectionTimeTxtBox = connectionTimeTxtBox;
		this._initialValue = Integer.valueOf(connectionTimeTxtBox.getText());
	}

	/**
	 * <code>set the _state based on the commands </code>.
	 * 
	 * @param modifyEvent
	 */
	@Override
	public void modifyText(final ModifyEvent modifyEvent)
	{
		validateModbusServerUpdateRate(_mform, modbusServerPage, _connectionTimeTxtBox.getText());
	}

	/**
	 * <code>runCommand</code>.
	 */
	public void runCommand()
	{
		if (_state == State.EDITED)
		{
			int parsedInt = Integer.parseInt(_connectionTimeTxtBox.getText());
			ModbusUICommandController.updateModbusServerUpdateRate(modbusServerPage.getServerTable(), parsedInt);
			// The baseline moves to the applied value, so retyping it later counts as unedited.
			_initialValue = parsedInt;
			final FormPage page = (FormPage) _mform.getContainer();
			((ModbusFormEditor) page.getEditor()).setDirty(true);
			setState(State.UNEDITED);
		}
		else if (_state == State.INVALID)
		{
			// setText fires a modify event, so the baseline is validated again; the call below
			// then sets the state to unedited whatever that validation gave.
			_connectionTimeTxtBox.setText(String.valueOf(_initialValue));
			setState(State.UNEDITED);
		}
		else if (_state == State.UNEDITED)
		{
			setState(State.UNEDITED);
		}
	}

	/**
	 * <code>setState</code>.
	 * 
	 * @param newState
	 */
	private void setState(final State newState)
	{
		// Changing colors on a disposed widget throws, so after disposal the state is left as it
		// was.
		if (!_connectionTimeTxtBox.isDisposed())
		{

			_state = newState;

			if (_state == State.EDITED)
			{
				_connectionTimeTxtBox.setForeground(_connectionTimeTxtBox.getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
				_connectionTimeTxtBox.setBackground(
						DeviceGUIPlugin.getDefault().getCachedColor(DeviceColorPalette.colonialWhite));

			}
			else if (_state == State.UNEDITED)
			{
				_connectionTimeTxtBox.setForeground(_connectionTimeTxtBox.getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
				_connectionTimeTxtBox.setBackground(_connectionTimeTxtBox.getDisplay().getSystemColor(SWT.COLOR_WHITE));

			}
			else if (_state == State.INVALID)
			{
				_connectionTimeTxtBox.setBackground(
						DeviceGUIPlugin.getDefault().getCachedColor(DeviceColorPalette.colonialWhite));
				_connectionTimeTxtBox.setForeground(_connectionTimeTxtBox.getDisplay().getSystemColor(SWT.COLOR_RED));
			}
		}

	}

	/**
	 * @param _mform
	 * @param modbusServerPage
	 * @param text
	 */
	public void validateModbusServerUpdateRate(final IManagedForm _mform, final ModbusServerPage modbusServerPage,
			final String text)
	{
		final ModbusConfiguration modbusConfiguration = (ModbusConfiguration) modbusServerPage.getServerTable()
				.getParent();

		// Both limits are divided by 1000 with integer division, so 2500 becomes 2. They feed only
		// the message text; the range check itself calls ModbusUIUtils with the parsed value.
		int minCycleTimeInMilliseconds = ModbusUtils.getMinimumModbusConnectionCycleTimeForDevice(modbusConfiguration)
				/ 1000;
		int maxCycleTimeInMilliseconds = ModbusUtils.getMaximumModbusConnectionCycleTimeForDevice(modbusConfiguration)
				/ 1000;

		// The bound message is also the key it is stored under, so removing it works only while
		// the limits are the same as when it was added.
		String invalidRangeError = NLS.bind(Messages.MODBUS_SERVER_TABLE_UPDATE_RATE_INVALID_RANGE_ERROR,
				new String[] { Integer.toString(minCycleTimeInMilliseconds),
						Integer.toString(maxCycleTimeInMilliseconds) });

		// Each failing check first removes the other check's message, so the page shows only one
		// update rate error at a time.
		if (!ModbusGUIValidator.isValidIntegerValue(text))
		{
			modbusServerPage.getErrorManager().removeErrorMessage(invalidRangeError);
			modbusServerPage.getErrorManager().addErrorMessage(
					Messages.MODBUS_SERVER_TABLE_UPDATE_RATE_INVALID_INTEGER_ERROR, IMessageProvider.ERROR,
					Messages.MODBUS_SERVER_TABLE_UPDATE_RATE_INVALID_INTEGER_ERROR);
			setState(State.INVALID);
			return;
		}

		else if (!ModbusUIUtils.isWithinModbusConnectionCycleTimeRange(Integer.parseInt(text), modbusConfiguration))
		{
			modbusServerPage.getErrorManager()
					.removeErrorMessage(Messages.MODBUS_SERVER_TABLE_UPDATE_RATE_INVALID_INTEGER_ERROR);
			modbusServerPage.getErrorManager().addErrorMessage(invalidRangeError, IMessageProvider.ERROR,
					invalidRangeError);
			setState(State.INVALID);
			return;
		}
		modbusServerPage.getErrorManager()
				.removeErrorMessage(Messages.MODBUS_SERVER_TABLE_UPDATE_RATE_INVALID_INTEGER_ERROR);
		modbusServerPage.getErrorManager().removeErrorMessage(invalidRangeError);

		// Reached only with a valid in-range value; a value equal to the baseline is unedited, any
		// other is edited.
		if (_initialValue == Integer.parseInt(text))
		{

			setState(State.UNEDITED);
			return;
		}
		else
		{
			setState(State.EDITED);
		}
	}

}
