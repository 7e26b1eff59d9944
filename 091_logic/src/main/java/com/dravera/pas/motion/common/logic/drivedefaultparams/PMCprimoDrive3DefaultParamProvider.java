/*
 * Builds the expected default parameter list for a primo drive 3: the nine parameters of the drive
 * 2 list without ANOUT1, ANOUT2 and SYNCSRC.
 */
package com.dravera.pas.motion.common.logic.drivedefaultparams;

import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link IDefaultParamProvider} for Primo V3 a {@link com.dravera.pas.motion.common.model.DeviceType#PMCPRIMODRIVE3}
 *
 */
public class PMCprimoDrive3DefaultParamProvider extends ADriveDefaultParamProvider {

	public PMCprimoDrive3DefaultParamProvider(MotionDevice md) {
		super(md);
	}

	/**
	 * Each call builds fresh DriveParameter objects, so results from two calls share no elements.
	 */
	public List<DriveParameter> getRequiredDefaultValues(){
		
		List<DriveParameter> drivePara = new ArrayList<DriveParameter>();

		// The tester compares each value against the device's value under the same command text,
		// ignoring case; with missing-parameter checking off, an absent one passes.
		addParameter(drivePara, "IN1MODE", IPrimoDefaultParams.PRIMO_DEFAULT_IN1MODE);
		addParameter(drivePara, "IN2MODE", IPrimoDefaultParams.PRIMO_DEFAULT_IN2MODE);
		addParameter(drivePara, "IN3MODE", IPrimoDefaultParams.PRIMO_DEFAULT_IN3MODE);
		addParameter(drivePara, "IN4MODE", IPrimoDefaultParams.PRIMO_DEFAULT_IN4MODE);
		addParameter(drivePara, "ACCUNIT", IPrimoDefaultParams.PRIMO_DEFAULT_ACCUNIT);
		addParameter(drivePara, "ACC", IPrimoDefaultParams.PRIMO_DEFAULT_ACC);
		addParameter(drivePara, "DEC", IPrimoDefaultParams.PRIMO_DEFAULT_DEC);
		addParameter(drivePara, "MAXTEMPE", IPrimoDefaultParams.PRIMO_DEFAULT_MAXTEMPE);
		addParameter(drivePara, "FPGA", IPrimoDefaultParams.PRIMO_DEFAULT_FPGA);
		
		return drivePara;
	}
}
