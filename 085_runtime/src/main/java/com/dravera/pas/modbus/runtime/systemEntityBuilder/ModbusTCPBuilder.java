package com.dravera.pas.modbus.runtime.systemEntityBuilder;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.modbus.runtime.model.ModbusTCPGlobalConfiguration;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.model.RioGenericConfiguration;
import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
import com.dravera.pas.modbus.runtime.model.impl.SystemEntityMessages;
import com.dravera.pas.modbus.runtime.utils.ModbusBuildProviderUtils;
import com.dravera.pas.modbus.runtime.utils.ModbusSSPIDDocumentUtils;
import com.dravera.pas.modbus.runtime.utils.ModbusSettingsDepot;
import com.dravera.pas.modbus.runtime.utils.SimpleIncrementer;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.TaskUdpInformation;
import com.dravera.pas.sspbuildsystem.model.external.settings.jaxb.ModbusSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the Modbus TCP system entity and its single task for each device of a network runtime,
 * wiring server table, connections, UDP blocks and cycle-time limits into it. Holds per-call state
 * (build context, incrementer), so one instance serves one build at a time.
 */
public class ModbusTCPBuilder {

	private static final int DEFAULT_STEP = 1;
	private static final RuntimeFactory runtimeFactory = RuntimeFactory.eINSTANCE;
	private static final String[] channelNames = new String[] { "channel_a", "channel_b" };
	private static int incrementerStart = 1;
	private SimpleIncrementer incrementer;
	private BuildContext buildContext;

	/**
	 * Add modbus tcp system entities to the network-model-runtime.
	 * <br/>
	 * @param network
	 * @param buildContext
	 * @return success of the operation
	 */
	public boolean addModbusTCPInfo(	final NetworkRuntime network,
										final BuildContext buildContext ) {
	                     
		// Stored for the connection builders, which are created later and read it from this field
		// instead of a parameter.
		this.buildContext = buildContext;
		for (final PilzDevice device : network.getDevices()) {
			final boolean isModbusConfigured = ModbusBuildProviderUtils.isModbusConfiguredOnDevice(buildContext.getProject(),
																						device);
			final List<TaskUdpInformation> udpinfos = ModbusBuildProviderUtils.getTasksWithUDPBlocks(device);
			final boolean hasBlocks = ! udpinfos.isEmpty();
			/* 
			 * When no modbus or blocks were configured we don't
			 * generate anything.
			 */
			setupSystemEntity(buildContext.getProject(), network, device, isModbusConfigured, hasBlocks);
			// Must run after setupSystemEntity: setupEntityTasks looks the entity up on the device
			// and would get nothing if it were not yet attached.
			setupEntityTasks(buildContext.getProject(), network, device, isModbusConfigured, udpinfos, hasBlocks);
		}
		// Always true; failures surface as exceptions, e.g. when the DDF service is missing.
		return true;
	}

	/**
	 * create the mb system entity on a device
	 */
	private void setupSystemEntity(	final IPasProject project,
									final NetworkRuntime network,
									final PilzDevice device,
									final boolean isModbusConfigured,
									final boolean hasUdpBlocks ) {
		// A device with neither Modbus configuration nor UDP-using blocks gets no entity, and
		// setupEntityTasks skips it by the same condition.
		if ( isModbusConfigured || hasUdpBlocks ) {
			final ModbusTCPSystemEntity moduleControlSystemEntity = runtimeFactory.createModbusTCPSystemEntity();
			moduleControlSystemEntity.setParentDevice(device);
			String systemEntityLogicalId = ModbusSSPIDDocumentUtils.getModbusTCPLogicalId(	project,
																							moduleControlSystemEntity);
			moduleControlSystemEntity.setLogicalId(systemEntityLogicalId);

			// The entity is attached to the device before the boot order and device application
			// are set, so those helpers can see it on its device.
			device.getSystemEntities().add(moduleControlSystemEntity);
			RuntimeUtils.setSystemEntityBootComGroupOrder(moduleControlSystemEntity);

			// With one channel the task below is built as ST rather than FS.
			moduleControlSystemEntity.setNumberOfChannelsEntityRunsOn(1);
			moduleControlSystemEntity.setSchedulingStrategy(new ModbusSchedulingStrategy());

			/* create device application block */
			moduleControlSystemEntity.setDeviceApplication(RuntimeUtils.getDeviceApplication(	project,
																								moduleControlSystemEntity));

			final String deviceApplicationDocName = ModbusSSPIDDocumentUtils.getDeviceApplicationDocName(	project,
																											moduleControlSystemEntity);
			moduleControlSystemEntity.getDeviceApplication().setDeviceApplicationDocumentName(	deviceApplicationDocName);

			// Physical id is the logical id plus ".channel_a"; only channel index 0 is set, so the
			// device application must already hold at least one channel entry.
			final String physicalChannel0SystemEntityID = moduleControlSystemEntity.getLogicalId() + "."
					+ ModbusTCPBuilder.channelNames[0];

			moduleControlSystemEntity.getDeviceApplication().getChannelInformation().get(0)
					.setPhysicalId(physicalChannel0SystemEntityID);
			moduleControlSystemEntity.getDeviceApplication().getChannelInformation().get(0)
					.setDeviceApplicationTypeId(SystemEntityMessages.ModbusTCPSystemEntityImpl_SystemEntityIDType);
		}
	}

	/**
	 * setup the tasks in a entity
	 */
	private void setupEntityTasks(	final IPasProject project,
									final NetworkRuntime network,
									final PilzDevice device,
									final boolean isModbusConfigured,
									final List<TaskUdpInformation> udpInfos,
									final boolean hasUdpBlocks ) {
		
		/* If nothing was configured, we don't have any systementities.
		 */
		if ( !isModbusConfigured && !hasUdpBlocks ) {
			return;
		}
		
		// Setup incrementer
		this.incrementer = new SimpleIncrementer( incrementerStart );
		// Relies on setupSystemEntity having added this entity under the same condition; otherwise
		// this is null and the next calls fail.
		final ModbusTCPSystemEntity entity = (ModbusTCPSystemEntity) device.getEntity(ModbusTCPSystemEntity.class);

		// Always create one task
		final Task modbusTask = ModelFactory.eINSTANCE.createTask();
		modbusTask.setFixedCycleTime( false );
		// Add task to entity, link it to parent
		entity.getTasks().add(modbusTask);
		modbusTask.setParentEntity(entity);

		// Set other values (currently by default)
		modbusTask.setTaskName(entity.getEntityName());

		Fsst fsst;
		// Set to 1 in setupSystemEntity, so this yields ST there.
		if (entity.getNumberOfChannelsEntityRunsOn() > 1) {
			fsst = Fsst.FS;
		} else {
			fsst = Fsst.ST;
		}
		modbusTask.setFsst(fsst);

		modbusTask.setTaskPriority(65535);
		modbusTask.setTaskId("ssp.platform.entity::rio.mbtcp.dataflow.task");

		// Add global configuration to the entity (including basecycletime)
		createGlobalConfiguration(entity);

		// Configure server table
		// If modbus is not configured but udp blocks are used, the unconfigured server table is set up.
		
		/* Add the servertable
		 * 
		 * Note:
		 * =====
		 * Always add at least the udps.
		 * If modbus is configured add it.
		 */
		if ( isModbusConfigured ) {
			// Built in order server table, Modbus, raw UDP, raw TCP, then UDP blocks, all drawing
			// on one incrementer; reordering changes the numbers each item gets.
			final ModbusConfiguration mbConfig = ModbusBuildProviderUtils.getModbusConfigurationForPilzDevice(	device);
			configureServerTable(	project,
									entity,
									mbConfig);
			addModbusConnections(	project,
									entity,
									filterModbusConnections(mbConfig.getConnections()));  // also UDPConnections possible, but these are filtered here
			addUdpConnections(	project,
								entity,
								ModbusUtils.getUDPConnections(mbConfig.getConnections()));
			addTcpConnections(	project,
								entity,
								ModbusUtils.getTCPConnections(mbConfig.getConnections()));
		}

		// Add the udp entries from udp-using-blocks.
		if ( hasUdpBlocks ) {
			// When Modbus is configured the server table already exists; the unconfigured table is
			// only a fallback so the UDP block entries have a table to go into.
			if ( !isModbusConfigured ) {
				configureUnconfiguredServerTable(entity);
			}
			addUdpUsingBlocks(	entity,
								udpInfos );
		}

		// Runs after all tasks exist because applyCycleTimeLimits sets limits only on tasks
		// present at that moment.
		setupRioGenericConfiguration(	project,
										entity);

		// Set dependencies
		new ModbusDependencyRule1().establishDependencies(entity);
	}

	/**
	 * Filters the given list to only contain modbus connections
	 * <br/>
	 * @param connections -  to be filtered.
	 */
	private List<ModbusConnection> filterModbusConnections(	final List<Connection> connections ) {
		
		final List<ModbusConnection> result = new ArrayList<>();
		
		for ( final Connection con : connections ) {
			if ( con instanceof ModbusConnection ) {
				result.add((ModbusConnection) con);
			}
		}
		return result;
	}

	/**
	 * Create the global configuration (the basecycletime is the only value set now)
	 */
	private void createGlobalConfiguration(	final ModbusTCPSystemEntity entity ) {
		final ModbusTCPGlobalConfiguration conf = runtimeFactory.createModbusTCPGlobalConfiguration();
		entity.setGlobalConfiguration(conf);
		conf.setBaseCycleTime(getBaseCycleTime());
	}

	/**
	 * Configure server table
	 */
	private void configureServerTable(	final IPasProject project,
										final ModbusTCPSystemEntity entity,
										final ModbusConfiguration modbusConf ) {

		final ModbusBuildServerTable serverTable = new ModbusBuildServerTable(runtimeFactory);
		// Whether the user's table is used or a default one is built depends only on the
		// configuration's own judgement of being configured.
		if ( ModbusModelUtils.isServerTableDeemedConfigured(modbusConf)) {
			serverTable.buildServerTable(project,
										 entity.getGlobalConfiguration(),
										 modbusConf,
										 entity);
		} else {
			serverTable.buildDefaultServerTable(project,
												entity.getGlobalConfiguration(),
												modbusConf,
												entity );
		}
	}

	/**
     * - When no servertable was configured, we still have
     *   the udps in it.
     */
    private void configureUnconfiguredServerTable( final ModbusTCPSystemEntity entity) {
        final ModbusBuildServerTable serverTable = new ModbusBuildServerTable(runtimeFactory);
        serverTable.setMappingTable(entity.getGlobalConfiguration(), entity);
    }

	/**
	 * Add tcp connection for modbus to entity
	 */
	private void addModbusConnections(	final IPasProject project,
	                                    final ModbusTCPSystemEntity entity,
	                                    final List<ModbusConnection> cons) {
		final ModbusTcpClientOrServerConnectionBuilder builder = new ModbusTcpClientOrServerConnectionBuilder(this.buildContext, runtimeFactory, incrementer);
		for ( final ModbusConnection connection : cons) {
			// Every connection is attached to task 0, the only task this builder creates.
			builder.setConnection(	connection,
									entity.getTasks().get(0),
									incrementer,
									entity,
									project );
		}
	}
	
	/**
	 * Add udp-connections for modbus to entity
	 */
	private void addUdpConnections( final IPasProject project,
	                                final ModbusTCPSystemEntity entity,
	                                final List<UDPConnection> cons) {
		
		final ModbusRawUdpConnectionBuilder builder = new ModbusRawUdpConnectionBuilder(this.buildContext, runtimeFactory, incrementer);
		for ( final UDPConnection connection : cons) {
			builder.setConnection(	connection,
									entity.getTasks().get(0),
									incrementer,
									entity,
									project );
		}
	}

	/**
	 * Add tcp-connections for modbus to entity
	 */
	private void addTcpConnections( final IPasProject project,
	                                final ModbusTCPSystemEntity entity,
	                                final List<TCPConnection> cons) {
		
		final ModbusRawTcpConnectionBuilder builder = new ModbusRawTcpConnectionBuilder(this.buildContext, runtimeFactory, incrementer);
		for ( final TCPConnection connection : cons) {
			builder.setConnection(	connection,
									entity.getTasks().get(0),
									incrementer,
									entity,
									project );
		}
	}

	/**
	 * Add udp connections coming from udp-using-blocks
	 * <br/>
	 * @param entity
	 * @param udpInfos
	 */
	private void addUdpUsingBlocks( final ModbusTCPSystemEntity entity,
	                                final List<TaskUdpInformation> udpInfos) {
		final ModbusUdpUsingBlocksBuilder builder = new ModbusUdpUsingBlocksBuilder(this.buildContext, runtimeFactory, incrementer );
		for ( final TaskUdpInformation taskUdpInfo : udpInfos ) {
			builder.setConnection(	taskUdpInfo,
									entity.getTasks().get(0),
									incrementer,
									entity,
									buildContext.getProject() );
		}
	}
	/**
	 * Setup a list for mapping of modbus addresses and for creating an ssp id
	 */
	private void setupRioGenericConfiguration(	final IPasProject project,
												final ModbusTCPSystemEntity systemEntity ) {
		
		final RioGenericConfiguration genericConfiguration = ModbusTCPBuilder.runtimeFactory.createRioGenericConfiguration();
		systemEntity.setRioGenericConfiguration(genericConfiguration);
		addDocumentTranslationEntry( project, systemEntity, genericConfiguration );

		// The ticker uses the same base cycle time setting as the global configuration.
		genericConfiguration.setCycleTimeTicker(new Integer( getModbusSettings().getU32BaseCycleTime() ).intValue());
		
		applyCycleTimeLimits( systemEntity, systemEntity.getParentDevice());
	}
		/**
	 * Add a document entry, which will reside in a document on the target.
	 * <br/>
	 * @param systemEntity
	 */
	private void addDocumentTranslationEntry(	final IPasProject project,
												final ModbusTCPSystemEntity systemEntity,
												final RioGenericConfiguration genericConfig) {
		final DocumentTranslationEntry entry = ModbusTCPBuilder.runtimeFactory.createDocumentTranslationEntry();
		genericConfig.getDocumentTranslationList().add(entry);
		final String internalID = "ssp.platform.sw_domain::rio.mbtcp.document.v1";
		final String externalID = ModbusSSPIDDocumentUtils.getDocumentName( project,
																			systemEntity );
		// Document entries always use channel id 1.
		final int chid = 1;
		entry.setChid(chid);
		entry.setInternalID(internalID);
		entry.setExternalID(externalID);
	}
	
	/**
	 * Configures min- and max-cycletime on the entity and the included tasks.
	 * <p>
	 * Since min- and max-cycletime depend on the used device type and firmware release cycle,
	 * they are configured with values provided by device-description-files (ddf). The
	 * service to access the values from the ddf is supplied by PASservice.
	 * <br/>
	 * @param entity
	 * @param device
	 */
	private void applyCycleTimeLimits( final SSPSystemEntity entity,
	                                   final PilzDevice device ) {
		// Without the DDF service no limits can be derived, so the build stops with an unchecked
		// exception instead of leaving limits unset.
		final IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		if (ddfService == null) {
			throw new RuntimeException("DDF Service not found");
		}

		// The order number is passed as text to the DDF service.
		final String orderNumber = String.valueOf(device.getDeviceOrderNumber());
		// Narrowed to int; a release cycle number outside the int range would wrap.
		final int releaseCycleNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();
		
		final int minCycleTime = ddfService.getMinCycleTimeForModbusOnDevice(orderNumber, releaseCycleNumber);
		final int maxCycleTime = ddfService.getMaxCycleTimeForModbusOnDevice(orderNumber, releaseCycleNumber);

		// Every task and the entity itself get the same min and max, which the device type and
		// firmware release cycle decide.
		for ( final Task task : entity.getTasks()) {
			task.setMaximalCycleTime(maxCycleTime);
			task.setMinimalCycleTime(minCycleTime);
		}
		entity.setStMinCycleTime(minCycleTime);
		entity.setStMaxCycleTime(maxCycleTime);
	}

	/**
	 * Retrieves the basecycletime from the modbus settings.
	 */
	private int getBaseCycleTime() {
		return new Integer( getModbusSettings().getU32BaseCycleTime() ).intValue();
	}

	/**
	 * Get the modbusSettings from the settings depot.
	 * <br/>
	 * @return {@link ModbusSettings} - the settings.
	 */
	public static ModbusSettings getModbusSettings() {
		return ModbusSettingsDepot.getInstance().getSettings();
	}

}
