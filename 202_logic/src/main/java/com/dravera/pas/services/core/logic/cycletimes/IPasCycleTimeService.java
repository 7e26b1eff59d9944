package com.dravera.pas.services.core.logic.cycletimes;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;

/**
 * The cycle times of a project, collected from all {@link ICycleTimeProvider}s.
 */
public interface IPasCycleTimeService {

	/**
	 * @return the cycle times of the project
	 */
	public Collection<CycleTimeInfo> getCycleTimeInfos(IPasProject pasProject);

	/**
	 * Lets the first {@link IGoToCycleTimeHandler} that can handle the cycle time go to its source.
	 */
	public void goToCycleTimeSource(CycleTimeInfo cycleTime);
}
