/*
 * Scheduling strategy for Profibus entities in the build system. Task, cycle and grace times are
 * in microseconds and are divided by 1000 with integer division when shown in messages, so 2500 µs
 * appears as 2. applyTaskCycleTimeStrategy does not change cycle times; it only reports them as
 * info markers. The min/max methods only format and trace messages. Grace and valid times are
 * derived from the cycle time of the first parent task, and the default task time comes from the
 * device's description data. Production rates are an empty list, and recalculation does nothing.
 */
package com.dravera.pas.profibus.runtime.buildprovider;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.profibus.runtime.buildprovider.internal.resources.Messages;
import com.dravera.pas.profibus.runtime.buildprovider.util.ProfibusDDFUtils;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.scheduling.model.DataNode;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * The Class ProfibusSchedulingStrategy.
 */
public class ProfibusSchedulingStrategy extends PObjectImpl implements ISchedulingStrategy {
	/**
	 * Gets the logger.
	 *
	 * @return the logger
	 */
	private static Logger getLogger() {
		// The logger is fetched from the platform plugin on each call rather than cached in a
		// field.
		return PlatformCorePlugin.getLogger(ProfibusSchedulingStrategy.class);
	}

	/**
	 * Logs the message at trace level, if tracing is enabled.
	 *
	 * @param msg
	 *            the msg
	 */
	private static void logTrace(String msg) {
		if (getLogger().isTraceEnabled()) {
			getLogger().trace(msg);
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#applyTaskCycleTimeStrategy(com.dravera.pas.sspbuildsystem.model.
	 * SSPSystemEntity, long)
	 */
	@Override
	public void applyTaskCycleTimeStrategy(SSPSystemEntity taskContainer, long tick) {
		// Reports each non-null task's cycle time as an info build marker and a trace message. The
		// task values are left unchanged, and null entries are skipped.
		String deviceName = taskContainer.getParentDevice().getDeviceName();
		for (Task aTask : taskContainer.getTasks()) {
			if (aTask != null) {
				long cycleTimeMilliseconds = aTask.getCycleTime()/1000;
				String message = NLS.bind(Messages.ProfiBusBuilder_CycleTime, new String[] { deviceName, String.valueOf(cycleTimeMilliseconds) });

				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO, message, null, BuildManager.isBuildRunning());
				logTrace(message);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#returnAllProductionRates(com.dravera.pas.sspbuildsystem.model.
	 * SSPSystemEntity)
	 */
	@Override
	public EList<Long> returnAllProductionRates(SSPSystemEntity entity) {
		// A new empty list is returned on each call, so this strategy reports no production rates.
		return new BasicEList<Long>();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#getLessThanMin(com.dravera.pas.sspbuildsystem.model.Task,
	 * java.util.Map)
	 */
	@Override
	public String getLessThanMin(Task task, Map<DataFlowNode, EList<Long>> productionRates) {
		// Formats the device name together with the current, minimal and maximal cycle times in
		// truncated milliseconds. For example, 10000, 2000 and 500000 µs become "10", "2" and
		// "500".
		String deviceName = task.getParentEntity().getParentDevice().getDeviceName();
		long cycleTime = task.getCycleTime()/1000;
		long minCycleTime = task.getMinimalCycleTime()/1000;
		long maxCycleTime = task.getMaximalCycleTime()/1000;
		String message = NLS.bind(Messages.ProfiBusBuilder_CycleTime_Build_Min, new String[] { deviceName, String.valueOf(cycleTime), String.valueOf(minCycleTime), String.valueOf(maxCycleTime) });

		logTrace(message);
		return message;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#getGreaterThanMax(com.dravera.pas.sspbuildsystem.model.Task, long)
	 */
	@Override
	public String getGreaterThanMax(Task task, long microSeconds) {
		// The requested microseconds are shown as the cycle time, and the task's current cycle
		// time is added as a fifth message argument. All values are truncated to milliseconds.
		String deviceName = task.getParentEntity().getParentDevice().getDeviceName();
		long cycleTime = microSeconds/1000;
		long minCycleTime = task.getMinimalCycleTime()/1000;
		long maxCycleTime = task.getMaximalCycleTime()/1000;
		String message = NLS.bind(Messages.ProfiBusBuilder_CycleTime_Build_Max, new String[] { deviceName, String.valueOf(cycleTime), String.valueOf(minCycleTime), String.valueOf(maxCycleTime),String.valueOf(task.getCycleTime()/1000) });

		logTrace(message);
		return message;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#determineInitialDataNodeTiming(com.dravera.pas.sspbuildsystem.
	 * model.Task, com.dravera.pas.sspbuildsystem.model.DataFlowNode)
	 */
	@Override
	public DataNode determineInitialDataNodeTiming(final Task srcTask, DataFlowNode srcNode) {
		// The task's fixed flag and cycle time are passed into the DataNode unchanged.
		long cycleTime = srcTask.getCycleTime();
		boolean isFixed = srcTask.isFixedCycleTime();
		logTrace(String.format("Initial timing for task '%s', is fixed='%s' and cycleTime = '%s' microseconds.", srcTask.getTaskName(), isFixed, cycleTime));

		return new DataNode(isFixed, cycleTime);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#determineConsumptionGraceTime(com.dravera.pas.sspbuildsystem.model.Consumption)
	 */
	@Override
	public void determineConsumptionGraceTime(final Consumption consumption) {
		// Grace time is only set for scheduling participants; other consumptions keep their
		// current value. The value is the first parent task's cycle time plus 1000 µs, so 10000
		// gives 11000.
		if (consumption.isSchedulingParticipant()) {
			long cycleTime = consumption.getParentTasks().get(0).getCycleTime();
			long graceTime = cycleTime + 1000;
			consumption.setGraceTime(graceTime);
			logTrace(String.format("Grace time for '%s' set at '%s' microseconds", consumption.getConsumptionName(),
					graceTime));
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#determineProductionValidTime(com.dravera.pas.sspbuildsystem
	 * .model.Production, long)
	 */
	@Override
	public boolean determineProductionValidTime(final Production production, long systemTimeSeed) {
		boolean errorsOccurred = false;
		logTrace("Profibus System Production Name: " + production.getProductionName());

		long producedIntoNumber = production.getCycleMultiplier();

		// valid time = multiplier × first parent task cycle × 2 ÷ system tick time, using integer
		// division. For example, 3 × 10000 × 2 ÷ 1000 = 60. The method always returns false.
		long validTime = (producedIntoNumber * production.getParentTasks().get(0).getCycleTime() * 2)
				/ production.getParentTasks().get(0).getParentEntity().getParentDevice().getParentNetworkRuntime()
				.getSystemCycleTickTime();

		production.setValidTime(validTime);

		logTrace(String.format("Valid time in system ticks set as '%s' microseconds.", validTime));

		return errorsOccurred;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#queryProductionValidTime(com.dravera.pas.sspbuildsystem.model.Production)
	 */
	@Override
	public long queryProductionValidTime(final Production production) {
		throw(new IllegalStateException("This has no callers!"));
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#recalculateProductionValidTime(com.dravera.pas.sspbuildsystem.model.Production)
	 */
	@Override
	public void recalculateProductionValidTime(final Production production) {
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#getDefaultTaskTime(com.dravera.pas.sspbuildsystem.model.Task)
	 * @return the default task time in microseconds.
	 */
	@Override
	public long getDefaultTaskTime(final Task task) {
		PilzDevice device = task.getParentEntity().getParentDevice();
		// The default cycle is read in milliseconds for the device's order number and release
		// cycle. It is then scaled to microseconds, so 10 ms becomes 10000 µs.
		int cycleTime = ProfibusDDFUtils.getDefaultCycleTimeForProfibusEntityOnDevice(String.valueOf(device.getDeviceOrderNumber()),
				(int)device.getFirmwareInformation().getReleaseCycleNumber());

		long microcycleTime = cycleTime * ProfibusDDFUtils.getMicroSecondsInAMilliSecond();
		logTrace(String.format("The default Profibus task time is '%s' microseconds.", microcycleTime));

		return microcycleTime;
	}
}
