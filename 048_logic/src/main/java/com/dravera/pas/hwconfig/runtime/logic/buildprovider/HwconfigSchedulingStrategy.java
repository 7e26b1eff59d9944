/*
 * Cycle time rules of the module bus entity for the build system's scheduler. Tasks keep the cycle
 * time they already have: the strategy only reports it, starts data nodes from it and reads
 * defaults from the device description service. Limit messages name the minimum or maximum the
 * task allows. FS and ST tasks differ only in the text chosen and the default asked for.
 * Production rate and valid time hooks add nothing of their own.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider;

import com.dravera.pas.hwconfig.runtime.logic.resources.PluginTexts;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.scheduling.model.DataNode;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Scheduling strategy of the module bus entity: its tasks start from their own timing, take the
 * device description's default module bus cycle time when scheduling gives them none, and the
 * build results name their cycle time (microseconds) or the limit it breaks. The productions keep
 * the valid time their builder gives them.
 */
public class HwconfigSchedulingStrategy extends PBaseObjectImpl implements ISchedulingStrategy {

	/**
	 * Changes no cycle time and ignores productionRatesGCD. It only posts one info marker per
	 * task, with the device name and the task's current cycle time.
	 */
	@Override
	public void applyTaskCycleTimeStrategy(SSPSystemEntity sspEntity, long productionRatesGCD) {
		for (Task task : sspEntity.getTasks()) {
			String message = NLS.bind(task.getFsst() == Fsst.FS ? PluginTexts.HWCONFIG_FSTASK_BUILD_MESSAGE
					: PluginTexts.HWCONFIG_STTASK_BUILD_MESSAGE, sspEntity.getParentDevice().getDeviceName(),
					String.valueOf(task.getCycleTime()));
			// The last argument passes whether a build is running at the moment the marker is
			// made.
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO, message, null, BuildManager.isBuildRunning());
		}
	}

	@Override
	public EList<Long> returnAllProductionRates(SSPSystemEntity sspSystemEntity) {
		// A new empty list on each call, so this entity adds no production rates to the system.
		return new BasicEList<Long>();
	}

	@Override
	public String getLessThanMin(Task task, Map<DataFlowNode, EList<Long>> dataNodes) {
		// The message gives the task's minimal cycle time; the dataNodes map is not read.
		return NLS.bind(task.getFsst() == Fsst.FS ? PluginTexts.HWCONFIG_FSTASK_BUILD_MESSAGE_MIN
				: PluginTexts.HWCONFIG_STTASK_BUILD_MESSAGE_MIN, task.getParentEntity().getParentDevice().getDeviceName(),
				String.valueOf(task.getMinimalCycleTime()));
	}

	@Override
	public String getGreaterThanMax(Task task, long oldCycleTime) {
		// The message names the maximal cycle time, not oldCycleTime, which is not read.
		return NLS.bind(task.getFsst() == Fsst.FS ? PluginTexts.HWCONFIG_FSTASK_BUILD_MESSAGE_MAX
				: PluginTexts.HWCONFIG_STTASK_BUILD_MESSAGE_MAX, task.getParentEntity().getParentDevice().getDeviceName(),
				String.valueOf(task.getMaximalCycleTime()));
	}

	@Override
	public Object determineInitialDataNodeTiming(Task task, DataFlowNode dataFlowNode) {
		// The node starts from the task's own fixed flag and current cycle time.
		return new DataNode(task.isFixedCycleTime(), task.getCycleTime());
	}

	@Override
	public void determineConsumptionGraceTime(Consumption consumption) {
	}

	@Override
	public boolean determineProductionValidTime(Production production, long systemCycleTickTime) {
		// Always false; the production's valid time is not worked out here.
		return false;
	}

	@Override
	public long queryProductionValidTime(Production production) {
		// Gives back the valid time already stored on the production.
		return production.getValidTime();
	}

	@Override
	public void recalculateProductionValidTime(Production production) {
	}

	@Override
	public long getDefaultTaskTime(Task task) {
		PilzDevice device = task.getParentEntity().getParentDevice();
		// The order number is turned into text for the service; the release cycle number is
		// narrowed to int.
		String orderNumber = String.valueOf(device.getDeviceOrderNumber());
		int releaseCycleNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();
		// The service is fetched by class on each call. The call below runs on the result without
		// a null check.
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		// An FS task asks for the FS module bus default and any other task for the ST default,
		// both for this device's order number and release cycle.
		return task.getFsst() == Fsst.FS ? ddfService.getDefaultCycleTimeForFSModuleBusEntityOnDevice(orderNumber, releaseCycleNumber)
				: ddfService.getDefaultCycleTimeForSTModuleBusEntityOnDevice(orderNumber, releaseCycleNumber);
	}
}
