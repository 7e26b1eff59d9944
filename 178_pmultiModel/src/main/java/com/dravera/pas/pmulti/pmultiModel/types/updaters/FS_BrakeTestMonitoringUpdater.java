/*
 * Updates one block parameter through the inherited default updater and returns that outcome
 * wrapped in a new multi-status.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

public class FS_BrakeTestMonitoringUpdater extends PilzBlockDefaultUpdater implements IBlockUpdater {
	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String parametername, String value) {
		MultiStatus statuses = StatusManager.getInstance().createOKMultiStatus();
		// MultiStatus.merge raises the collector's severity to that of the merged result, so a
		// failed default update still reaches the caller.
		statuses.merge(super.updateParameterPointValue(block, parametername, value));
		return statuses;
	}
}
