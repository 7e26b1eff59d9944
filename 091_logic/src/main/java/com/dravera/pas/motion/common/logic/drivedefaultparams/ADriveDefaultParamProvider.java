package com.dravera.pas.motion.common.logic.drivedefaultparams;

import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.List;

/**
 * Abstract implementation of {@link IDefaultParamProvider} to describe the needed properties
 *
 */
public abstract class ADriveDefaultParamProvider implements IDefaultParamProvider{

	/**
	 * May be null; nothing here checks it.
	 */
	private MotionDevice motionDevice;

	public ADriveDefaultParamProvider(MotionDevice md) {
		setMotionDevice(md);
	}

	public MotionDevice getMotionDevice() {
		return motionDevice;
	}

	public void setMotionDevice(MotionDevice motionDevice) {
		this.motionDevice = motionDevice;
	}

	/**
	 * Convenience method to add a {@link DriveParameter} to the {@link List} list
	 * @param list The {@link List} to add the parameter to
	 * @param name The {@link DriveParameter#getCommandText()}
	 * @param value The {@link DriveParameter#getCommandValue()}
	 */
	protected void addParameter(List<DriveParameter> list, String name, String value){
		// Each call creates a new parameter, so repeated names produce duplicate entries rather
		// than replacing one.
		DriveParameter p = ConfigurationModelFactory.eINSTANCE.createDriveParameter();
		p.setCommandText(name);
		p.setCommandValue(value);
		// Default parameters are always marked with save type NORMAL.
		p.setSaveType(DriveParamaterSaveType.NORMAL);
		list.add(p);

	}
	
}
