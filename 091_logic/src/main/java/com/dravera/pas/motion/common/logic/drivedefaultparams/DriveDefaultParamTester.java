package com.dravera.pas.motion.common.logic.drivedefaultparams;

import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.List;

/**
 * Checks a drive against the default parameters required for its device type.
 */
public class DriveDefaultParamTester {

	private MotionDevice drive2Test;
	private IDefaultParamProvider defaultParamProvider;
	private DriveParamTester paramTester;
	
	/**
	 * Constructor
	 * @param drive2Test The {@link MotionDevice} to test
	 */
	public DriveDefaultParamTester(MotionDevice drive2Test) {

		// The provider and this tester are both chosen in setDrive2Test; a later setDrive2Test
		// updates both.
		setDrive2Test(drive2Test);
	}
	
	/**
	 * Returns the required parameters that failed; empty when all pass.
	 */
	public List<DriveParameter> test(boolean test4MissingDefaultParameters){
	
		return paramTester.test(defaultParamProvider.getRequiredDefaultValues(),test4MissingDefaultParameters);
	}

	public MotionDevice getDrive2Test() {
		return drive2Test;
	}

	public void setDrive2Test(MotionDevice drive2Test) {
		this.drive2Test = drive2Test;
		// Changing the drive also reselects the provider for the new device type.
		this.defaultParamProvider = DefaultParamProviderFactory.createDriveDefaultParamProvider(drive2Test);
		this.paramTester = new DriveParamTester(drive2Test);
	}


}
