/*
 * Tracks whether one text box on a server range details page is unedited, edited or invalid, and
 * colors the box to match. Subclasses pick the state in modifyText. They later apply or revert the
 * value in runCommandBasedOnState, which receives the master server page. setState is the one
 * place where the state field and the box colors change together, so every state change goes
 * through it.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.gui.DeviceGUIPlugin.DeviceColorPalette;
import com.dravera.pas.modbus.ui.editors.pages.ModbusServerPage;
import com.dravera.pas.modbus.ui.editors.pages.ModbusServerRangeDetailsPage;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * <code>AbstractModbusServerRangeModifyListener</code>.
 *
 */

public abstract class AbstractModbusServerRangeModifyListener implements ModifyListener

{
	/**
	 * <code>State</code>.
	 */
	protected enum State
	{
		EDITED, UNEDITED, INVALID
	}

	/**
	 * <code>_state</code>.
	 */
	protected State	_state;
	protected ModbusServerRangeDetailsPage	_page;
	protected Text		_textBox;

	/**
	 * <code>AbstractModbusServerRangeModifyListener</code>.
	 * 
	 * @param page
	 * @param textBox
	 */
	public AbstractModbusServerRangeModifyListener(ModbusServerRangeDetailsPage page, Text textBox)
	{
		_page = page;
		_textBox = textBox;
	}
	
	public abstract void runCommandBasedOnState(ModbusServerPage masterDetailsPage);
	
	/**
	 * <code>setState</code>.
	 * 
	 * @param state
	 */
	public void setState(final State state)
	{
		// Changing colors on a disposed SWT widget throws, so after disposal the call does nothing
		// and the stored state keeps its old value.
		if (!_textBox.isDisposed())
		{

			_state = state;

			if (_state == State.EDITED)
			{
				_textBox.setForeground(_textBox.getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
				_textBox.setBackground(DeviceGUIPlugin.getDefault().getCachedColor(DeviceColorPalette.colonialWhite));

			}
			else if (_state == State.UNEDITED)
			{
				_textBox.setForeground(_textBox.getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
				_textBox.setBackground(_textBox.getDisplay().getSystemColor(SWT.COLOR_WHITE));

			}
			else if (_state == State.INVALID)
			{
				// Invalid uses the same background as edited, so only the red text tells the two
				// apart.
				_textBox.setBackground(DeviceGUIPlugin.getDefault().getCachedColor(DeviceColorPalette.colonialWhite));
				_textBox.setForeground(_textBox.getDisplay().getSystemColor(SWT.COLOR_RED));
			}
		}

	}

	
	protected static Logger getLogger()
	{
		// Both range subclasses log user changes through this named logger.
		return PlatformCorePlugin.getLogger("DataRangeSetting");
	}

}
