/*
 * Picks the default-parameter provider for a MotionDevice by its device type, giving the two primo
 * drive types their own parameter lists.
 */
package com.dravera.pas.motion.common.logic.drivedefaultparams;

import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.List;

public class DefaultParamProviderFactory {
	
	/**
	 * Get the {@link IDefaultParamProvider} for the passed device
	 */
	static IDefaultParamProvider createDriveDefaultParamProvider(MotionDevice md) {
		IDefaultParamProvider ip = null;
		switch (md.getDeviceType()) {
		case PMCPRIMODRIVE2:
			ip = new PMCprimoDrive2DefaultParamProvider(md);
			break;
		case PMCPRIMODRIVE3:
			ip = new PMCprimoDrive3DefaultParamProvider(md);
			break;
		// Any other device type gets a provider whose list is always empty, so testing such a
		// device finds no failing parameters.
		default:
			ip = new IDefaultParamProvider() {
				
				@Override
				public List<DriveParameter> getRequiredDefaultValues() {
				
					return new ArrayList<DriveParameter>();
				}
			};
			break;
		}
		return ip;
	}

}
