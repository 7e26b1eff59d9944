/*
 * Implements the cycle time service by asking the plugin for contributions on each call.
 * getCycleTimeInfos merges the results of all providers into one new list. goToCycleTimeSource
 * passes the request to the first handler that accepts it. The service keeps no state of its own.
 */
package com.dravera.pas.services.core.logic.cycletimes;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The cycle time service: asks every contributed {@link ICycleTimeProvider} (extension point
 * named like the interface) for the cycle times of a project, and hands "go to" requests to the
 * contributed {@link IGoToCycleTimeHandler}s.
 */
public class PasCycleTimeService implements IPasCycleTimeService {

	@Override
	public Collection<CycleTimeInfo> getCycleTimeInfos(IPasProject pasProject) {
		List<CycleTimeInfo> cycleTimeInfos = new ArrayList<CycleTimeInfo>();
		// The providers are asked in the order getPASServices returns them, and the list keeps
		// that order. Duplicates from different providers are not removed.
		for (ICycleTimeProvider provider : PASServicePlugin.getPASServices(ICycleTimeProvider.class)) {
			Collection<CycleTimeInfo> provided = provider.getCycleTimeInfos(pasProject);
			// A provider that returns null adds nothing, instead of making addAll throw.
			if (provided != null) {
				cycleTimeInfos.addAll(provided);
			}
		}
		// A new list is built on each call, so callers may change it without affecting later
		// calls. A project without providers gives an empty list.
		return cycleTimeInfos;
	}

	@Override
	public void goToCycleTimeSource(CycleTimeInfo cycleTime) {
		// A null cycle time returns at once, so handlers never see null in canHandle.
		if (cycleTime == null) {
			return;
		}
		for (IGoToCycleTimeHandler handler : PASServicePlugin.getPASServices(IGoToCycleTimeHandler.class)) {
			if (handler.canHandle(cycleTime)) {
				handler.goToCycleTime(cycleTime);
				// Only the first handler that accepts the cycle time runs. If none accepts, the
				// request ends without any effect.
				return;
			}
		}
	}
}
