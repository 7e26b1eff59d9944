package com.dravera.pas.motion.common.logic.drivedefaultparams;

import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares expected parameters against the values stored on a device.
 */
public class DriveParamTester{

	private MotionDevice drive2Test;
	
	public DriveParamTester(MotionDevice drive2Test) {
		this.drive2Test = drive2Test;
	}
	
	public List<DriveParameter> test(List<DriveParameter> parameters2Test, boolean test4MissingParameters){
		// Failed parameters are kept in input order; duplicates in the input are tested and
		// reported once each.
		List<DriveParameter> falseParameters = new ArrayList<DriveParameter>(); 				
		for (DriveParameter driveParameter : parameters2Test) {
			if(!testParameter(driveParameter, test4MissingParameters)){
				falseParameters.add(driveParameter);
			}
		}		
		return falseParameters;
	}
	
	/**
	 * Test an individual parameter. The value on the device has to match the expected value exactly (ignoring case).
	 * @param parameter2Test The expected parameter
	 * @param test4MissingParameters Whether a parameter missing on the device counts as failed
	 * @return true if the parameter passes the test
	 */
	protected boolean testParameter(DriveParameter parameter2Test, boolean test4MissingParameters){
		boolean result = false;
		// Looks the parameter up on the device by its command text only.
		DriveParameter testing = MotionDeviceInspectorUtils.getDriveParameterFromDevice(drive2Test, parameter2Test.getCommandText());
		if(testing != null){
			// Throws NullPointerException if the device parameter has a null value; an expected
			// null value makes the comparison false.
			if(testing.getCommandValue().equalsIgnoreCase(parameter2Test.getCommandValue())){
				result = true;
			}
		}else if(test4MissingParameters == false){
			result = true;
		}
		return result;
	}
	
	public MotionDevice getDrive2Test() {
		return drive2Test;
	}

	public void setDrive2Test(MotionDevice drive2Test) {
		this.drive2Test = drive2Test;
	}

	
}
