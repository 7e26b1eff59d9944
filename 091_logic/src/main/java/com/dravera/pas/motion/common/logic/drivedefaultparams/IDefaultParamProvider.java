package com.dravera.pas.motion.common.logic.drivedefaultparams;

import com.dravera.pas.motion.common.model.DriveParameter;

import java.util.List;

/**
 * Provides the parameters a drive requires, together with their default values.
 *
 */
public interface IDefaultParamProvider {
	
	/**
	 * @return the required parameters with their default values
	 */
	List<DriveParameter> getRequiredDefaultValues();

	
}
