/*
 * Produces the unit label text for table rows that have no backing control. It picks one of the
 * inherited P, V or acceleration unit lookups according to the stored UnitLabelType, using the
 * given device wrapper.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.controls.ADriveObserverControl.UnitLabelType;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;

/**
 * used for retrieving the unit labels for the table items showing the values of drive parameters
 *
 */
public class NonControlUnitLabelProvider extends UnitLabelProvider {

	private UnitLabelType _unitLabelType = UnitLabelType.NONE;
	private MotionDeviceWrapper _device;
	
	private NonControlUnitLabelProvider(ADriveObserverControl control, DriveMotionCapabilityHelper dmch) {
		super(control, dmch);

	}

	
	public NonControlUnitLabelProvider(UnitLabelType unitLabelType, DriveMotionCapabilityHelper dmch, MotionDeviceWrapper d) {
		// The superclass receives no control, so the label here comes only from the type and the
		// wrapper.
		super(null, dmch);
		_unitLabelType = unitLabelType;
		_device = d;
	}

	@Override
	public String getLabel() {
		StringBuilder label = new StringBuilder(25);
		// A null type, or NONE, gives an empty string.
		if (_unitLabelType != null) {
			switch (_unitLabelType) {
				case PUNIT:
					label.append(getPUnit(_device));
					break;
				case VUNIT:
					label.append(getVUnit(_device));
					break;
				case ACCUNIT:
					label.append(getAccUnit(_device));
					break;
				case NONE:
					break;
			}
		}
		return label.toString();
	}

}
