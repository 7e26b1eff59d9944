package com.dravera.pas.services.core.logic.cycletimes;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;

/**
 * Contributed by each part of the system that has cycle times (deployment, fieldbusses...).
 */
public interface ICycleTimeProvider {

	/**
	 * @return the cycle times of the project this provider knows
	 */
	public Collection<CycleTimeInfo> getCycleTimeInfos(IPasProject pasProject);
}
