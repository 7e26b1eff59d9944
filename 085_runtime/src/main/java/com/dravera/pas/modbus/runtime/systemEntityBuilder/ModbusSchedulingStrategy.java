/*
 * Supplies the Modbus-specific answers the build system's scheduler asks for: the initial timing
 * of each data flow node, the messages for a task cycle time that is out of range, grace times for
 * consumptions, valid times for productions, and info markers reporting each connection's
 * resulting cycle. Each method works from the entity's first task (index 0) and from the entity's
 * data-flow-node map, which links nodes to connections and cycle multipliers. Task cycle times are
 * kept 1000 times finer than the values shown in messages. So reporting divides by 1000, and
 * configured connection cycle times are multiplied by 1000 when they enter scheduling.
 * Server-table timing comes from the global mapping table's auto-update flag and update rate.
 */
package com.dravera.pas.modbus.runtime.systemEntityBuilder;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.runtime.buildProvider.internal.resources.Messages;
import com.dravera.pas.modbus.runtime.model.ClientConsumption;
import com.dravera.pas.modbus.runtime.model.ClientProduction;
import com.dravera.pas.modbus.runtime.model.IConnection;
import com.dravera.pas.modbus.runtime.model.IDeployedTaskResource;
import com.dravera.pas.modbus.runtime.model.ModbusClientConsumption;
import com.dravera.pas.modbus.runtime.model.ModbusClientProduction;
import com.dravera.pas.modbus.runtime.model.ModbusServerConsumption;
import com.dravera.pas.modbus.runtime.model.ModbusServerProduction;
import com.dravera.pas.modbus.runtime.model.ModbusTCPConnection;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.model.RawTCPClientConsumption;
import com.dravera.pas.modbus.runtime.model.RawTCPClientProduction;
import com.dravera.pas.modbus.runtime.model.RawTCPConnection;
import com.dravera.pas.modbus.runtime.model.RawUDPConnection;
import com.dravera.pas.modbus.runtime.model.UdpClientConsumption;
import com.dravera.pas.modbus.runtime.model.UdpClientProduction;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlockConsumption;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlockProduction;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection;
import com.dravera.pas.modbus.runtime.utils.ModbusBuildProviderUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.scheduling.model.DataNode;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 *
 * The Modbus specific scheduling strategy with respect to task and resources
 *
 * implements the {@link ISchedulingStrategy}
 *
 */
public class ModbusSchedulingStrategy extends PObjectImpl implements ISchedulingStrategy {
	/**
	 * Equals 4294967295. Math.pow yields exactly 4294967296.0, so the cast and subtraction are
	 * exact. It serves as the "never expires" valid time and as the ceiling that computed valid
	 * times are checked against.
	 */
	private static final long UINT32_MAX_VALUE = (long) Math.pow(2, 32) - 1;

	// LOG
	private static Logger getLogger() {
		// The logger is looked up again on every call rather than cached in a field.
		return PlatformCorePlugin.getLogger(ModbusSchedulingStrategy.class);
	}

	/**
	 * The message string is already built by the caller, so the guard only skips the trace call
	 * itself.
	 */
	private static void logTrace(String message) {
		if (getLogger().isTraceEnabled()) {
			getLogger().trace(message);
		}
	}

	/**
	 * Creates one info marker for the server table, if the configuration has server table
	 * registers, and one for each connection. Each marker shows the first task's cycle time
	 * divided by 1000, times that connection's multiplier from the data-flow-node map. For
	 * example, a cycle time of 10000 with multiplier 3 is reported as 30. The cycle time is read
	 * from the entity's first task, not from the taskTime argument.
	 */
	public void applyTaskCycleTimeStrategy(SSPSystemEntity systemEntity, long taskTime) {
		ModbusTCPSystemEntity modbusTCPSystemEntity = (ModbusTCPSystemEntity) systemEntity;

		String deviceName = modbusTCPSystemEntity.getParentDevice().getDeviceName();
		// Integer division truncates, so a cycle time below 1000 gives 0. Every connection message
		// then shows 0, and the server-table multiplier switches to its configured fallback.
		long time = getTaskCycleTime(modbusTCPSystemEntity) / 1000;
		ModbusConfiguration mbusConfiguration = ModbusBuildProviderUtils
				.getModbusConfigurationForPilzDevice(modbusTCPSystemEntity.getParentDevice());

		if (ModbusModelUtils.configurationContainsServerTableRegisters(mbusConfiguration)) {
			createServerTableMarker(modbusTCPSystemEntity, deviceName, time);
		}

		for (ModbusTCPConnection tcpCon : modbusTCPSystemEntity.getModbusTCPConnectionList()) {
			// Only client TCP connections get a marker here; server-side data is covered by the
			// single server-table marker above.
			if (tcpCon.isIsClient()) {
				long multiplier = modbusTCPSystemEntity.getDataFlowNodeMap().getCycleMultiplierForConnection(tcpCon);

				PlatformMarkerUtil.createBuildResultsMarker(
						IMarker.SEVERITY_INFO, NLS.bind(Messages.ModbusTCPBuilder_Connections_Build_Message,
								new Object[] { deviceName, tcpCon.getName(), String.valueOf(time * multiplier) }),
						null, BuildManager.isBuildRunning());
			}
		}

		for (RawUDPConnection udpCon : modbusTCPSystemEntity.getRawUDPConnectionList()) {
			long multiplier = modbusTCPSystemEntity.getDataFlowNodeMap().getCycleMultiplierForConnection(udpCon);

			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO, NLS
					.bind(Messages.ModbusUDPBuilder_Connections_Build_Message,
							new Object[] { deviceName, udpCon.getName(), String.valueOf(time * multiplier) }),
					null, BuildManager.isBuildRunning());
		}

		for (RawTCPConnection rawCon : modbusTCPSystemEntity.getRawTCPConnectionList()) {
			long multiplier = modbusTCPSystemEntity.getDataFlowNodeMap().getCycleMultiplierForConnection(rawCon);

			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO, NLS
					.bind(Messages.ModbusRawTCPBuilder_Connections_Build_Message,
							new Object[] { deviceName, rawCon.getName(), String.valueOf(time * multiplier) }),
					null, BuildManager.isBuildRunning());
		}

		// These connections are named by their task name rather than a connection name, and the
		// message text depends on the FS/ST resource flag.
		for (UdpUsingBlocksConnection con : modbusTCPSystemEntity.getUdpUsingBlocksConnectionList()) {
			long multiplier = modbusTCPSystemEntity.getDataFlowNodeMap().getCycleMultiplierForConnection(con);

			String buildMessage;
			String[] messageParams = new String[] { deviceName, con.getTaskName(),
					Long.toString(time * multiplier) };
			if (con.isFsResource()) {
				buildMessage = NLS.bind(Messages.ModbusUdpUsingBlocksBuilder_Build_Message_FS, messageParams);
			} else {
				buildMessage = NLS.bind(Messages.ModbusUdpUsingBlocksBuilder_Build_Message_ST, messageParams);
			}

			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO, buildMessage, -1,
					BuildManager.isBuildRunning());
		}

		// The task is fetched again only for the trace output, which logs the raw, unscaled cycle
		// time.
		Task theTask = (Task) modbusTCPSystemEntity.getTasks().get(0);
		logTrace("Modbus entity on device: " + deviceName + " has been updated to be represented in micro-seconds to "
				+ theTask.getCycleTime() + "\n");
	}

	/**
	 * Reports the server table's effective cycle as the scaled task time multiplied by the
	 * multiplier computed from the mapping table's settings.
	 */
	private void createServerTableMarker(ModbusTCPSystemEntity modbusTCPSystemEntity, String deviceName, long time) {
		boolean autoMapping = modbusTCPSystemEntity.getGlobalConfiguration().getModbusMappingTable()
				.isAutoUpdateRateEnabled();

		long multiplier = computeServerTableCycleMultiplier(modbusTCPSystemEntity, autoMapping, time);

		PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO,
				NLS.bind(Messages.ModbusTCPBuilder_Server_Table_Build_Message,
						new Object[] { deviceName, String.valueOf(time * multiplier) }),
				null, BuildManager.isBuildRunning());
	}

	/**
	 * Picks the server-table multiplier in three cases. When the scaled time is 0, the configured
	 * U16 multiplier is used. When automatic update rate is on, the multiplier is 1. Otherwise it
	 * is the update rate divided by the unscaled cycle time, truncated. For example, update rate
	 * 50000 and time 10 give 50000 / 10000 = 5, so the marker shows 50. An update rate of 15000
	 * gives 1, and a rate below time*1000 gives 0.
	 */
	private long computeServerTableCycleMultiplier(ModbusTCPSystemEntity modbusTCPSystemEntity, boolean autoMapping,
			long time) {
		long multiplier = 1;

		// A task cycle time that is zero after dividing by 1000 falls back to the configured
		// multiplier. This also keeps the division below from ever having a zero divisor.
		if (time == 0) {
			// The setting is parsed with Integer.valueOf, so a non-numeric value throws
			// NumberFormatException and aborts the marker creation.
			String multiplierValue = ModbusTCPBuilder.getModbusSettings().getU16CycleMultiplier();
			multiplier = Integer.valueOf(multiplierValue);
		} else if (autoMapping) {
			multiplier = 1;
		} else {
			long updateRate = modbusTCPSystemEntity.getGlobalConfiguration().getModbusMappingTable()
					.getUpdateRateValue();
			multiplier = (updateRate / (time * 1000));
		}
		return multiplier;
	}

	/**
	 * Assumes the entity has at least one task; only the first one is consulted.
	 */
	private long getTaskCycleTime(ModbusTCPSystemEntity modbusTCPSystemEntity) {
		Task theTask = (Task) modbusTCPSystemEntity.getTasks().get(0);
		long time = theTask.getCycleTime();
		return time;
	}

	/**
	 * Returns a new empty list on every call, so this strategy reports no production rates.
	 */
	public EList<Long> returnAllProductionRates(SSPSystemEntity systemEntity) {
		EList<Long> returnList = new BasicEList<Long>();
		return returnList;
	}

	@SuppressWarnings("boxing")
	public String getLessThanMin(Task task, Map<DataFlowNode, EList<Long>> requestedCycleTimes) {
		ArrayList<DataFlowNode> allDfnList = new ArrayList<DataFlowNode>();
		allDfnList.addAll(task.getConsumptions());
		allDfnList.addAll(task.getProductions());
		ModbusTCPSystemEntity modbusSystemEntity = (ModbusTCPSystemEntity) task.getParentEntity();
		PilzDevice pd = task.getParentEntity().getParentDevice();
		ModbusConfiguration modbusConfig = ModbusBuildProviderUtils.getModbusConfigurationForPilzDevice(pd);

		long minCycleTime = ModbusUtils.getMinValueForModbusEntityCycleTimeForDevice(modbusConfig);
		long maxCycleTime = ModbusUtils.getMaxValueForModbusEntityCycleTimeForDevice(modbusConfig);

		for (DataFlowNode dfn : allDfnList) {
			long overallTempCycletime = 0l;
			// get the different cycletimes
			for (Map.Entry<DataFlowNode, EList<Long>> entry : requestedCycleTimes.entrySet()) {
				// Entries are matched by equals while scanning the whole map, so the node's
				// requested times are found even if several keys were visited first.
				if (entry.getKey().equals(dfn)) {
					List<Long> connectionLongList = entry.getValue();
					for (int i = 0; i < connectionLongList.size(); i++) {
						overallTempCycletime = greatestCommonDivisor(overallTempCycletime,
								connectionLongList.get(i).longValue());
					}
				}
			}
			// A node that is out of range but matches none of the type branches below is passed
			// over, and the search continues with the next node.
			if (overallTempCycletime < minCycleTime || overallTempCycletime > maxCycleTime) {
				if (dfn instanceof ModbusClientProduction || dfn instanceof ModbusClientConsumption) {
					// The connection name comes from the connection the data-flow-node map holds
					// for this node.
					String connectionName = modbusSystemEntity.getDataFlowNodeMap().getEntry(dfn).getName();
					return NLS.bind(Messages.ModbusTCPBuilder_Connections_Build_Message_Min,
							new Object[] { task.getParentEntity().getParentDevice().getDeviceName(), connectionName,
									task.getCycleTime() / 1000, task.getMinimalCycleTime() / 1000,
									task.getMaximalCycleTime() / 1000 });
				} else if (dfn instanceof ModbusServerConsumption || dfn instanceof ModbusServerProduction) {
					return NLS.bind(Messages.ModbusTCPBuilder_Server_Table_Build_Message_Min,
							new Object[] { task.getParentEntity().getParentDevice().getDeviceName(),
									task.getCycleTime() / 1000, task.getMinimalCycleTime() / 1000,
									task.getMaximalCycleTime() / 1000 });
				} else if (dfn instanceof UdpClientConsumption || dfn instanceof UdpClientProduction) {
					String connectionName = modbusSystemEntity.getDataFlowNodeMap().getEntry(dfn).getName();
					return NLS.bind(Messages.ModbusUDPBuilder_Connections_Build_Message_Min,
							new Object[] { task.getParentEntity().getParentDevice().getDeviceName(), connectionName,
									task.getCycleTime() / 1000, task.getMinimalCycleTime() / 1000,
									task.getMaximalCycleTime() / 1000 });
				} else if (dfn instanceof RawTCPClientConsumption || dfn instanceof RawTCPClientProduction) {
					String connectionName = modbusSystemEntity.getDataFlowNodeMap().getEntry(dfn).getName();
					return NLS.bind(Messages.ModbusRawTCPBuilder_Connections_Build_Message_Min,
							new Object[] { task.getParentEntity().getParentDevice().getDeviceName(), connectionName,
									task.getCycleTime() / 1000, task.getMinimalCycleTime() / 1000,
									task.getMaximalCycleTime() / 1000 });
				} else if (dfn instanceof UdpUsingBlockConsumption || dfn instanceof UdpUsingBlockProduction) {
					String connectionName = modbusSystemEntity.getDataFlowNodeMap().getEntry(dfn).getName();
					String buildMessage;

					String[] messageParams = new String[] {
							task.getParentEntity().getParentDevice().getDeviceName(), connectionName,
							Long.toString(task.getCycleTime() / 1000),
							Long.toString(task.getMinimalCycleTime() / 1000),
							Long.toString(task.getMaximalCycleTime() / 1000) };

					// The cast assumes every UDP-using-block node implements
					// IDeployedTaskResource; the FS/ST flag selects between the two message
					// variants.
					if (((IDeployedTaskResource) dfn).isFsResource()) {
						buildMessage = NLS.bind(Messages.ModbusUdpUsingBlocksBuilder_Build_Message_Min_FS,
								messageParams);
					} else {
						buildMessage = NLS.bind(Messages.ModbusUdpUsingBlocksBuilder_Build_Message_Min_ST,
								messageParams);
					}

					return buildMessage;
				}
			}
		}

		// Argument order differs from the type-specific messages: cycle time comes first and the
		// device name last. The limits shown here are the device's, not the task's.
		return NLS.bind(Messages.ModbusGeneralBuilder_Connections_Build_Message_Min,
				new Object[] { task.getCycleTime() / 1000, pd.getMinimalCycleTime() / 1000,
						pd.getMaximalCycleTime() / 1000, pd.getDeviceName() });
	}

	/**
	 * Formats the requested cycle time and the task's limits and current cycle time, each divided
	 * by 1000, together with the device name.
	 */
	public String getGreaterThanMax(Task task, long cycletimes) {
		String taskGreaterThanMax = NLS.bind(Messages.ModbusGeneralBuilder_Connections_Build_Message_Max, new Object[] {
				task.getParentEntity().getParentDevice().getDeviceName(), cycletimes / 1000,
				task.getMinimalCycleTime() / 1000, task.getMaximalCycleTime() / 1000, task.getCycleTime() / 1000 });
		return taskGreaterThanMax;
	}

	@Override
	public DataNode determineInitialDataNodeTiming(Task task, DataFlowNode dataFlow) {

		if (dataFlow instanceof ClientProduction) {
			ClientProduction tcpProduction = (ClientProduction) dataFlow;

			if (tcpProduction.isAutoCalcCycleTimeEnabled()) {
				return new DataNode(false, 0);
			} else {
				return new DataNode(true, tcpProduction.getConnectionCycleTime() * 1000L);
			}
		}
		if (dataFlow instanceof ClientConsumption) {
			ClientConsumption tcpConsumption = (ClientConsumption) dataFlow;

			if (tcpConsumption.isAutoCalcCycleTimeEnabled()) {
				return new DataNode(false, 0);
			} else {
				return new DataNode(true, tcpConsumption.getConnectionCycleTime() * 1000L);
			}
		}
		if (dataFlow instanceof ModbusServerProduction) {
			ModbusTCPSystemEntity modbusTCPSE = (ModbusTCPSystemEntity) task.getParentEntity();

			if (modbusTCPSE.getGlobalConfiguration().getModbusMappingTable().isAutoUpdateRateEnabled()) {
				return new DataNode(false, 0);
			} else {
				return new DataNode(true,
						modbusTCPSE.getGlobalConfiguration().getModbusMappingTable().getUpdateRateValue());
			}
		}
		if (dataFlow instanceof ModbusServerConsumption) {
			ModbusTCPSystemEntity modbusTCPSE = (ModbusTCPSystemEntity) task.getParentEntity();

			if (modbusTCPSE.getGlobalConfiguration().getModbusMappingTable().isAutoUpdateRateEnabled()) {
				return new DataNode(false, 0);
			} else {
				return new DataNode(true,
						modbusTCPSE.getGlobalConfiguration().getModbusMappingTable().getUpdateRateValue());
			}
		}
		if (dataFlow instanceof UdpUsingBlockProduction) {
			UdpUsingBlockProduction production = (UdpUsingBlockProduction) dataFlow;
			return new DataNode(true, production.getTaskPOUCycleTime());
		}
		if (dataFlow instanceof UdpUsingBlockConsumption) {
			UdpUsingBlockConsumption consumption = (UdpUsingBlockConsumption) dataFlow;
			return new DataNode(true, consumption.getTaskPOUCycleTime());
		}

		return null;
	}

	/**
	 * Only scheduling participants get a grace time. The grace time is the first parent task's
	 * cycle time times the consumption's multiplier, plus 1000. For example, 10000 × 3 + 1000 =
	 * 31000.
	 */
	public void determineConsumptionGraceTime(Consumption consumption) {
		if (consumption.isSchedulingParticipant()) {
			Consumption cForGetControlTimeout = consumption;

			long controlTimeout = ((Task) cForGetControlTimeout.getParentTasks().get(0)).getCycleTime()
					* cForGetControlTimeout.getCycleMultiplier();
			controlTimeout += 1000;

			// A product that wrapped past Long.MAX_VALUE turns negative and is clamped to
			// Integer.MAX_VALUE. A wrap that stays positive passes unchanged.
			if (controlTimeout < 0) {
				// overflow check
				controlTimeout = Integer.MAX_VALUE;
			}

			consumption.setGraceTime(controlTimeout);
		}
	}

	/**
	 * Sets each production's valid time by type and always returns false, since the flag is never
	 * changed. Server productions never expire. The Modbus client branch is tested before the
	 * generic ClientProduction branch, so a node matching both follows the Modbus rule.
	 * Productions of any other type are left untouched.
	 */
	public boolean determineProductionValidTime(Production production, long schedulingOffset) {
		boolean validTimeExceeded = false;
		logTrace("Modbus Production: " + production.getProductionName());
		if (production instanceof ModbusServerProduction) {
			production.setValidTime(UINT32_MAX_VALUE);
		} else {
			if (production instanceof ModbusClientProduction) {
				ModbusClientProduction modbusClientProduction = (ModbusClientProduction) production;
				long producingTaskCycleTime = ((Task) production.getParentTasks().get(0)).getCycleTime()
						* modbusClientProduction.getCycleMultiplier();

				if (!modbusClientProduction.isTimeoutEnabled()) {
					// Without a timeout, the valid time is two producing cycles divided by the
					// offset. For example, 10000 × multiplier 2 = 20000, doubled to 40000, and
					// divided by an offset of 1000 gives 40. An offset of 0 throws
					// ArithmeticException.
					long validTime = producingTaskCycleTime * 2 / schedulingOffset;
					modbusClientProduction.setValidTime(validTime);

				} else {
					// With a timeout, the valid time covers timeout + 1 producing cycles. For
					// example, timeout 4 with a 20000 cycle and offset 1000 gives 5 × 20000 / 1000
					// = 100.
					long validTime = (modbusClientProduction.getTimeoutValue() + 1) * producingTaskCycleTime
							/ schedulingOffset;

					// A result above the 32-bit limit reports an error and marks the build failed,
					// but the oversized value is still stored below.
					if (validTime > UINT32_MAX_VALUE) {
						ModbusTCPSystemEntity parentSystemEntity = (ModbusTCPSystemEntity) ((Task) production
								.getParentTasks().get(0)).getParentEntity();
						reportValidityTimeExceeded(parentSystemEntity, modbusClientProduction);
					}

					modbusClientProduction.setValidTime(validTime);
				}
			} else if (production instanceof ClientProduction) {
				ClientProduction tcpProduction = (ClientProduction) production;
				long producingTaskCycleTime = ((Task) production.getParentTasks().get(0)).getCycleTime()
						* tcpProduction.getCycleMultiplier();

				if (!tcpProduction.isTimeoutEnabled()) {
					// Unlike the Modbus client case, a generic client without a timeout gets the
					// never-expiring value rather than two cycles.
					tcpProduction.setValidTime(UINT32_MAX_VALUE);
				} else {
					long validTime = (tcpProduction.getTimeoutValue() + 1) * producingTaskCycleTime / schedulingOffset;

					if (validTime > UINT32_MAX_VALUE) {
						ModbusTCPSystemEntity parentSystemEntity = (ModbusTCPSystemEntity) ((Task) production
								.getParentTasks().get(0)).getParentEntity();
						reportValidityTimeExceeded(parentSystemEntity, tcpProduction);
					}

					tcpProduction.setValidTime(validTime);
				}
			} else if (production instanceof UdpUsingBlockProduction) {
				UdpUsingBlockProduction udpProduction = (UdpUsingBlockProduction) production;
				long producingTaskCycleTime = ((Task) production.getParentTasks().get(0)).getCycleTime()
						* udpProduction.getCycleMultiplier();
				// Uses the same two-cycle rule as a Modbus client without a timeout, with no range
				// check.
				udpProduction.setValidTime(2 * producingTaskCycleTime / schedulingOffset);
			}
		}
		return validTimeExceeded;
	}

	/**
	 * Raises an overall error message naming the device and the connection mapped to the
	 * production, then flags the whole build as failed.
	 */
	private void reportValidityTimeExceeded(ModbusTCPSystemEntity parentSystemEntity, Production modbusClientProduction) {
		IConnection connection = parentSystemEntity.getDataFlowNodeMap().getEntry(modbusClientProduction);

		PlatformMarkerUtil.createOverallBuildResultsMessage(IMarker.SEVERITY_ERROR, NLS.bind(
				Messages.ModbusTCPBuilder_ValidityTime_Exceeded_Error,
				new Object[] { parentSystemEntity.getParentDevice().getDeviceName(), connection.getName() }));
		BuildManager.setHasBuildFailed();
	}

	public long queryProductionValidTime(Production production) {
		// Throws IllegalStateException on every call, so no caller can obtain a value from it.
		throw new IllegalStateException("This has no callers!");
	}

	/**
	 * Does nothing, so valid times set earlier stay as they are.
	 */
	public void recalculateProductionValidTime(Production production) {
	}

	/**
	 * Recursive Euclidean algorithm. For example, gcd(20000, 30000) steps to gcd(30000, 20000),
	 * then gcd(20000, 10000), then gcd(10000, 0), giving 10000. With 0 as the first argument it
	 * returns the second, which lets folding start from 0.
	 */
	private long greatestCommonDivisor(long interimResult, long divisor) {
		if (divisor == 0) {
			return interimResult;
		}
		return greatestCommonDivisor(divisor, interimResult % divisor);
	}

	/**
	 * Asks the IDDFService for the default Modbus entity cycle time, using the device order number
	 * as a string and the firmware release cycle number narrowed to int.
	 */
	public long getDefaultTaskTime(Task task) {
		PilzDevice selectedDevice = task.getParentEntity().getParentDevice();
		String orderNumber = String.valueOf(selectedDevice.getDeviceOrderNumber());

		int releaseCycle = (int) selectedDevice.getFirmwareInformation().getReleaseCycleNumber();

		IDDFService dddService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		long defaultTime = dddService.getDefaultModbusEntityCycleTime(orderNumber, releaseCycle);
		logTrace(String.format("The Modbus default task time is '%s' .", defaultTime));
		return defaultTime;
	}
}
