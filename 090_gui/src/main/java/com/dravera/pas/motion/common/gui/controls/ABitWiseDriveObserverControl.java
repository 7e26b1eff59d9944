/*
 * Base for drive observer controls that read the parameter value as an integer and act on one bit
 * of it, chosen through setBit.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Composite;

public abstract class ABitWiseDriveObserverControl extends ADriveObserverControl {

	protected int _bitValue = 0;
	protected int _bitIndex =0;

	public ABitWiseDriveObserverControl(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Returns 0 for an empty value. A value that does not parse is logged as a warning and also
	 * read as 0.
	 */
	protected int getValueAsInteger(){
		int valueAsInt = 0;
		try {
			if(!_driveParameterValue.isEmpty()){
				Integer i = Integer.valueOf(_driveParameterValue);
				valueAsInt = i;
			}
		} catch (NumberFormatException ex) {
			MotionLogger.getLog().log(new Status(IStatus.WARNING,"com.dravera.pas.motion.common.gui",ex.getMessage(),ex));
			//Assume 0 state.
			valueAsInt = 0;
		}
		return valueAsInt;		
	}

	public void setBit(int bit){
		// For example, bit 3 stores the index 3 and the value 2^3 = 8.
		_bitValue = (int)Math.pow(2, bit);
		_bitIndex = bit;
	}

	protected void refreshAndSend() {
		refreshDriveParameterValue();
		sendParamAndUpdateModel();
	}
}
