package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.controls.LightEmittingDiodeControl.LEDState;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState.State;

import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Composite;

/**
 * This control shows a {@link LightEmittingDiodeControl}, dependent on a drive parameter
 * value and a connection state of the profinet terminal to the motion device.
 * 
 */
public class ConnectionStateDependentBooleanDriveLED extends
		AConnectionStateDependentDriveLED {

	public ConnectionStateDependentBooleanDriveLED(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * No mouse hover listener is added for this control.
	 */
	@Override
	protected void initDriveParameterMouseHoverListener() {
	}

	@Override
	protected void updateValueWidget() {
		// Set the LED state to DISABLED by default.

		LEDState state = LEDState.DISABLED;

		// Update the LED state, only if a connection between the motion device
		// and the profinet terminal is established.
		if (_connectionState == State.CONNECTED) {
			try {
				String sValue;
				int radix;
				// first check if the value is hexadecimal
				if (_driveParameterValue.startsWith("H")) {
					// cut away the leading 'H'
					sValue = _driveParameterValue.substring(1);
					radix = 16;
				}
				// else the value is decimal
				else {
					sValue = _driveParameterValue;
					radix = 10;
				}

				// for an empty value the LEDState stays 'DISABLED'
				if (!sValue.equals("") && !sValue.equals("0.1: ")) {
					// Text that cannot be parsed is logged and leaves the LED DISABLED.
					Long value = Long.parseLong(sValue, radix);

					// Any value other than zero counts as true; _inverse swaps ON and OFF.
					if (value == 0) {

						if (_inverse) {
							state = LEDState.ON;
						} else {
							state = LEDState.OFF;
						}

					} else {
						if (_inverse) {
							state = LEDState.OFF;
						} else {
							state = LEDState.ON;
						}
					}

				}

			} catch (NumberFormatException ex) {
				MotionLogger.getLog().log(
						new Status(Status.ERROR, "com.dravera.pas.motion.common.gui", ex
								.getMessage(), ex));
			}
		}
		// Any state other than CONNECTED always shows DISABLED.
		getLEDControl().setLEDState(state);

	}
}
