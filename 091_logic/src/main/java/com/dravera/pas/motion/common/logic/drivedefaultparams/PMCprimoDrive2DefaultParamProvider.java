/*
 * Builds the list of twelve parameters a primo drive 2 is expected to carry, each paired with its
 * default from IPrimoDefaultParams and marked with the NORMAL save type.
 */
package com.dravera.pas.motion.common.logic.drivedefaultparams;

import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link IDefaultParamProvider} for Primo V2 a {@link com.dravera.pas.motion.common.model.DeviceType#PMCPRIMODRIVE2}
 *
 */
public class PMCprimoDrive2DefaultParamProvider extends ADriveDefaultParamProvider {

	public PMCprimoDrive2DefaultParamProvider(MotionDevice md) {
		super(md);
	}

	/**
	 * Returns a new list on every call, so callers may change it freely; the order of additions is
	 * the order in which the tester checks the parameters and reports failures.
	 */
	public List<DriveParameter> getRequiredDefaultValues(){
		List<DriveParameter> drivePara = new ArrayList<DriveParameter>();
		// ANOUT1 and ANOUT2 appear only here, not in the primo drive 3 list, so a drive 3 is never
		// checked for them.
		addParameter(drivePara, "ANOUT1", IPrimoDefaultParams.PRIMO_DEFAULT_ANOUT1);
		addParameter(drivePara, "ANOUT2", IPrimoDefaultParams.PRIMO_DEFAULT_ANOUT2);
		addParameter(drivePara, "IN1MODE", IPrimoDefaultParams.PRIMO_DEFAULT_IN1MODE);
		addParameter(drivePara, "IN2MODE", IPrimoDefaultParams.PRIMO_DEFAULT_IN2MODE);
		addParameter(drivePara, "IN3MODE", IPrimoDefaultParams.PRIMO_DEFAULT_IN3MODE);
		addParameter(drivePara, "IN4MODE", IPrimoDefaultParams.PRIMO_DEFAULT_IN4MODE);
		addParameter(drivePara, "ACCUNIT", IPrimoDefaultParams.PRIMO_DEFAULT_ACCUNIT);
		addParameter(drivePara, "ACC", IPrimoDefaultParams.PRIMO_DEFAULT_ACC);
		addParameter(drivePara, "DEC", IPrimoDefaultParams.PRIMO_DEFAULT_DEC);
		addParameter(drivePara, "MAXTEMPE", IPrimoDefaultParams.PRIMO_DEFAULT_MAXTEMPE);
		addParameter(drivePara, "FPGA", IPrimoDefaultParams.PRIMO_DEFAULT_FPGA);
		addParameter(drivePara, "SYNCSRC", IPrimoDefaultParams.PRIMO_DEFAULT_SYNCSRC);
		
		return drivePara;
	}
}
