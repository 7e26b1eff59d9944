/*
 * Supplies the Profinet answers to the build system's scheduling questions: task and data-node
 * timing, consumption grace times, production valid times and default task times, plus the text of
 * cycle-time markers and messages. Methods walk from the given task, consumption or production up
 * through parent entity, device and network runtime. Results are written back through setters on
 * the passed objects instead of being kept here, since the class declares no fields. Trace output
 * goes through one helper that checks the trace level first.
 */
package com.dravera.pas.profinet.runtime.buildprovider.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.runtime.buildprovider.internal.resources.Messages;
import com.dravera.pas.profinet.runtime.nogen.model.util.ProfinetBuildUtils;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.scheduling.model.DataNode;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

public class ProfinetSchedulingStrategy extends PBaseObjectImpl implements ISchedulingStrategy {
	
	/**
	 * Looks the logger up through the platform core plugin on every call instead of caching it in
	 * a field.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfinetSchedulingStrategy.class);
	}
	
	private static void logTrace(String theTraceMessage) {
		// Checks the trace level first so nothing is written when trace is off; the caller has
		// already built the message either way.
		if (getLogger().isTraceEnabled())
			getLogger().trace(theTraceMessage);
	}
	
	/**
	 * Reports the cycle time of each task of the entity as an info build marker.
	 */
	@Override
	public void applyTaskCycleTimeStrategy(SSPSystemEntity parentSystemEntity, long networkTickTime) { 
		// Read once outside the loop because every task here belongs to this entity and its parent
		// device; networkTickTime is not read.
		String deviceName = parentSystemEntity.getParentDevice().getDeviceName();
		for (Iterator<Task> iter = parentSystemEntity.getTasks().iterator(); iter.hasNext(); ) {
			Task task = iter.next();
			// Null entries in the task list are skipped without a marker.
			if (task != null) {
				// Integer division by the factor from ProfinetDDFUtils truncates, so with a factor
				// of 1000 a cycle time of 2500 becomes 2.
				long taskCycleTime_microSeconds = task.getCycleTime() / ProfinetDDFUtils.getMicroSecondsInAMilliSecond();
				String markerMessage = NLS.bind(Messages.ProfinetBuilder_CycleTime, new String[] {deviceName, String.valueOf(taskCycleTime_microSeconds)});
				// Creates one info-severity marker per non-null task and passes whether a build is
				// currently running to the marker utility.
				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO, markerMessage, null, BuildManager.isBuildRunning());
				logTrace(markerMessage);
			}
		}
	}

	@Override
	public EList<Long> returnAllProductionRates(SSPSystemEntity profinetSystemConfiguration) {
		// Returns a new, empty list on each call, whatever the entity holds.
		EList<Long> returnValue = new BasicEList<Long>();
		return returnValue;
	}

	@Override
	public String getLessThanMin(Task aTask, Map<DataFlowNode, EList<Long>> exceptionData) {
		// Builds, traces and returns the message without creating a marker, and exceptionData is
		// not read; the task must have a parent entity with a parent device.
		String deviceName = aTask.getParentEntity().getParentDevice().getDeviceName();
		String actualCycleTimeInMilliseconds = String.valueOf(aTask.getCycleTime() / ProfinetDDFUtils.getMicroSecondsInAMilliSecond());
		String minimumCycleTimeInMilliseconds = String.valueOf(aTask.getMinimalCycleTime() / ProfinetDDFUtils.getMicroSecondsInAMilliSecond());
		String maximumCycleTimeInMilliseconds = String.valueOf(aTask.getMaximalCycleTime() / ProfinetDDFUtils.getMicroSecondsInAMilliSecond());
		// Placeholders are filled in order: device name, then current, minimum and maximum cycle
		// time, each divided by the same factor with truncation.
		String markerMessage = NLS.bind(Messages.ProfinetBuilder_CycleTime_Build_Min, new String[] {deviceName, actualCycleTimeInMilliseconds, minimumCycleTimeInMilliseconds, maximumCycleTimeInMilliseconds});
		logTrace(markerMessage);
		return markerMessage;
	}

	
	@Override
	public String getGreaterThanMax(Task aTask, long calculatedCycleTime) {
		String deviceName = aTask.getParentEntity().getParentDevice().getDeviceName();
		// Unlike getLessThanMin, the calculated cycle time passed in comes second, and the task's
		// own current cycle time is appended as the fifth argument.
		String calculatedCycletimeInMilliseconds = String.valueOf(calculatedCycleTime / ProfinetDDFUtils.getMicroSecondsInAMilliSecond());
		String minimumCycleTimeInMilliseconds = String.valueOf(aTask.getMinimalCycleTime() / ProfinetDDFUtils.getMicroSecondsInAMilliSecond());
		String maximumCycleTimeInMilliseconds = String.valueOf(aTask.getMaximalCycleTime() / ProfinetDDFUtils.getMicroSecondsInAMilliSecond());
		String actualCycleTimeInMilliseconds = String.valueOf(aTask.getCycleTime() / ProfinetDDFUtils.getMicroSecondsInAMilliSecond());
		String markerMessage = NLS.bind(Messages.ProfinetBuilder_CycleTime_Build_Max, new String[] {deviceName, calculatedCycletimeInMilliseconds, minimumCycleTimeInMilliseconds, maximumCycleTimeInMilliseconds, actualCycleTimeInMilliseconds});
		logTrace(markerMessage);
		return markerMessage;
	}
	
	@Override
	public DataNode determineInitialDataNodeTiming(Task consumingTask, DataFlowNode previousDataFlowNode) { 
		// The fixed flag and the raw cycle time come straight from the consuming task;
		// previousDataFlowNode is not read.
		long cycleTime = consumingTask.getCycleTime();
		boolean isFixed = consumingTask.isFixedCycleTime();
		logTrace(String.format("Initial timing for task '%s', is fixed='%s' and cycleTime = '%s' microseconds.", consumingTask.getTaskName(), isFixed, cycleTime));
		return new DataNode(isFixed, cycleTime);
	}
	
	@Override
	public void determineConsumptionGraceTime(Consumption consumption) {
		// Only scheduling participants get a grace time; other consumptions are left unchanged.
		if (consumption.isSchedulingParticipant()) {
			// Adds the conversion factor to the first parent task's cycle time, so with a factor
			// of 1000 a cycle time of 4000 gives 5000; a participant needs at least one parent
			// task or get(0) throws.
			long graceTime = consumption.getParentTasks().get(0).getCycleTime() + ProfinetDDFUtils.getMicroSecondsInAMilliSecond();
			consumption.setGraceTime(graceTime);
			logTrace(String.format("Grace time for '%s' set at '%s' microseconds.", consumption.getConsumptionName(), graceTime));
		}
	}

	@Override
	public boolean determineProductionValidTime(Production production, long systemTickTime) {
		boolean validTimeDetermined = false;
		logTrace("Profinet System Production Name: " + production.getProductionName());
		long profinetCycleMultiplier = production.getCycleMultiplier();
		// The formula below depends on a multiplier of 1, which is checked before it is used.
		ProfinetBuildUtils.assertStrict(profinetCycleMultiplier == 1, "Cycle multiplier should be one");
		// this is valid time in system ticks! and not micro seconds
		long validTime = (((production.getParentTasks().get(0).getCycleTime() * profinetCycleMultiplier) * 2 ) / production.getParentTasks().get(0).getParentEntity().getParentDevice().getParentNetworkRuntime().getSystemCycleTickTime() );
		production.setValidTime(validTime);
		logTrace(String.format("Valid time in system ticks set as '%s' microseconds.", validTime));
		// The result is false on every path; callers get the computed value only through
		// setValidTime.
		return validTimeDetermined;
	}

	@Override
	public long queryProductionValidTime(Production production) {
		// Every call throws IllegalStateException, so no caller may route through this method.
		throw new IllegalStateException("This has no callers!");
	}

	@Override
	public void recalculateProductionValidTime(Production production) {
	}
	
	@Override
	public long getDefaultTaskTime(Task taskToCompute) {
		// The order number and firmware release cycle of the task's parent device select the
		// default.
		PilzDevice device = taskToCompute.getParentEntity().getParentDevice();
		// the profinet data model holds the value in milli seconds and we need micro seconds.
		long millisecondsPerMicrosecond = ProfinetDDFUtils.getMicroSecondsInAMilliSecond();
		// Passes the order number as a string and narrows the release cycle number to int, then
		// scales the default by the factor: a default of 10 with a factor of 1000 gives 10000.
		long taskTime = ProfinetDDFUtils.getEntityCycletimeDefault(String.valueOf(device.getDeviceOrderNumber()), (int)device.getFirmwareInformation().getReleaseCycleNumber()) * millisecondsPerMicrosecond;
		logTrace(String.format("The default Profinet task time is '%s' microseconds.", taskTime));
		return taskTime;
	}
}
