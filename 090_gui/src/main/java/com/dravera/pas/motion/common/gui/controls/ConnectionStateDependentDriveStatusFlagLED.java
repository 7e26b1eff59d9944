package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.controls.LightEmittingDiodeControl.LEDState;
import com.dravera.pas.motion.common.logic.drivestatus.DriveStatusFlagProvider;
import com.dravera.pas.motion.common.logic.drivestatus.DriveStatusUtil;
import com.dravera.pas.motion.common.logic.drivestatus.IDriveStatus.DriveStatusFlag;
import com.dravera.pas.motion.common.logic.drivestatus.IDriveStatus.FlagState;

import org.eclipse.swt.widgets.Composite;

/**
 * The {@link ConnectionStateDependentDriveStatusFlagLED} implements an LED which watches for a drive status flag.
 * Additionally the LED depends on the connection state of the current motion device.
 */
public class ConnectionStateDependentDriveStatusFlagLED extends AConnectionStateDependentDriveLED
{
	private DriveStatusFlagProvider _flagProvider;

	private DriveStatusFlag _flag;

	/**
	 * Creates the LED.
	 * 
	 * @param parent
	 *            SWT composite of parent
	 * @param style
	 *            int SWT style
	 */
	public ConnectionStateDependentDriveStatusFlagLED (Composite parent, int style)
	{
		super(parent, style);
		// The provider is created once per LED and reused on every update.
		_flagProvider = new DriveStatusFlagProvider();
		setHasLabel(true);
		setShowTooltip(true);
		setReadOnly(false);
	}

	/**
	 * Updates the LED state via the associated flag state provider.
	 */
	@Override
	protected void updateValueWidget ()
	{
		FlagState flagState = _flagProvider.getDriveStatusFlagState(_motionEditorTabController.getMotionDeviceWrapper(),
				_flag);

		LEDState state = LEDState.DISABLED;
		// Only TRUE and FALSE map to ON or OFF; any other flag state shows the LED as DISABLED.
		switch (flagState)
		{
			case TRUE:
				// With _inverse set, a true flag shows as OFF and a false flag as ON.
				if (_inverse)
				{
					state = LEDState.OFF;
				}
				else
				{
					state = LEDState.ON;
				}
				break;
			case FALSE:
				if (_inverse)
				{
					state = LEDState.ON;
				}
				else
				{
					state = LEDState.OFF;
				}
				break;
			default:
				state = LEDState.DISABLED;
				break;
		}

		getLEDControl().setLEDState(state);
	}

	public DriveStatusFlag getDriveStatusFlag ()
	{
		return _flag;
	}

	/**
	 * Sets the drive status flag this LED is representing the state for and selects the name of the corresponding drive
	 * state command.
	 * 
	 * @param flag
	 *            {@link DriveStatusFlag}
	 */
	public void setDriveStatusFlag (DriveStatusFlag flag)
	{
		// The drive parameter name is derived from the flag here, so the flag must be set before
		// the LED is used.
		_flag = flag;
		_driveParameterName = DriveStatusUtil.getInstance().getDriveCommandForStatusFlag(flag);
	}

	/**
	 * Sets the drive parameter name. It is overridden to keep the drive parameter name fixed as set by
	 * setDriveStatusFlag().
	 */
	@Override
	public void setDriveParameterName (String driveParameterName)
	{
		// Do not set the drive parameter name: it is set by the call
		// to setDriveStatusFlag of this LED and must not be modified afterwards
	}

	/**
	 * Left empty so no drive parameter hover listener is attached to this LED.
	 */
	@Override
	protected void initDriveParameterMouseHoverListener ()
	{
		// Do not init or override the mouse hover listener
	}
}
