/*
 * Builds new DriveParameter model objects through the model factory, setting command text, value
 * and save type; the shorter overloads chain to the full one, defaulting the save type to NORMAL
 * and the value to an empty string.
 */
package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.DriveParameter;

public class DriveParameterCreator {

	public static DriveParameter create(String dpName, String dpValue, DriveParamaterSaveType saveType) {
		
		DriveParameter dp = ConfigurationModelFactory.eINSTANCE.createDriveParameter();
		dp.setCommandText(dpName);
		dp.setCommandValue(dpValue);
		dp.setSaveType(saveType);
		return dp;
		
	}
	
	public static DriveParameter create(String dpName, String dpValue) {
		
		return create(dpName, dpValue, DriveParamaterSaveType.NORMAL);
		
	}
	
	public static DriveParameter create(String dpName) {
		
		return create(dpName, "");
		
	}
	
}
