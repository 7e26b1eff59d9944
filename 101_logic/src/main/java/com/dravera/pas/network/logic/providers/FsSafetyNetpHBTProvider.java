/*
 * Reports one cycle time entry for a project. The value is read from its network container, which
 * is created if the project has none yet, and the entry names the project as owner and this class
 * as source.
 */
package com.dravera.pas.network.logic.providers;

import com.dravera.pas.network.logic.resources.Messages;
import com.dravera.pas.network.logic.utils.NetworkGroupUtils;
import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.ICycleTimeProvider;

import java.util.Collection;
import java.util.Collections;

/**
 * The project's safe heartbeat (SafetyNET p) cycle time in the cycle times of a project; -1 when it is calculated
 * automatically. Its entries have this class as their source object.
 */
public class FsSafetyNetpHBTProvider implements ICycleTimeProvider {

	@Override
	public Collection<CycleTimeInfo> getCycleTimeInfos(IPasProject pasProject) {
		NetworkContainer container = NetworkGroupUtils.getNetworkContainer(pasProject);
		// -1 marks the automatic setting; the container's stored value is passed on only while
		// auto is off.
		int cycleTime = container.isSHBCycleTimeAuto() ? -1 : container.getSHBCycleTime();
		return Collections.singletonList(new CycleTimeInfo(pasProject, pasProject.getName(), "SafetyNET p", //$NON-NLS-1$
				Messages.SHB_CYCLETIME_LABEL_TEXT, cycleTime, FsSafetyNetpHBTProvider.class));
	}
}
