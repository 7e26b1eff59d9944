/*
 * Records and reads a marker showing that a device holds default drive parameters. The marker is
 * kept as a drive parameter named DEFAULT_DP_CONFIG_FLAG whose value is the string "true".
 */
package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;

public class DefaultDriveParametersFlagger {
	public static final String ON = "true";
	public static final String OFF= "false";
	public static final String DEFAULT_FLAG_NAME = "DEFAULT_DP_CONFIG_FLAG";
	
	public static void setDefaultDriveParametersFlagOn(MotionDevice md) throws ExecutionException{
		DriveMotionCapabilityHelper helper;
		MotionDeviceWrapper wrapper = new MotionDeviceWrapper(md);
		// Only drives get the marker, stored with the COMMENT save type; the standard error trace
		// below prints for every device.
		if(wrapper.isDrive(false)){
			helper = new DriveMotionCapabilityHelper(md);
			helper.setDriveParameter(DefaultDriveParametersFlagger.DEFAULT_FLAG_NAME, ON, DriveParamaterSaveType.COMMENT, false, null);
		}
		System.err.println(md.getDeviceType()+" ON");
	}
	
	public static boolean defaultDriveParametersFlagExists(MotionDevice md){
		boolean retVal = false;
		// A null device counts as having no marker.
		if(md!=null){
			DriveMotionCapabilityHelper helper = new DriveMotionCapabilityHelper(md);
			if(helper!=null){
				retVal = helper.driveParameterExists(DEFAULT_FLAG_NAME);
			}				
		}
		return retVal;
		
	}
	
	public static boolean isDefaultDriveParametersFlagOn(MotionDevice md){
		boolean result = false;
		DriveMotionCapabilityHelper helper = new DriveMotionCapabilityHelper(md);
		// On only when the marker exists and equals "true" exactly; any other value, including
		// "TRUE", reads as off.
		if(defaultDriveParametersFlagExists(md)){
			result = ON.equals(helper.getDriveParameterValue(DEFAULT_FLAG_NAME));			
		}
		
		return result;
	}

}
