/*
 * Builds the network manager configuration of every device in a safety network runtime. A network
 * manager entity is created on each device. Each mapping of application elements between two
 * devices becomes a transmitting consumption on one side and a receiving production on the other,
 * joined by a PDO or SPDO with a shared PID. Task cycle times, the system tick, cycle multipliers
 * and safe heartbeats are then derived from the cycle times recorded for those connections.
 * doInitialSetup drives the sequence, and the helpers share per-run maps held in fields, which
 * resetHashMaps replaces at the start and on every normal exit.
 */
package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.network.logic.pasconnectinterface.PasconnectInterfaceController;
import com.dravera.pas.network.logic.snpv2.FsSafetyNetpHBTController;
import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.network.runtime.logic.buildProvider.utils.NWManagerBuildProviderUtils;
import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSchedulingUtilities;
import com.dravera.pas.network.runtime.logic.buildProvider.utils.SNpConnectionNameGenerator;
import com.dravera.pas.network.runtime.logic.pasconnect.PASConnectBuilderFactory;
import com.dravera.pas.network.runtime.logic.pasconnect.PASconnectBuilder;
import com.dravera.pas.network.runtime.logic.pasconnect_1_2_1.PASConnectManager_1_2_1;
import com.dravera.pas.network.runtime.logic.pasconnect_1_2_1.PASconnectBuilder_1_2_1;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.utils.NetworkManagerSystemEntityUtils;
import com.dravera.pas.network.runtime.model.networkmanager.EventRoute;
import com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse;
import com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerFactory;
import com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;
import com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer;
import com.dravera.pas.network.runtime.model.networkmanager.StandardCommunicationFrameworkInterface;
import com.dravera.pas.network.runtime.model.networkmanager.TransmitPDO;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.pasconnect.PASconnectException;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.IPASconnectProviderInterface;
import com.dravera.pas.sspbuildsystem.logic.scheduling.SchedulingManager;
import com.dravera.pas.sspbuildsystem.logic.scheduling.resources.PluginTexts;
import com.dravera.pas.sspbuildsystem.logic.scheduling.utils.SchedulingUtilities;
import com.dravera.pas.sspbuildsystem.logic.util.Preferences;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SafetyNetpOptimisationType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Instances are cached per project by getInstance, and the fields below carry state from one step
 * of doInitialSetup to the next, so two runs on one instance at the same time would share and
 * overwrite the same maps.
 */
public class NetworkManagerBuilder {

	/**
	 * Internal enum holding information on the Packets that are configured in SNP configuration
	 */
	private enum PacketType {
		/**
		 * The constant names are written verbatim into the TCL file through %s, so renaming one
		 * changes the file content, e.g. "set fs_pids(a,b,SHB_REQ) pid".
		 */
		SPDO, PDO, SHB_REQ, SHB_RESP
	}
	// PRODUCTION_ID and CONSUMPTION_ID prefixes are used when generating production and consumption names on the
	// Network Manager
	public static final String	PRODUCTION_ID								= SystemEntityBuilderMessages.SystemEntityBuilder_Production;
	public static final String	CONSUMPTION_ID								= SystemEntityBuilderMessages.SystemEntityBuilder_Consumption;
	/** A logger, that is initialised lazy when it is first required. */
	private static Logger		logger										= null;
	/**
	 * Counts every Rx_PDO and RxSPDO created in the current run. It is reset in doInitialSetup and
	 * published as the "receivedPDOs" project property once both standard and fail-safe
	 * configurations exist.
	 */
	private int					receivedPDOCounter							= 0;
	/**
	 * Assigned at the start of doInitialSetup; the scheduling and heartbeat helpers read the
	 * project and mapping registry through it.
	 */
	private BuildContext<IMappingRegistry>				_buildContext;
	/**
	 * Created anew in every doInitialSetup run; supplies unique PIDs and later renders the XML
	 * document, so createNetworkManager needs a completed setup.
	 */
	private SNpBuilder							_snpBuilder;

	/**
	 * Returns the object already mapped on the project, or creates and maps one on the first call.
	 * Later calls for the same project, including the one inside createConnections, therefore
	 * reach the same instance and its state.
	 */
	public static NetworkManagerBuilder getInstance(IPasProject pasProject) {
		NetworkManagerBuilder ret=(NetworkManagerBuilder)pasProject.getMappedObject(NetworkManagerBuilder.class);
		if(ret==null) {
			ret=new NetworkManagerBuilder(pasProject);
			pasProject.mapObject(ret);
		}
		return ret;
	}
	
	private NetworkManagerBuilder(IPasProject pasProject) {
		//Do nothing
	} 

	/**
	 * The deviceSPDOExchange table holds the details of devices that need to establish an SPDO exchange
	 */
	private HashMap<String, Set<String>>	deviceSPDOExchange							= null;
	/**
	 * The deviceHeartbeatExchange table holds the details of devices that need to establish an SHB exchange
	 */
	private HashMap<String, Set<String>>	deviceHeartbeatExchange						= null;
	/**
	 * This map holds the details of the SSP ID of an element in a Production or Consumption that would eventually be
	 * needed by the Network Manager created production.
	 */
	private HashMap<String, String>			_logicalAddressSspID		= new HashMap<String, String>();
	/**
	 * This map holds the logical address and the element of a production that will populate the Network Manager's
	 * production
	 */
	private HashMap<Link, Element>	_logicalAddressProductionElement	= new HashMap<Link, Element>();
	/**
	 * The consumption details for each device
	 */
	private ArrayList<DeviceConsumptionsDetails>		_deviceConsumptions;
	/** A table which store all Production/Consumption and their cycle time */
	private HashMap<DataFlowNode, Long>					_dataFlowNodeWithCycleTime;
	/**
	 * Cycle time per external data flow node. createAndPopulatePASconnectConfiguration replaces it
	 * with the builder's result. setCycleMultipliers falls back to it when a node is missing from
	 * _dataFlowNodeWithCycleTime and then reports errors through the external path.
	 */
	private HashMap<DataFlowNode, Long>					_pasConnectDataFlowNodeWithCycleTime;
	/**
	 * Manages logging each communication between pairs of devices.
	 */
	private DeviceConnectionsPrinterManager				_productionConsumptionCycleTimePrinter						= null;
	/**
	 * The map between consumption and production mapping
	 */
	private Map<Link, Link>						_networkMappings;
	/**
	 * A set of all of the Network Manager's Production Strings
	 */
	private Set<String>							_networkManagerProductionElementNames;
	/**
	 * A mapping from the produced element to the Received PDO (RxPDO) that is on the network manager. The productions
	 * from all the networks are known on the Network Manager and so the RxPDO used for the receiving the data is known
	 */
	private HashMap<Production, ReceivePDO>	_productionsWithPDOs;
	
	/* Building a tcl file containing the SNet packet settings */
	/* Example content:
	set fs_pids(192.168.0.201,192.168.0.100,SPDO) 700
	set fs_pids(192.168.0.201,192.168.0.200,SHB_REQ) 50000
	set fs_pids(192.168.0.100,192.168.0.200,SHB_REQ) 50001
	set fs_pids(192.168.0.201,192.168.0.202,SHB_RESP) 50002
	set fs_pids(192.168.0.100,192.168.0.201,SHB_RESP) 50003
	set subnet 192.168.0
	set nodes_list {102 105 200}
	 */
	/** File content pattern for each SPDO, PDO, SHB REQ and SHB RESP in the SNp configuration */
	private static final String	SNET_PACKET_FILE_PACKET_DETAIL_PATTERN	= "set fs_pids(%s,%s,%s) %d";
	/** File content pattern for the subnet line of the created file */
	private static final String	SNET_PACKET_FILE_SUBNET_PATTERN			= "set subnet %s";
	/** File content pattern for the end of the created file */
	private static final String	SNET_PACKET_FILE_NODES_PATTERN			= "set nodes_list {%s}";
	/** The name of the TCL config file */
	private static final String	SNET_PACKET_INFO_FILE_NAME					= "config.tcl";

	/**
	 * Return the logger for the class.
	 * 
	 * @return the logger for the class. Never null.
	 */
	public static Logger getLogger() {
		// Fetched from PlatformCorePlugin on the first call and kept in the static field for all
		// later calls.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(NetworkManagerBuilder.class);
		}
		return logger;
	}

	/**
	 * No-argument private constructor; outside code still has to go through getInstance.
	 */
	private NetworkManagerBuilder() {
	}
	
	/**
	 * @param networkRuntime the network runtime whose network managers are to be configured
	 * 
	 */
	public void doInitialSetup(NetworkRuntime networkRuntime, BuildContext<IMappingRegistry> buildContext, 
			IPASconnectProviderInterface pasConnectManager) throws PASException, PASconnectException, SafetyLoopException {
		// Starts from fresh maps, so entries left by an earlier run, including one that ended with
		// an exception, cannot leak into this build.
		resetHashMaps();
		IPasProject pasProject = buildContext.getProject();
		// Stored before anything else, because initialiseDevicesWithPASconnect and the scheduling
		// helpers read the project from this field.
		_buildContext = buildContext;
		
		// A new SNpBuilder per run, so PID allocation reflects only this runtime; PIDs already
		// used by external connections are registered on it just below.
		_snpBuilder = new SNpBuilder(networkRuntime, pasProject);
		
		// Filled while consumption elements are added. Each entry maps the link of an application
		// consumption element to the link of the production element it receives.
		// createProductionElements and the consistency checker both read it.
		_networkMappings = new HashMap<Link, Link>();
		
		PASconnectBuilder pasConnectBuilder=null;
		// External connection data is loaded only when a manager interface was passed in.
		// Otherwise pasConnectBuilder stays null, and each later step that takes it skips its
		// external part.
		if (pasConnectManager!=null) {										// initialise PASconnect structure
			EList<PilzDevice> rtDevices = networkRuntime.getDevices();
			pasConnectBuilder = initialiseDevicesWithPASconnect(pasProject, pasConnectManager, rtDevices);
			// Has to happen before any fail-safe or standard PID is generated, so SNpBuilder can
			// avoid the PIDs that external connections already use.
			learnAboutPASconnectPIDs(pasConnectBuilder,rtDevices);
		}
		_productionConsumptionCycleTimePrinter = new DeviceConnectionsPrinterManager();
		// Reset here because the production builders increment it once for every receive packet
		// they create.
		receivedPDOCounter = 0;
		
		// Order matters here. The entities must exist before consumption details are collected and
		// the configurations populated, because later steps cast
		// getSystemEntity(NetworkManagerSystemEntity.class) without checking for null.
		createSystemEntitiesOnDevices(networkRuntime);								//	Add the system entities in the device
		initialiseElementIMVariableSspIDHashMap(networkRuntime);					//	Configure the elements in the consumption and production in the devices
		// Uses the production element map filled by the previous call; each
		// DeviceConsumptionsDetails receives that map.
		initialiseDeviceConsumptionDetails(networkRuntime, buildContext, pasProject);		//	Provide a mapping between the elements in each device to the RxPDO on the NetworkManager
		try {
			populateNetworkManagerSystemEntityOnEachDevice(
										networkRuntime, buildContext, pasConnectBuilder);	//	Populate all of the system entities
			// Runs after every packet exists and checks them against the completed
			// _networkMappings. A PASException from population or from this check is logged and
			// rethrown, which also skips the cache clear below.
			ConsistencySafetyChecker safetyChecker = new ConsistencySafetyChecker();
			safetyChecker.checkAllPacketsForConsistentData(networkRuntime, buildContext, 
																	_networkMappings, pasProject);
			LogicalAddressUtils.clearCache();
		}
		catch (PASException p) {
			ExceptionLogger.logException(p);
			throw p;
		}
		
		// Scheduling reads the cycle times recorded during population. In a MiniBuild,
		// setSchedulingTimes only sets task times, and the method returns here after clearing the
		// maps, so heartbeats, size checks and the TCL file are skipped.
		setSchedulingTimes(networkRuntime, pasConnectBuilder);		//	Configure the scheduling times
		if (BuildManager.getBuildType() == IBuildSystemProvider.BuildType.MiniBuild) {
			resetHashMaps();
			return;
		}
		
		if (pasConnectManager!=null) {
			// pasConnectBuilder is non-null here because it was created under this same condition.
			pasConnectBuilder.configurePASconnectHeartbeats();
		}
		// resetHashMaps always installs a map, so this branch runs in every non-mini build.
		// Heartbeat pairs are derived from the SPDO exchange collected in updateDevicesSPDOMap and
		// must be resolved before they are configured.
		if (this.getDeviceSPDOExchange() != null) {
			resolveRuntimeDeviceHeartbeats();						//	Provide a heartbeat mapping
			configureHeartbeatsForAllPilzDevices(networkRuntime);	//	Add the heartbeats
		}
		
		// Runs after setSchedulingTimes, which may have computed and stored the SHB cycle time and
		// maximum delay, so the markers show those stored values.
		displayShbCycleAndMaxDelayTimesInBuildMessages(pasProject);
		
		// Comes after the heartbeats are added, because the heartbeat consumer and
		// expected-response counts are among the limits checked.
		validatedSizes(networkRuntime);								//	validate the max sizes on the network manger
		printSNetPacketInformationToFile(networkRuntime);
		// The normal exit clears the per-run maps; an exception thrown earlier leaves them until
		// the next run starts.
		resetHashMaps();
	}
	
	/**
	 * re-initialises the PASconnect configuration
	 * @param pasProject the project to be evaluated
	 * @param pasConnectManager the pasConnect control interface
	 * @param rtDevices the list of calculated StEx devices extracted from the safety loop
	 * @return the new PASconnectBuilder 
	 * @throws PASconnectException in the event of any pasConnect problem
	 * @throws SafetyLoopException in the event of any communications problem occurring
	 */
	private PASconnectBuilder initialiseDevicesWithPASconnect(IPasProject pasProject, 
								IPASconnectProviderInterface pasConnectManager, List<PilzDevice> rtDevices) 
								throws PASconnectException, SafetyLoopException {
		// The factory picks the builder implementation for the project. The build context is
		// filled from the external configuration before safety IDs are assigned to rtDevices.
		PASconnectBuilder pasConnectBuilder = PASConnectBuilderFactory.getPASConnectBuilder(pasProject, 
																			pasConnectManager, _buildContext, rtDevices);
		pasConnectBuilder.populateBuildContextFromPASconnect();
		pasConnectBuilder.configureSIDs(rtDevices, _buildContext.getProject());
		return pasConnectBuilder;
	}
	
	/**
	 * Provide the PASconnect PID information to the SNP process
	 * @param pasConnectBuilder the configuration interface
	 * @param rtDevices the list of devices to interrogate
	 */
	private void learnAboutPASconnectPIDs(PASconnectBuilder pasConnectBuilder, 
			List<PilzDevice> rtDevices) { 	
		// Hands every PID already taken by external connections to SNpBuilder, so the PIDs it
		// generates later do not collide with them.
		List<Integer> allPASconnectPIDs = pasConnectBuilder.getAllPASconnectPIDs();
		_snpBuilder.addExistingPIDs(allPASconnectPIDs);
	}
	
	/*
	 * The SHB cycle time and max transmission delay are displayed in the build messages on information markers
	 */
	private void displayShbCycleAndMaxDelayTimesInBuildMessages(IPasProject pasProject) {
		// Info markers (severity 0) bind the project's SHB cycle time and maximum transmission
		// delay, as read from FsSafetyNetpHBTController, into the message templates.
		String fsHBTCycleTimeMessage = NLS.bind(Messages.NetworkBuildProvider_BuildMessage_FsHBTCycleTime, 
				FsSafetyNetpHBTController.getFsNETpSHBCycleTime(pasProject));
		String maxTransmissionDelayTimeMessage = NLS.bind(
				Messages.NetworkBuildProvider_BuildMessage_MaxTransmissionDelayTime, 
				FsSafetyNetpHBTController.getFsNETpSHBMaxDelay(pasProject));

		PlatformMarkerUtil.createBuildResultsMarker(0, fsHBTCycleTimeMessage, null, 
				BuildManager.isBuildRunning());
		PlatformMarkerUtil.createBuildResultsMarker(0, maxTransmissionDelayTimeMessage, null, 
				BuildManager.isBuildRunning());
	}
	
	/**
	 * Save the ip address, ip subnet and fail safe packet information (per device) that is configured in the SNp
	 * configuration to a file.
	 * 
	 * @param network the network runtime which contains all the safetyNetp configurations
	 */
	private void printSNetPacketInformationToFile(NetworkRuntime network) {
		// The file is written only when the preference is on. It is placed in the installation
		// directory as config.tcl and truncated on every write. An IOException is logged and not
		// rethrown, so a failed write does not fail the build.
		if (Preferences.printSnetFsPacketInfoFile()) {
			File snetPacketInfoFile = new File(Platform.getInstallLocation().getURL().getFile(), SNET_PACKET_INFO_FILE_NAME);

			try {
				BufferedWriter output = new BufferedWriter(new FileWriter(snetPacketInfoFile));

				String ipSubnet = null;
				List<String> ipNodeList = new ArrayList<String>();

				// Devices without a network manager entity contribute no lines.
				for (PilzDevice device : network.getDevices()) {
					NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) device
							.getSystemEntity(NetworkManagerSystemEntity.class);

					if (networkManagerSystemEntity != null) {

						// get all rx PID configuration together with source and dest ip
						List<RxSPDO> rxSpdos = networkManagerSystemEntity.getNetworkCommonConfiguration()
								.getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_rx_spdo_list();
						for (RxSPDO rxSpdo : rxSpdos) {
							int pid = rxSpdo.getPid();
							String sourceIpAddress = rxSpdo.getIpAddress();
							String destinationIpAddress = device.getIpAddress();
							// write the details to file
							String packetDetails = String.format(SNET_PACKET_FILE_PACKET_DETAIL_PATTERN, sourceIpAddress,
									destinationIpAddress, PacketType.SPDO, pid);
							output.write(packetDetails);
							output.write(System.getProperty("line.separator"));
						}

						// SHB
						SafeHeartbeatConfiguration heartBeatConfig = networkManagerSystemEntity
								.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
								.getSafeHeartbeatConfiguration();

						if (heartBeatConfig != null) {

							// get all hb requests pids with source, dest ip
							List<SafeHeartbeatConsumer> hbConsumerList = heartBeatConfig.getSafeHeartbeatConsumerList();
							// Each heartbeat consumer on this device yields two lines, with this
							// device as source and the consumer's stored IP as destination.
							// SHB_REQ carries this device's producer PID, and SHB_RESP carries the
							// consumer's response PID.
							for (SafeHeartbeatConsumer hbConsumer : hbConsumerList) {

								// configuration on this device pids for request and response packets
								// source and destination ips depend on who is consumer and who is producer show the info
								// for the consumer (send request & receive answer to the request)
								String sourceIpAddress = device.getIpAddress();
								String destinationIpAddress = hbConsumer.getIpAddress();

								// the pids of the request packet (send) and the response packet (receive)
								int pid = heartBeatConfig.getShbProducerConfiguration().getPid();
								String packetDetails = String.format(SNET_PACKET_FILE_PACKET_DETAIL_PATTERN, sourceIpAddress,
										destinationIpAddress, PacketType.SHB_REQ, pid);
								output.write(packetDetails);
								output.write(System.getProperty("line.separator"));

								pid = hbConsumer.getResponsePid();
								// show the packet pid on this device send the received hb packet
								packetDetails = String.format(SNET_PACKET_FILE_PACKET_DETAIL_PATTERN, sourceIpAddress,
										destinationIpAddress, PacketType.SHB_RESP, pid);
								output.write(packetDetails);
								output.write(System.getProperty("line.separator"));
							}

							// get the device's ip subnet and node number
							String[] ipAddressDetails = splitIpAddress(device.getIpAddress());
							ipSubnet = ipAddressDetails[0];
							ipNodeList.add(ipAddressDetails[1]);
						}

					}

				}

				// Both trailer lines are written only when at least one device contributed a node.
				// That also ensures nodeDetails is non-empty before its trailing space is removed.
				if (ipSubnet != null) {
					// print subnet and node ip list as list in brackets
					String subnetDetail = String.format(SNET_PACKET_FILE_SUBNET_PATTERN, ipSubnet);
					output.write(subnetDetail);
					output.write(System.getProperty("line.separator"));

					StringBuilder nodeDetails = new StringBuilder();
					for (String node : ipNodeList) {
						nodeDetails.append(node).append(" ");
					}
					// Drops the space appended after the last node, giving e.g. "set nodes_list
					// {102 105 200}".
					nodeDetails.deleteCharAt(nodeDetails.length() - 1);
					String nodeDetail = String.format(SNET_PACKET_FILE_NODES_PATTERN, nodeDetails);
					output.write(nodeDetail);
					output.write(System.getProperty("line.separator"));
				}

				output.flush();
				output.close();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * Split the ip address in ip subnet and node number
	 * 
	 * @param ipAddress the ip address
	 * @return [0] the ip subnet
	 * @return [1] the node number
	 */
	private String[] splitIpAddress(String ipAddress) {
		int posOfLastDot = ipAddress.lastIndexOf('.');
		String subnet = ipAddress.substring(0, posOfLastDot);
		String nodeNumber = ipAddress.substring(posOfLastDot + 1, ipAddress.length());
		return new String[] {subnet, nodeNumber};
	}

	/**
	 * Set the cycle times for tasks, ticks, cycleMultiplier and waitTime and grace period for the network connections
	 * 
	 * @param networkRuntime the network runtime to evaluate
	 * @throws PASconnectException in the event of any configuration problem detected
	 */
	private void setSchedulingTimes(NetworkRuntime networkRuntime, PASconnectBuilder pasConnectBuilder) 
																			throws PASconnectException {
		// Task times are always computed. Multipliers, grace and valid times and the connection
		// reports are skipped in a MiniBuild, mirroring the early return in doInitialSetup.
		setTaskTimes(networkRuntime, pasConnectBuilder);
		if (BuildManager.getBuildType() == IBuildSystemProvider.BuildType.MiniBuild) {
			return;
		}
		setCycleMultipliers(networkRuntime, pasConnectBuilder);
		setConsumptionGraceTimes(networkRuntime);
		setProductionValidTimes(networkRuntime);
		createConnections(networkRuntime,pasConnectBuilder);
		// Reports the cycle time and sets the SNp wait time from the first network manager, in
		// device order, whose task has any production or consumption, then returns. Times are in
		// microseconds and shown in ms after /1000.
		for (PilzDevice device : networkRuntime.getDevices()) {
			if (device.isEngineeringDefinitionExists()) {
				for (ISystemEntity sysEntity : device.getSystemEntities()) {
					if (sysEntity instanceof NetworkManagerSystemEntity) {
						NetworkManagerSystemEntity nwSysEntity = (NetworkManagerSystemEntity) sysEntity;
						if (nwSysEntity.getTasks().get(0).getConsumptions().size() == 0
								&& nwSysEntity.getTasks().get(0).getProductions().size() == 0)
							continue;
						String schedulingMessage19 = NLS.bind(Messages.NetworkBuildProvider_BuildMessage_CycleTime,
								new StringBuilder().append(nwSysEntity.getTasks().get(0).getCycleTime() / 1000).toString());
						PlatformMarkerUtil.createBuildResultsMarker(0, schedulingMessage19, 
								null, BuildManager.isBuildRunning());
						_snpBuilder.configureWaitTime(nwSysEntity.getTasks().get(0).getCycleTime());
						return;
					}
				}
			}
		}
	}

	/**
	 * For each network manager with internal traffic, adds info markers for the connections
	 * recorded under its device name. External connection markers are added for every network
	 * manager on engineered devices, with or without internal traffic, when the project is an
	 * external-connection subproject and a builder exists.
	 */
	private void createConnections(NetworkRuntime networkRuntime, PASconnectBuilder pasConnectBuilder) {
		for (PilzDevice device : networkRuntime.getDevices()) {
			if (device.isEngineeringDefinitionExists()) {
				for (ISystemEntity sysEntity : device.getSystemEntities()) {
					if (sysEntity instanceof NetworkManagerSystemEntity) {
						NetworkManagerSystemEntity nwSysEntity = (NetworkManagerSystemEntity) sysEntity;
						if (nwSysEntity.getTasks().get(0).getConsumptions().size() != 0
								|| nwSysEntity.getTasks().get(0).getProductions().size() != 0) {
							String deviceName = nwSysEntity.getParentDevice().getDeviceName();
							IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(networkRuntime);
							// getInstance yields the cached instance of the runtime's project;
							// when that is the project being built, the recorder filled during
							// population is the one reported.
							getInstance(pasProject).addConnectionCycleTimesDetailsToBuildView(deviceName);
						}
						boolean isPartOfPASconnect = PASconnectUtils.isPASconnectSubProject(_buildContext.getProject());
						if (isPartOfPASconnect && pasConnectBuilder != null) {
							pasConnectBuilder.addConnectionCycleTimeDetailsToBuildView(nwSysEntity);
						}
					}
				}
			}
		}
	}

	/**
	 * Asks each network manager's scheduling strategy for the valid time of every production in
	 * its first task, passing the current system tick. Iterating a copy keeps the loop stable even
	 * if the strategy alters the task's list.
	 */
	private void setProductionValidTimes(NetworkRuntime networkRuntime) {
		ArrayList<Production> productions = new ArrayList<Production>();
		
		for (PilzDevice device : networkRuntime.getDevices()) {
			if (!device.isEngineeringDefinitionExists()) {
				continue;
			}
			for (ISystemEntity sysEntity : device.getSystemEntities()) {
				if (sysEntity instanceof NetworkManagerSystemEntity) {
					NetworkManagerSystemEntity nwSysEntity = (NetworkManagerSystemEntity) sysEntity;
					productions.clear();
					productions.addAll(nwSysEntity.getTasks().get(0).getProductions());
					for (Production prod : productions) {                                         
						nwSysEntity.getSchedulingStrategy().determineProductionValidTime(prod, networkRuntime.getSystemCycleTickTime());
					}
				}
			}
		}
	}

	/**
	 * Same pattern for consumptions: the strategy derives each grace time, and no tick is passed.
	 */
	private void setConsumptionGraceTimes(NetworkRuntime networkRuntime) {
		ArrayList<Consumption> consumptions = new ArrayList<Consumption>();
		
		for (PilzDevice device : networkRuntime.getDevices()) {
			if (!device.isEngineeringDefinitionExists()) {
				continue;
			}
			for (ISystemEntity sysEntity : device.getSystemEntities()) {
				if (sysEntity instanceof NetworkManagerSystemEntity) {
					NetworkManagerSystemEntity nwSysEntity = (NetworkManagerSystemEntity) sysEntity;
					consumptions.clear();
					consumptions.addAll(nwSysEntity.getTasks().get(0).getConsumptions());
					for (Consumption cons : consumptions) {
						nwSysEntity.getSchedulingStrategy().determineConsumptionGraceTime(cons);
					}
				}
			}
		}
	}

	/**
	 * For each network manager on an engineered device, reads the allowed connection cycle times
	 * and cycle multipliers for the device's order number and firmware release from the DDF
	 * service. It then checks and sets the multiplier of every production and consumption in task
	 * 0. Any out-of-range connection is reported as a build error and stops the build with an
	 * exception.
	 */
	private void setCycleMultipliers(NetworkRuntime networkRuntime, PASconnectBuilder pasConnectBuilder) 
																				throws PASconnectException {
		ArrayList<DataFlowNode> nodes = new ArrayList<DataFlowNode>();
		
		for (PilzDevice device : networkRuntime.getDevices()) {
			if (!device.isEngineeringDefinitionExists()) {
				continue;
			}
			for (ISystemEntity sysEntity : device.getSystemEntities()) {
				if (sysEntity instanceof NetworkManagerSystemEntity) {
					NetworkManagerSystemEntity nwSysEntity = (NetworkManagerSystemEntity) sysEntity;
					Task task = nwSysEntity.getTasks().get(0);

					long netManagerCycleTime = nwSysEntity.getTasks().get(0).getCycleTime();
					String orderNumber = String.valueOf(device.getDeviceOrderNumber());
					int releaseCycleNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();
					// The service is looked up once per network manager, and a missing service is
					// fatal.
					IDDFService ddfService = ((IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName()));
					if (ddfService == null) {
						throw new RuntimeException("DDF Service not found in NetworkBuildProvider");
					}
					int minConnectionStCycleTime = ddfService.getMinCycleTimeForStConnectionOnDevice(orderNumber,
							releaseCycleNumber);
					int maxConnectionStCycleTime = ddfService.getMaxCycleTimeForStConnectionOnDevice(orderNumber,
							releaseCycleNumber);
					int minConnectionFsCycleTime = ddfService.getMinCycleTimeForFsConnectionOnDevice(orderNumber,
							releaseCycleNumber);
					int maxConnectionFsCycleTime = ddfService.getMaxCycleTimeForFsConnectionOnDevice(orderNumber,
							releaseCycleNumber);
					int minStCycleMultuplier = ddfService.getMinTxPdoCycleMultiplier(orderNumber, releaseCycleNumber);
					int maxStCycleMultuplier = ddfService.getMaxTxPdoCycleMultiplier(orderNumber, releaseCycleNumber);
					int minFsCycleMultuplier = ddfService.getMinTxSpdoCycleMultiplier(orderNumber, releaseCycleNumber);
					int maxFsCycleMultuplier = ddfService.getMaxTxSpdoCycleMultiplier(orderNumber, releaseCycleNumber);
					nodes.clear();
					nodes.addAll(nwSysEntity.getTasks().get(0).getProductions());
					nodes.addAll(nwSysEntity.getTasks().get(0).getConsumptions());
					
					for (DataFlowNode node : nodes) {
						// The recorder's map is only needed by displayErrorAndFail to find the
						// devices of a failing connection. isFsConnection and the device names
						// start empty and are filled in there.
						Map<String, ArrayList<DeviceConnectionsPrinterManager.ProductionConsumptionConnection>> _deviceConnections 
														= _productionConsumptionCycleTimePrinter.getDeviceConnections();
						boolean isFsConnection = false;
						String consumptionDevice = "";
						String productionDevice = "";
						int minConnectionCycleTime, maxConnectionCycleTime;
						// Fail-safe nodes use the SPDO limits, and all other nodes use the PDO
						// limits.
						if (node.getFsst() == Fsst.FS) {
							node.setMinCycleMutiplier(minFsCycleMultuplier);
							node.setMaxCycleMultiplier(maxFsCycleMultuplier);
							minConnectionCycleTime = minConnectionFsCycleTime;
							maxConnectionCycleTime = maxConnectionFsCycleTime;
						}
						else {
							node.setMinCycleMutiplier(minStCycleMultuplier);		
							node.setMaxCycleMultiplier(maxStCycleMultuplier);
							minConnectionCycleTime = minConnectionStCycleTime;
							maxConnectionCycleTime = maxConnectionStCycleTime;
						}
						boolean isPasConnect = false;
						// Every node is expected in one of the two cycle time maps. A node missing
						// from the internal map is taken from the external map and counts as
						// external.
						Long productionRate = _dataFlowNodeWithCycleTime.get(node);
						if (productionRate == null) {
							// We're an external communications type
							productionRate = _pasConnectDataFlowNodeWithCycleTime.get(node);
							isPasConnect = true;
						}
						// Rounds the requested rate up to a whole number of network manager
						// cycles. For example, a rate of 25000 with a cycle of 10000 gives (25000
						// + 9999) / 10000 = 3, a connection time of 30000, never faster than
						// requested.
						long cycleMultiplier = (productionRate + netManagerCycleTime - 1) / netManagerCycleTime;  
						long cycleTime = (netManagerCycleTime * cycleMultiplier);
						// First check: the resulting connection time against the DDF minimum and
						// maximum. The limits are divided by 1000 only so the message shows ms.
						if (cycleTime > maxConnectionCycleTime || cycleTime < minConnectionCycleTime) {
							// Convert to ms
							minConnectionCycleTime /= 1000;
							maxConnectionCycleTime /= 1000;
							if (isPasConnect) {
								displayPasConnectErrorAndFail(nwSysEntity, pasConnectBuilder, node, device.getDeviceName(),
										cycleTime, minConnectionCycleTime, maxConnectionCycleTime);
							}
							else {
								displayErrorAndFail(node, _deviceConnections, isFsConnection, consumptionDevice, productionDevice,
										cycleTime, minConnectionCycleTime, maxConnectionCycleTime);
							}
						}
						// Second check: the multiplier itself against the DDF bounds. The range
						// reported is the task's minimal or maximal cycle time in ms times the
						// matching multiplier bound.
						if (cycleMultiplier > node.getMaxCycleMultiplier() || cycleMultiplier < node.getMinCycleMutiplier()) {
							long minConnectionCycleTimeMs = task.getMinimalCycleTime()/1000 * node.getMinCycleMutiplier(); 
							long maxConnectionCycleTimeMs = task.getMaximalCycleTime()/1000 * node.getMaxCycleMultiplier(); 
							if (isPasConnect) {
								displayPasConnectErrorAndFail(nwSysEntity, pasConnectBuilder, node, device.getDeviceName(),
										cycleTime, minConnectionCycleTimeMs, maxConnectionCycleTimeMs);
							}
							else {
								displayErrorAndFail(node, _deviceConnections, isFsConnection, consumptionDevice, productionDevice,
										cycleTime, minConnectionCycleTimeMs, maxConnectionCycleTimeMs);
							}
							continue;
						}

						// The multiplier is stored on the node. For a production it is also copied
						// into the timeout multiplier of the receive packet recorded in
						// _productionsWithPDOs.
						node.setCycleMultiplier(cycleMultiplier);
						if (node instanceof Production) {
							ReceivePDO pdo = _productionsWithPDOs.get(node);
							pdo.setTimeOutMultiplier((int) cycleMultiplier);
						}
					}
				}
			}
		}
	}

	/** Notify the user and throw an exception when computed cycle times and multipliers are out of range for a connection
	 * @param node the node in question
	 * @param _deviceConnections the information to abstract the issue from
	 * @param isFsConnection whether this is a fail safe connection
	 * @param consumptionDevice the name of the device doing the consumption
	 * @param productionDevice the name of the device doing the production 
	 */
	private void displayErrorAndFail(DataFlowNode node,
			Map<String, ArrayList<DeviceConnectionsPrinterManager.ProductionConsumptionConnection>> _deviceConnections, boolean isFsConnection,
			String consumptionDevice, String productionDevice, long cycleTime, long minConnectionCycleTimeMs, 
																					long maxConnectionCycleTimeMs) {
		// Scans every recorded connection of every device. The inner break stops only at the first
		// match per device, so when several devices match, the last one supplies the device names,
		// the FS flag and the production used for the connection name. The node must belong to a
		// recorded connection. A severity 2 marker is created, and the method always throws.
		Production production = null;
		for (String devName : _deviceConnections.keySet()) {
			ArrayList<DeviceConnectionsPrinterManager.ProductionConsumptionConnection> productionConsumptionDetails = 
																			_deviceConnections.get(devName);
			for (DeviceConnectionsPrinterManager.ProductionConsumptionConnection connection : productionConsumptionDetails) {
				if (connection._consumption.equals(node) || connection._production.equals(node)) {
					consumptionDevice = connection._consumption.getParentTasks().get(0).getParentEntity()
							.getParentDevice().getDeviceName();
					productionDevice = connection._production.getParentTasks().get(0).getParentEntity()
							.getParentDevice().getDeviceName();
					isFsConnection = connection._isFsConnection;
					production = connection._production;
					break;
				}
			}
		}
		String connectionName = NetworkSSPIDUtils.getConnectionName(production.getParentTasks().get(0).getParentEntity()
				.getParentDevice(), production);
		String[] bindingsMessage = new String[] {
				consumptionDevice,
				connectionName,
				productionDevice, 
				new StringBuilder().append(cycleTime / 1000).toString(), 
				new StringBuilder().append(minConnectionCycleTimeMs).toString(), 
				new StringBuilder().append(maxConnectionCycleTimeMs).toString(),
		};
		// Fail-safe connections use the FS template and all others the ST template. Both take
		// consumer device, connection name, producer device, cycle time in ms and the allowed
		// range.
		String message = isFsConnection ? Messages.NetworkBuildProvider_BuildMessage_FSCycleTime_Min: 
													Messages.NetworkBuildProvider_BuildMessage_STCycleTime_Min;
		String schedulingMessage = NLS.bind(message, bindingsMessage);
		PlatformMarkerUtil.createBuildResultsMarker(2, schedulingMessage, -1, 
				BuildManager.isBuildRunning());
		throw new RuntimeException(schedulingMessage + "\n");
	}

	/** Notify the user and throw an exception when computed cycle times and multipliers are out of range for a 
	 * external 'pas connect' connection
	 * @param nwSysEntity the enclosing NetworkManager
	 * @param pasConnectBuilder the PASconnect configuration builder
	 * @param node the node in question
	 * @param deviceName the target device display name
	 * @param cycleTime the computed cycle time
	 * @param minConnectionCycleTimeMs the minimum permissible cycle time
	 * @param maxConnectionCycleTimeMs the maximum permissible cycle time
	 * @throws PASconnectException in the event of a configuration failure
	 */
	private void displayPasConnectErrorAndFail(NetworkManagerSystemEntity nwSysEntity,
			PASconnectBuilder pasConnectBuilder, DataFlowNode node, String deviceName, long cycleTime, 
				long minConnectionCycleTimeMs, long maxConnectionCycleTimeMs) throws PASconnectException {
		// Finds the packet for the node: a production's receive packet from _productionsWithPDOs,
		// or a consumption's transmit packet by consumption name. Its PID is then used to ask the
		// builder which remote project and device form the other end.
		PObject pdo = null;
		int pid = -1;
		if (node instanceof Production) {
			ReceivePDO rPdo = _productionsWithPDOs.get((Production) node);
			pid = rPdo.getPid();
			pdo = rPdo;
		}
		else {
			TransmitPDO tPdo = findTransmitPdo(nwSysEntity, (Consumption) node);
			pid = tPdo.getPid();
			pdo = tPdo;
		}
		String remoteProjectNameRemoteDeviceName = pasConnectBuilder.findPASconnectPDOConfigurationData(deviceName, pid);
		String[] bindingsMessage = new String[] {
				deviceName,
				getConnectionName(pdo),
				remoteProjectNameRemoteDeviceName, 
				new StringBuilder().append(cycleTime / 1000).toString(), 
				new StringBuilder().append(minConnectionCycleTimeMs).toString(), 
				new StringBuilder().append(maxConnectionCycleTimeMs).toString(),
		};
		String message = "";
		// The template follows the concrete packet type, standard or fail-safe and receive or
		// transmit; for any other type the message stays empty.
		if (pdo instanceof Rx_PDO)
			message = Messages.NetworkBuildProvider_BuildMessage_External_RxSTCycleTime_OutOfRange;
		else if (pdo instanceof RxSPDO)
			message = Messages.NetworkBuildProvider_BuildMessage_External_RxFSCycleTime_OutOfRange;
		else if (pdo instanceof Tx_PDO)
			message = Messages.NetworkBuildProvider_BuildMessage_External_TxSTCycleTime_OutOfRange;
		else if (pdo instanceof TxSPDO)
			message = Messages.NetworkBuildProvider_BuildMessage_External_TxFSCycleTime_OutOfRange;
		String schedulingMessage = NLS.bind(message, bindingsMessage);
		PlatformMarkerUtil.createBuildResultsMarker(2, schedulingMessage, -1, 
				BuildManager.isBuildRunning());
		// Unlike displayErrorAndFail, this throws the checked PASconnectException, carrying the
		// computed value and the range already formatted in ms.
		throw new PASconnectException(String.format("Calculated optimum value %s is outside of valid " +
				"range %s..%s", bindingsMessage[3], bindingsMessage[4],bindingsMessage[5]));
	}
	
	/** Locate a specific TX_PDO
	 * @param nwSysEntity the parent NW manager component to search
	 * @param consumption the specific consumption node in question
	 * @return the TX_PDO associated with the consumption
	 */
	private TransmitPDO findTransmitPdo(NetworkManagerSystemEntity nwSysEntity, Consumption consumption) {
		// Searches the SPDO transmit list for fail-safe consumptions and the PDO list otherwise,
		// matching the consumption ID with exact case. Returns null when nothing matches.
		TransmitPDO foundPdo = null;
		NetworkCommonConfiguration nwCfg = nwSysEntity.getNetworkCommonConfiguration();
		String name = consumption.getConsumptionName();
		List<? extends TransmitPDO>tPDOs;
		if (consumption.getFsst() == Fsst.FS) {
			tPDOs = nwCfg.getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_tx_spdo_list();
		}
		else {
			tPDOs = nwCfg.getNetworkStandardConfiguration().getPdo_Configuration().getSt_tx_pdo_list();
		}
		
		for (TransmitPDO pdo : tPDOs) {
			if (pdo.getConsumptionID().equals(name)) {
				foundPdo = pdo;
				break;
			}
		}
		return foundPdo;
	}
	/** Provide a consistent naming convention for pdos
	 * @param pdo the pdo to interrogate
	 * @return the connection name
	 */
	private String getConnectionName(PObject pdo) {
		// Anything that is neither a receive nor a transmit packet gets an empty name.
		if (pdo instanceof ReceivePDO)
			return SNpConnectionNameGenerator.getSNpConnectionName((ReceivePDO)pdo);
		else if (pdo instanceof TransmitPDO)
			return SNpConnectionNameGenerator.getSNpConnectionName((TransmitPDO)pdo);
		else
			return "";
	}

	/**
	 * Set the task cycle time, system cycle time, tick time for all devices
	 * 
	 * @param networkRuntime the network runtime with the information of the network
	 */
	private void setTaskTimes(NetworkRuntime networkRuntime, PASconnectBuilder pasConnectBuilder) {
		// Collects every internal connection cycle time, but takes only consumptions from the
		// external map, then runs the calculation with the SHB cycle time configured on the
		// project.
		ArrayList<Long> allCycleTimes = new ArrayList<Long>();
		allCycleTimes.addAll(_dataFlowNodeWithCycleTime.values());
		for (DataFlowNode node : _pasConnectDataFlowNodeWithCycleTime.keySet()) {
			if (node instanceof Consumption)
				allCycleTimes.add(_pasConnectDataFlowNodeWithCycleTime.get(node));
		}
		int shbCycleTime = FsSafetyNetpHBTController.getFsNETpSHBCycleTime(_buildContext.getProject());
		setTaskTimes(networkRuntime, shbCycleTime, allCycleTimes, pasConnectBuilder);
	}

	/**
	 * Derives network manager task times from the greatest common divisor of all connection cycle
	 * times, then adjusts the system tick and fills missing SHB settings. Each device takes one of
	 * four paths: PC or PMI devices, the 1.2.1 external scheme, devices without traffic, and
	 * devices with traffic whose time also divides the SHB cycle. updateClockTime may call this
	 * method again with a suggested SHB time.
	 */
	private void setTaskTimes(NetworkRuntime networkRuntime, int shbCycleTime, ArrayList<Long> allCycleTimes, 
							PASconnectBuilder builder) {
		long taskTime = 0;
		long gcdOfSNpConnectionTimes = 0;
		long gcdWithoutSHBT = 0;

		// calculate gcd of all SNP time and set as clock time + tick time
		gcdWithoutSHBT = gcdOfArray(allCycleTimes);
		gcdOfSNpConnectionTimes = gcdWithoutSHBT;

		IPasProject currentProject = _buildContext.getProject();
		PasconnectInterfaceController pasconnectController = PasconnectInterfaceController.getInstance(currentProject);
		HashSet<String> existsForExternalDataFlow = pasconnectController.getPasconnectAssociatedWithDevice();
		/*
		 * Check to see if the SHB cycle time is set to <auto>.
		 */
		boolean isAuto = FsSafetyNetpHBTController.isFsNETpSHBCycleTimeAuto(currentProject);

		IDDFService ddfService = ((IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName()));
		IPasProject pasProject = _buildContext.getProject();

		// An SHB setting that is the same as the one calculated on migration is treated like a project without
		// SHB configuration.
		long shbCalculatedOnMigration = FsSafetyNetpHBTController.getFsNETpSHBCycleTimeCalculatedOnMigration(pasProject);

		// The setting counts as "no SHB configured" when it is unset (-1) or equals the value
		// stored on migration. The SHB value is in ms and the migration value in microseconds,
		// hence the * 1000.
		boolean isBuildingProjectWithPreSHBConfig = (shbCycleTime == -1 || (shbCycleTime * 1000 == shbCalculatedOnMigration));

		for (PilzDevice device : networkRuntime.getDevices()) {
			for (ISystemEntity sysEntity : device.getSystemEntities()) {
				if (!(sysEntity instanceof NetworkManagerSystemEntity)) {
					continue;
				}
				NetworkManagerSystemEntity nwSysEntity = (NetworkManagerSystemEntity) sysEntity;
				// Lower-load optimisation allows at most one task per PLC resource. The check
				// marks the build failed but does not stop this loop.
				if (device.getSafetyNetpOptimisation() == SafetyNetpOptimisationType.LOWER_LOAD) {
					checkForMultipleTaskOnResource(pasProject, device);
				}
				Task task = nwSysEntity.getTasks().get(0);

				boolean isPC = ddfService.isPC(String.valueOf(device.getDeviceOrderNumber()));
				boolean isPMI = ddfService.isPMIDevice(String.valueOf(device.getDeviceOrderNumber()));

				// PC and PMI devices take their largest permitted cycle time and leave
				// gcdOfSNpConnectionTimes unchanged.
				if (isPC || isPMI) {
					long noCommunicationTaskTime = getLargestPermittedTime(device.getDeviceCycleTime(), nwSysEntity);
					verifyTimeLimits(task, noCommunicationTaskTime, gcdWithoutSHBT, false);
					task.setCycleTime(noCommunicationTaskTime);
					continue;
				}
				if(isPASConnectVersion1_2_1()) {
					gcdOfSNpConnectionTimes = calculateTaskTime1_2_1(nwSysEntity, device, existsForExternalDataFlow, 
									gcdWithoutSHBT, task, builder);
				}
				else {
					boolean hasPotentialExternalDataFlow = hasPotentialExternalDataFlow(existsForExternalDataFlow, device);
					// When the project has no own SHB setting, potential external traffic is
					// ignored, so a device without internal traffic takes the no-communication
					// path.
					if (isBuildingProjectWithPreSHBConfig) {
						// This project was migrated via the migration wizard, take the migration SHB into account first
						hasPotentialExternalDataFlow = false;
					}
					if (!participatesInInternalDataFlow(nwSysEntity)
							&& !hasPotentialExternalDataFlow) {
						// taskTime records only results from this path. When several devices take
						// it, the last one's value becomes the SHB fallback in
						// updateSHbCycleTimeAndMaxTransmissionDelayPropertiesIfNecessary.
						taskTime = calculateTaskTimeNoCommunication(device, nwSysEntity, task, gcdWithoutSHBT, shbCycleTime,
							isAuto, isBuildingProjectWithPreSHBConfig);
						continue;
					}
					// Each device on this path or the 1.2.1 path overwrites
					// gcdOfSNpConnectionTimes. The value passed on therefore comes from the last
					// such device in device order, or stays gcdWithoutSHBT if there is none.
					gcdOfSNpConnectionTimes = calculateTaskTime(currentProject, device, task, gcdWithoutSHBT, shbCycleTime,
																													isAuto);
				}
			}
		}

		// The tick update uses the possibly SHB-adjusted gcd. The SHB fallback uses the
		// no-communication task time when that gcd is 0.
		updateClockTime(currentProject, gcdOfSNpConnectionTimes, networkRuntime, gcdWithoutSHBT, allCycleTimes, builder);
		updateSHbCycleTimeAndMaxTransmissionDelayPropertiesIfNecessary(gcdOfSNpConnectionTimes, taskTime);
}
	
	/** Fail the build if a resource of the device has more than one task
	 * @param pasProject the interface to the currently loaded project
	 * @param device the interface to the parent device under evaluation
	 */
	private void checkForMultipleTaskOnResource(IPasProject pasProject, PilzDevice device) {
		// Every resource with more than one task adds its own overall error message and flags the
		// build as failed, without throwing. Devices without a deployment target are ignored.
		AbstractDeploymentTarget target = DeploymentUtilities.findDeploymentTarget(pasProject, device.getDeviceName());
		if (target != null) {
			for (PLCResource resource : target.getResources()) {
				if (resource.getTasks().size() > 1) {
					String errorMessage = NLS.bind(Messages.NetworkBuildProvider_BuildFail_ResourceTasksSameCycleTime, 
							device.getDeviceName());
					PlatformMarkerUtil.createOverallBuildResultsMessage(2, errorMessage);
					BuildManager.setHasBuildFailed();
				}
			}
			return;
		}
	}

	/**
	 * In a MiniBuild, a manager without internal traffic takes the task maximum. Otherwise it
	 * takes the connection gcd, replaced by NetworkSchedulingUtilities' largest compatible cycle
	 * when the gcd exceeds the task maximum. In a full build the time is the device's base cycle
	 * time from the 1.2.1 builder, so builder must be of that type. The time is validated, set on
	 * the task and returned as the caller's gcd.
	 */
	private long calculateTaskTime1_2_1(final NetworkManagerSystemEntity nwSysEntity, final PilzDevice device, 
				HashSet<String> existsForExternalDataFlow, long gcdOfSNpConnectionTimes, final Task task, 
																	PASconnectBuilder builder) {
		long taskTime = 0;
		if (BuildManager.getBuildType() == IBuildSystemProvider.BuildType.MiniBuild) {
			if (!participatesInInternalDataFlow(nwSysEntity)) {
				taskTime = task.getMaximalCycleTime();
			}
			else {
				taskTime = gcdOfSNpConnectionTimes;
				if (task.getMaximalCycleTime() < taskTime) {
					taskTime = NetworkSchedulingUtilities
							.getLargestCycleTimeThatIsAMultipleOfSysTickTimeAndIsCompatibleWithNetworkConnectionTimes(
									device.getDeviceCycleTime(), gcdOfSNpConnectionTimes, task);
				}
			}
		}
		else {
			// FullBuild
			taskTime = ((PASconnectBuilder_1_2_1)builder).getBaseCycleTimeForDevice(device);
		}
		verifyTimeLimits(task, taskTime, gcdOfSNpConnectionTimes, false);
		task.setCycleTime(taskTime);
		return taskTime;
	}

	/** Calculate and store the SHB cycle time and max transmission delay if they are not set yet.
	 * @param gcdOfSNpConnectionTimes the greatest common divisor of time before taking SHBs into account
	 * @param snpBaseCycleTimeForDeviceWithNoCommunication the time in microseconds for the base cycle
	 */
	private void updateSHbCycleTimeAndMaxTransmissionDelayPropertiesIfNecessary(long gcdOfSNpConnectionTimes, 
			long snpBaseCycleTimeForDeviceWithNoCommunication) {
		// Runs only for full builds and MiniBuilds, and only fills values still at -1. SHB cycle
		// time is 8 × gcd, or the no-communication task time when the gcd is 0; gcd 10000 gives
		// 80000, stored as "80" and as 80000 for the migration comparison. Max delay is 2 × gcd
		// with the same fallback; 10000 gives 20000, stored as "20".
		if ((BuildManager.getBuildType() == IBuildSystemProvider.BuildType.Full) || 
				(BuildManager.getBuildType() == IBuildSystemProvider.BuildType.MiniBuild)) {
			int shbCycleTime = FsSafetyNetpHBTController.getFsNETpSHBCycleTime(_buildContext.getProject());
			if (shbCycleTime == -1) {
				long calculatedShbCycleTime = 0;
				if (gcdOfSNpConnectionTimes == 0) {
					calculatedShbCycleTime = snpBaseCycleTimeForDeviceWithNoCommunication;
				} else {
					calculatedShbCycleTime = gcdOfSNpConnectionTimes * 8;
				}
				FsSafetyNetpHBTController.setFsNETpSHBCycleTime(_buildContext.getProject(), 
						String.valueOf(calculatedShbCycleTime / 1000), false);
				FsSafetyNetpHBTController.setFsNETpSHBCycleTimeCalculatedOnMigration(_buildContext.getProject(), 
						calculatedShbCycleTime);
			}
			int maxDelay = FsSafetyNetpHBTController.getFsNETpSHBMaxDelay(_buildContext.getProject());
			if (maxDelay == -1) {
				if (gcdOfSNpConnectionTimes == 0) {
					// Reassigning the parameter affects only the max delay, since the SHB cycle
					// time above is already computed.
					gcdOfSNpConnectionTimes = snpBaseCycleTimeForDeviceWithNoCommunication;
				}
				long maxDelayValue = gcdOfSNpConnectionTimes * 2;
				FsSafetyNetpHBTController.setFsNETpSHBMaxDelay(_buildContext.getProject(), 
						String.valueOf(maxDelayValue / 1000), false);
				FsSafetyNetpHBTController.setFsNETpSHBMaxDelayCalculatedOnMigration(_buildContext.getProject(), 
						maxDelayValue);
			}
		}
	}

	/**
	 * Acts only when the gcd is positive and is either smaller than the system tick or not a
	 * multiple of it. The new tick is gcd(connection gcd, old tick); for example, 15000 and 10000
	 * give 5000. If updateSystemCycleTickTime returns an SHB suggestion, which only happens in
	 * auto mode, the whole task time calculation reruns with it.
	 */
	private void updateClockTime(IPasProject currentProject, long gcdOfSNpConnectionTimes, 
					NetworkRuntime networkRuntime, long gcdWithoutSHBT, ArrayList<Long> allCycleTimes, PASconnectBuilder builder) {
		if (gcdOfSNpConnectionTimes>0 &&
			(gcdOfSNpConnectionTimes < networkRuntime.getSystemCycleTickTime() || 
			gcdOfSNpConnectionTimes % networkRuntime.getSystemCycleTickTime() != 0)) {
			long newSystemCycleTickTime = gcd(gcdOfSNpConnectionTimes, networkRuntime.getSystemCycleTickTime());
			// The tick that would result without the SHB time. It tells whether the SHB setting
			// alone makes the tick too small for a device.
			long systemCycleTickTimeWithoutShb = gcd(gcdWithoutSHBT, networkRuntime.getSystemCycleTickTime());

			boolean isAuto = FsSafetyNetpHBTController.isFsNETpSHBCycleTimeAuto(currentProject);

			long suggestedShbTime = updateSystemCycleTickTime(currentProject, networkRuntime, 
										newSystemCycleTickTime, systemCycleTickTimeWithoutShb, isAuto);

			if (suggestedShbTime != -1) {
				setTaskTimes(networkRuntime, (int) suggestedShbTime, allCycleTimes, builder);
			}
		}
	}

	/**
	 * For a manager without traffic: in auto or no-SHB-config mode it takes the largest permitted
	 * cycle. With an explicit SHB time, it uses that time in microseconds when the task maximum
	 * allows it, otherwise the largest permitted cycle. For example, SHB 50 with a task maximum of
	 * 100000 gives 50000. Limit violations fail the build rather than producing a suggestion.
	 */
	private long calculateTaskTimeNoCommunication(PilzDevice device, NetworkManagerSystemEntity nwSysEntity, Task task, 
			long gcdWithoutSHBT, int shbCycleTime, boolean isAuto, boolean isBuildingProjectWithPreSHBConfig) {
		long taskTime = 0;
		// this network manager does not participate in any network communication,
		if (isAuto || isBuildingProjectWithPreSHBConfig) {
			// full auto case
			taskTime = getLargestPermittedTime(device.getDeviceCycleTime(), nwSysEntity);
		} else {
			// Check for SHB Cycle time if the user explicitly set a value
			// The cycle time for this special case is the SHB Time
			int shbCycleTimeMs = shbCycleTime * 1000;
			if (shbCycleTimeMs <= task.getMaximalCycleTime()) {
				taskTime = shbCycleTimeMs;
			} else {
				taskTime = getLargestPermittedTime(device.getDeviceCycleTime(), nwSysEntity);
			}
		}
		verifyTimeLimits(task, taskTime, gcdWithoutSHBT, false);
		task.setCycleTime(taskTime);
		return taskTime;
	}

	/**
	 * Computes once with the given SHB time. In auto mode verifyTimeLimits may return a suggested
	 * SHB time instead of failing, and the calculation is then redone with that suggestion. Only
	 * the resulting gcd is returned; updateTaskTime already stores the task time.
	 */
	private long calculateTaskTime(IPasProject currentProject, PilzDevice device, Task task, long gcdWithoutSHBT, 
								int shbCycleTime, boolean isAuto) {
		long gcdOfSNpConnectionTimes = 0;
		// Connection cycle times are used to calculate system cycle tick
		long suggestedShbTime = 0;
		Pair<Long> shbAndGcd = updateTaskTime(currentProject, device, task, gcdWithoutSHBT, shbCycleTime, isAuto);
		
		suggestedShbTime = shbAndGcd.getFirst();
		gcdOfSNpConnectionTimes = shbAndGcd.getSecond();

		if(suggestedShbTime != -1) {
			// Override the setting as the result of this calculation is the preferred solution
			shbAndGcd = updateTaskTime(currentProject, device, task, gcdWithoutSHBT, (int) suggestedShbTime, isAuto);
			gcdOfSNpConnectionTimes = shbAndGcd.getSecond();
		}
		return gcdOfSNpConnectionTimes;
	}

	/**
	 * The task time is the gcd including the SHB time. If that exceeds the task maximum,
	 * NetworkSchedulingUtilities picks the largest compatible cycle, which also becomes the
	 * returned gcd. The task is updated, and in auto mode the SHB value remembered, only when no
	 * suggestion is returned. Returns the pair (suggested SHB time or -1, gcd).
	 */
	private Pair<Long> updateTaskTime(IPasProject currentProject, PilzDevice device, Task task, long gcdWithoutSHBT, int shbCycleTime,
			boolean isAuto) {
		long gcdOfSNpConnectionTimes = 0;
		long taskTime = 0;
		
		gcdOfSNpConnectionTimes = getGCDWithSHBT(shbCycleTime, gcdWithoutSHBT);

		if (task.getMaximalCycleTime() < gcdOfSNpConnectionTimes) {
			taskTime = NetworkSchedulingUtilities.getLargestCycleTimeThatIsAMultipleOfSysTickTimeAndIsCompatibleWithNetworkConnectionTimes(
							device.getDeviceCycleTime(), gcdOfSNpConnectionTimes, task);
			gcdOfSNpConnectionTimes = taskTime;
		}
		else {
			taskTime = gcdOfSNpConnectionTimes;
		}
		
		long suggestedShbTime = verifyTimeLimits(task, taskTime, gcdWithoutSHBT, isAuto);
		if(suggestedShbTime == -1) {
			if (isAuto) {
				// Remember the SHB cycle time used in auto mode
				FsSafetyNetpHBTController.setFsNETpSHBCycleTimeAutoValue(currentProject, shbCycleTime);
			}
			task.setCycleTime(taskTime);
		}
		
		Pair<Long> values = new Pair<Long> (suggestedShbTime, gcdOfSNpConnectionTimes);

		return values;
	}

	/**
	 * Only task 0 is examined. A manager with neither productions nor consumptions there does not
	 * take part in internal data flow.
	 */
	public static boolean participatesInInternalDataFlow(NetworkManagerSystemEntity nwSysEntity) {
		boolean participates = true;
		if (nwSysEntity.getTasks().get(0).getProductions().size() == 0
				&& nwSysEntity.getTasks().get(0).getConsumptions().size() == 0) {
			// this network manager does not participate in any network traffic that is internal to the project
			participates = false;
		}
		return participates;
	}

	/**
	 * The device name is lower-cased before the lookup, so the controller's set must hold
	 * lower-case names to match.
	 */
	private boolean hasPotentialExternalDataFlow(HashSet<String> existsForExternalDataFlow, PilzDevice device) {
		boolean potentialToParticipate = false;
		if (!existsForExternalDataFlow.isEmpty() 
				&& existsForExternalDataFlow.contains(device.getDeviceName().toLowerCase())) {
			// There exists potential for external dataflow on this networked controller, don't assume that 0 is valid
			potentialToParticipate = true;
		}
		return potentialToParticipate;
	}

	/**
	 * Folds the SHB cycle time, given in ms, into a gcd in microseconds; SHB 50 and gcd 20000 give
	 * gcd(20000, 50000) = 10000. With no connections (gcd 0) the SHB time alone is used, and an
	 * unset SHB (-1) leaves the gcd unchanged.
	 */
	private long getGCDWithSHBT(int shbCycleTime, long gcd) {
		if (shbCycleTime > -1) {
			if (gcd != 0) {
				gcd = gcd(gcd, shbCycleTime * 1000L);
			} else {
				gcd = shbCycleTime * 1000L;
			}
		}
		return gcd;
	}

	/**
	 * Writes the new tick to the runtime and swaps the info marker first, then checks each device
	 * that is neither tool-running nor an OPC server device. The first device that yields an SHB
	 * suggestion (auto mode) ends the loop, and the suggestion is returned. Devices handled before
	 * that keep the new tick. Other devices get the new tick and rescaled valid times, and failing
	 * devices raise a build error and throw.
	 */
	private long updateSystemCycleTickTime(IPasProject currentProject, NetworkRuntime networkRuntime, long newSystemCycleTickTime,
			long systemCycleTickTimeWithoutShb, boolean throwError) {
		long suggestedShbTime = -1;
		long oldSystemCycleTickTime = networkRuntime.getSystemCycleTickTime();
		networkRuntime.setSystemCycleTickTime(newSystemCycleTickTime);
		updateUserBuildInfoMessage(networkRuntime, newSystemCycleTickTime, oldSystemCycleTickTime);
		for (PilzDevice device : networkRuntime.getDevices()) {
			if (device.isToolRunning() || SchedulingUtilities.isOpcServerDevice(device)) {
				continue;
			}

			if ((suggestedShbTime = verifyNewSystemTickTimeIsWithinDeviceLimits(currentProject, networkRuntime, 
										device, systemCycleTickTimeWithoutShb, throwError)) != -1) {
				return suggestedShbTime;
			}

			// Fail if the new system cycle tick time is below the device's minimal cycle time
			if (device.getMinimalCycleTime() > newSystemCycleTickTime) {
				String tag = null;
				List<String> bindingsErrMsg = new ArrayList<String>();
				bindingsErrMsg.add(new StringBuilder().append(networkRuntime.getSystemCycleTickTime() / 1000).toString());
				bindingsErrMsg.add(new StringBuilder().append(device.getMinimalCycleTime() / 1000).toString());
				bindingsErrMsg.add(new StringBuilder().append(device.getMaximalCycleTime() / 1000).toString());
				bindingsErrMsg.add(device.getDeviceName());
				String errMsg = NLS.bind(PluginTexts.Scheduling_Message7, bindingsErrMsg.toArray(
						new String[bindingsErrMsg.size()]));

				PlatformMarkerUtil.createBuildResultsMarker(2, errMsg, tag, 
															BuildManager.isBuildRunning());
				throw new RuntimeException(errMsg + "\n");
			}

			updateDeviceWithNewSystemCycleTickTime(device, newSystemCycleTickTime, oldSystemCycleTickTime);
		}
		return suggestedShbTime;
	}

	/**
	 * Deletes the marker showing the old tick and adds one for the new tick, both in ms, so only
	 * the current tick stays listed.
	 */
	private void updateUserBuildInfoMessage(NetworkRuntime networkRuntime, long newSystemCycleTickTime,
			long oldSystemCycleTickTime) {
		String oldSchedulingMessage13 = NLS.bind(PluginTexts.Scheduling_Message13, 
						String.valueOf(oldSystemCycleTickTime / 1000));
		PlatformMarkerUtil.deleteMarkersWithMessage(PlatformLogicPlugin.getProjectManager()
				.getPasProject(networkRuntime), oldSchedulingMessage13);
		String newSchedulingMessage13 = NLS.bind(PluginTexts.Scheduling_Message13, 
				String.valueOf(newSystemCycleTickTime / 1000));
		getLogger().trace(newSchedulingMessage13 + "\n");
		PlatformMarkerUtil.createBuildResultsMarker(0, newSchedulingMessage13, null, 
				BuildManager.isBuildRunning());
	}

	/**
	 * Reads the tick already written to the runtime. When it is below the device minimum, the SHB
	 * time is blamed only if the tick without the SHB still satisfies the device. An SHB
	 * suggestion is then computed from that tick in ms and either returned (throwError) or
	 * reported with the SHB marker tag and thrown. Otherwise the plain limit message is reported
	 * and thrown. Returns -1 when the device accepts the tick.
	 */
	private long verifyNewSystemTickTimeIsWithinDeviceLimits(IPasProject currentProject, NetworkRuntime networkRuntime, 
									PilzDevice device, long systemCycleTickTimeWithoutShb, boolean throwError) {
		String errMsg = null;
		long suggestedShbTime = -1;
		if (networkRuntime.getSystemCycleTickTime() < device.getMinimalCycleTime()) {
			String tag = null;
			List<String> bindingsErrMsg = new ArrayList<String>();
			bindingsErrMsg.add(new StringBuilder().append(networkRuntime.getSystemCycleTickTime() / 1000).toString());
			bindingsErrMsg.add(new StringBuilder().append(device.getMinimalCycleTime() / 1000).toString());
			bindingsErrMsg.add(new StringBuilder().append(device.getMaximalCycleTime() / 1000).toString());
			bindingsErrMsg.add(device.getDeviceName());

			if (device.getMinimalCycleTime() > systemCycleTickTimeWithoutShb) {
				errMsg = NLS.bind(PluginTexts.Scheduling_Message7, 
							bindingsErrMsg.toArray(new String[bindingsErrMsg.size()]));
			}
			else {
				int defaultFsNETpSHBCycleTimeAutoValue = FsSafetyNetpHBTController.getFsNETpSHBCycleTimeAutoValue(currentProject);
				suggestedShbTime = NWManagerBuildProviderUtils.calculateShbCycleTimeSuggestion(
						systemCycleTickTimeWithoutShb / 1000, defaultFsNETpSHBCycleTimeAutoValue);

				if (throwError) {
					return suggestedShbTime;
				}

				bindingsErrMsg.add(new StringBuilder().append(suggestedShbTime).toString());
				errMsg = NLS.bind(PluginTexts.Scheduling_Message7_DueToShb, 
							bindingsErrMsg.toArray(new String[bindingsErrMsg.size()]));
				tag = PlatformMarkerUtil.INCOMPATIBLE_SHB_TIME_MARKER_TAG;
			}
			getLogger().trace(errMsg + "\n");
			PlatformMarkerUtil.createBuildResultsMarker(2, errMsg, tag, 
														BuildManager.isBuildRunning());
			throw new RuntimeException(errMsg + "\n");
		}
		return suggestedShbTime;
	}

	/**
	 * Valid times are counted in ticks, so they are rescaled to keep the same absolute time,
	 * rounding down: 10 ticks at 5000 become (10 × 5000) / 2500 = 20 ticks at 2500. A valid time
	 * of 0xFFFFFFFF is left unchanged.
	 */
	private void updateDeviceWithNewSystemCycleTickTime(PilzDevice device, long newSystemCycleTickTime,
			long oldSystemCycleTickTime) {
		device.setDeviceCycleTime(newSystemCycleTickTime);
		for (ISystemEntity entity : device.getSystemEntities()) {
			if (entity instanceof SSPEndPointSystemEntity) {
				for (Task task : ((SSPSystemEntity) entity).getTasks()) {
					for (Production production : task.getProductions()) {
						long oldTicks = production.getValidTime();
						if (oldTicks != 0xFFFFFFFFL) {
							long newTicks = (oldTicks * oldSystemCycleTickTime) / newSystemCycleTickTime;
							production.setValidTime(newTicks);
						}
					}
				}
			}
		}
	}

	/**
	 * verify limits and return suggested shbcycle time which is to be used for setting device cycle time.
	 * 
	 * @param task Task to check against
	 * @param taskTime The new time to be checked
	 * @param gcdWithoutSHBT NetManager's cycle time without SHB cycley time
	 * @param throwError when true, the suggested SHB cycle time is returned instead of failing the build
	 * @return the suggested SHB cycle time, or -1 if the time limits are met
	 */
	protected long verifyTimeLimits(Task task, long taskTime, long gcdWithoutSHBT, boolean throwError) {
		// With a zero gcd (no connections) nothing is checked and -1 is returned. Below the
		// minimum or above the maximum, an SHB suggestion is computed from the gcd in ms and
		// returned when throwError is set. Otherwise a severity 2 marker is created and a
		// RuntimeException thrown. The below-minimum message blames the SHB, with its marker tag,
		// only when the gcd without SHB meets the minimum.
		long suggestedShbTime = -1;
		if (gcdWithoutSHBT != 0) {
			int defaultFsNETpSHBCycleTimeAutoValue = FsSafetyNetpHBTController.getFsNETpSHBCycleTimeAutoValue(_buildContext.getProject());

			if (task.getMinimalCycleTime() > taskTime) {
				suggestedShbTime = NWManagerBuildProviderUtils.calculateShbCycleTimeSuggestion(
															gcdWithoutSHBT/1000, defaultFsNETpSHBCycleTimeAutoValue);

				if (throwError) {
					return suggestedShbTime;
				}

				String errMsg;
				String tag = null;
				String logApndMsg = "";
				if (task.getMinimalCycleTime() > gcdWithoutSHBT) {
					errMsg = Messages.NetworkBuildProvider_BuildFailed_NwSystemEntity_Min;
				} else {
					errMsg = NLS.bind(Messages.NetworkBuildProvider_BuildFailed_SHBT, suggestedShbTime);
					tag = PlatformMarkerUtil.INCOMPATIBLE_SHB_TIME_MARKER_TAG;
					logApndMsg = " due to incompatible SHB cycle time";
				}
				PlatformMarkerUtil.createBuildResultsMarker(2, errMsg, tag, 
															BuildManager.isBuildRunning());

				throw new RuntimeException(NetworkManagerBuilder.class + "NetworkManager Entity - build failing as"
						+ " taskTime " + taskTime + " is less than that minCycleTime " + task.getMinimalCycleTime()
						+ " for the networkSystemEntity" + logApndMsg + ".");
			} else if (task.getMaximalCycleTime() < taskTime) {
				suggestedShbTime = NWManagerBuildProviderUtils.calculateShbCycleTimeSuggestion(
											gcdWithoutSHBT / 1000, defaultFsNETpSHBCycleTimeAutoValue);

				if (throwError) {
					return suggestedShbTime;
				}

				PlatformMarkerUtil.createBuildResultsMarker(2, Messages.NetworkBuildProvider_BuildFailed_NwSystemEntity_Max, -1, BuildManager.isBuildRunning());
				throw new RuntimeException(NetworkManagerBuilder.class + "NetworkManager Entity - build failing as taskTime " + taskTime + " is greater than the maxCycleTime "
								+ task.getMaximalCycleTime() + " for the networkSystemEntity.");
			}
		}

		return suggestedShbTime;
	}

	/**
	 * Delegates to NetworkSchedulingUtilities with the entity's standard maximum cycle time, the
	 * given time and the entity's first task.
	 */
	private static long getLargestPermittedTime(long timeToCheckAgainst,
			SSPSystemEntity nwSysEntity) {
		return NetworkSchedulingUtilities.calculateLargestPossibleCycle(new Long(nwSysEntity.getStMaxCycleTime()), timeToCheckAgainst, nwSysEntity.getTasks().get(0));
	}

	/**
	 * Copies the device manager entity's minimal and maximal cycle time for the device's order
	 * number and firmware release from the DDF service onto the device. A missing service throws.
	 */
	public static void setDeviceConstraintTimes(PilzDevice device) {

		IDDFService ddfService = ((IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName()));
		if (ddfService == null) {
			throw new RuntimeException("DDF Service not found");
		}

		String orderNumber = String.valueOf(device.getDeviceOrderNumber());
		int releaseCycleNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();

		int minCycleTime = ddfService.getMinCycleTimeForDeviceManagerEntityOnDevice(orderNumber, releaseCycleNumber);
		int maxCycleTime = ddfService.getMaxCycleTimeForDeviceManagerEntityOnDevice(orderNumber, releaseCycleNumber);

		device.setMinimalCycleTime(minCycleTime);
		device.setMaximalCycleTime(maxCycleTime);
	}

	/**
	 * Covers every SSP system entity, not only network managers, so every element of every
	 * production and consumption is indexed by its logical address.
	 */
	private void initialiseElementIMVariableSspIDHashMap(NetworkRuntime networkRuntime) {

		for (PilzDevice device : networkRuntime.getDevices()) {
			for (ISystemEntity sysEntity : device.getSystemEntities()) {
				if (!(sysEntity instanceof SSPSystemEntity)) {
					continue;
				}
				SSPSystemEntity entity = (SSPSystemEntity) sysEntity;
				for (Task task : entity.getTasks()) {
					for (Production prod : task.getProductions()) {
						addElementsToHashMap(prod);
					}
					for (Consumption con : task.getConsumptions()) {
						addElementsToHashMap(con);
					}
				}
			}
		}
	}

	/**
	 * Initialise the _deviceConsumptions, which stores the consumption details of each device
	 */
	private void initialiseDeviceConsumptionDetails(NetworkRuntime networkRuntime, BuildContext<IMappingRegistry> buildContext, IPasProject currentProject) {
		// Builds one details object per device from the production element map, so
		// initialiseElementIMVariableSspIDHashMap must run first. The logical address cache is
		// cleared before they resolve links.
		_deviceConsumptions = new ArrayList<DeviceConsumptionsDetails>();
		LogicalAddressUtils.clearCache();
		for (PilzDevice device : networkRuntime.getDevices()) {
			DeviceConsumptionsDetails consumptionDetails = new DeviceConsumptionsDetails(
																getLogicalAddressProductionElement(), device, buildContext, currentProject);
			_deviceConsumptions.add(consumptionDetails);
		}
	}

	/**
	 * Maps each element's logical address string to its element name. Production elements are also
	 * stored by Link, so consumption details can find the producing element.
	 */
	private void addElementsToHashMap(DataFlowNode node) {
		for (Element element : node.getElements()) {
			Link logicalLink = SchedulingUtilities.getLogicalAddress(element);
			getLogicalAddressSspID().put(logicalLink.toString(), element.getElementName());
			if (node instanceof Production) {
				getLogicalAddressProductionElement().put(logicalLink, element);
			}
		}
	}

	/**
	 * Reset the build encapsulator for another run
	 */
	public void resetHashMaps() {
		// Replaces the per-run maps with empty insertion-ordered ones, so later iteration follows
		// insertion order; _productionsWithPDOs and the element name set are plain hash
		// collections. The shared ValidBitSafetyLoop singleton is reset too. _networkMappings and
		// the connection recorder are not touched here; doInitialSetup recreates them.
		_deviceConsumptions 			= new ArrayList<DeviceConsumptionsDetails>();
		setDeviceHeartbeatExchange(new LinkedHashMap<String, Set<String>>());
		setDeviceSPDOExchange(new LinkedHashMap<String, Set<String>>());
		setLogicalAddressSspID(new LinkedHashMap<String, String>());
		setLogicalAddressProductionElement(new LinkedHashMap<Link, Element>());
		_dataFlowNodeWithCycleTime					= new LinkedHashMap<DataFlowNode, Long>();
		_pasConnectDataFlowNodeWithCycleTime 		= new LinkedHashMap<DataFlowNode, Long>();
		_networkManagerProductionElementNames		= new HashSet<String>();
		_productionsWithPDOs 						= new HashMap<Production, ReceivePDO>();
		ValidBitSafetyLoop.INSTANCE.reset();
	}

	/**
	 * External packets come first, so their productions are in _productionsWithPDOs and their
	 * cycle times in the external map. Standard packets follow, then fail-safe ones. The receive
	 * counter is complete only after both, which is why it is stored afterwards.
	 */
	private void populateNetworkManagerSystemEntityOnEachDevice(NetworkRuntime networkRuntime, 
				BuildContext<IMappingRegistry> buildContext, PASconnectBuilder pasConnectBuilder) 
																throws PASException, PASconnectException {
		if (pasConnectBuilder != null) {
			createAndPopulatePASconnectConfiguration(networkRuntime, buildContext, pasConnectBuilder);
		}
		createAndPopulateNetworkStandardConfigurationForEachNetworkManagerSystemEntity(networkRuntime, buildContext);
		createAndPopulateNetworkFailSafeConfigurationForEachNetworkManagerSystemEntity(networkRuntime, buildContext);
		PlatformLogicPlugin.getProjectManager().getPasProject(networkRuntime).setInternalProperty(
														"receivedPDOs", String.valueOf(receivedPDOCounter));
		// The base cycle time written to the runtime is the constant from
		// getBaseCycleTimeInBinary.
		networkRuntime.setBaseCycleTime(getBaseCycleTimeInBinary());
	}

	/** Configure the network managers with the PASconnect PDOs
	 * @param networkRuntime contains the devices to be evaluated
	 * @param buildContext contains the information on the current project under evaluation
	 * @param pasConnectBuilder the client facing interface to the build provider
	 * @throws PASconnectException
	 */
	private void createAndPopulatePASconnectConfiguration(NetworkRuntime networkRuntime, 
				BuildContext<IMappingRegistry> buildContext, PASconnectBuilder pasConnectBuilder) 
																			throws PASconnectException {
		// Replaces the external cycle time map with the builder's result instead of merging. The
		// external productions and their receive packets are added to the shared table.
		_pasConnectDataFlowNodeWithCycleTime = pasConnectBuilder.configureNetworkManagersWithPASconnectPdos(
																									buildContext.getProject());
		_productionsWithPDOs.putAll(pasConnectBuilder.getPasConnectProductionsWithPDOs());
	}

	/**
	 * Check that all of the PDO/Production sizes are correct for the networkManager The maximum number of PDOs per
	 * Network Manager is checked along with the max number of SPDOs and SHB packets
	 * 
	 * @param networkRuntime the network to evaluate
	 */
	private void validatedSizes(NetworkRuntime networkRuntime) {
		// For each device, compares several counts with the DDF limits: standard and fail-safe
		// transmit and receive packets, heartbeat consumers and expected responses, their sum with
		// the fail-safe receive packets, and the event routes. setBuildFailMessages throws, so the
		// first exceeded limit ends the check. Every device is expected to carry a network manager
		// entity.
		String orderNumber;
		int releaseCycleNumber;
		int numTxPdos, numRxPdos, numFsTxPdos, numFsRxPdos;
		IDDFService ddfService = ((IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName()));
		// Get the limits of the NetworkManager and then check that these limits have been adhered to
		int noOfProducedShbs = 0;
		int noOfConsumedShbs = 0;
		for (PilzDevice device : networkRuntime.getDevices()) {
			orderNumber = String.valueOf(device.getDeviceOrderNumber());
			releaseCycleNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();
			// Fetch the dynamic limits from the DDF
			noOfProducedShbs = ddfService.getMaxNoOfProducedShbs(orderNumber, releaseCycleNumber);
			noOfConsumedShbs = ddfService.getMaxNoOfConsumedShbs(orderNumber, releaseCycleNumber);

			NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) device
					.getSystemEntity(NetworkManagerSystemEntity.class);

			NetworkStandardConfiguration networkStandardConfiguration = networkManagerSystemEntity
					.getNetworkCommonConfiguration().getNetworkStandardConfiguration();
			PDO_Configuration pdoConfiguration = networkStandardConfiguration.getPdo_Configuration();
			numTxPdos = pdoConfiguration.getSt_tx_pdo_list().size();
			numRxPdos = pdoConfiguration.getSt_rx_pdo_list().size();
			if (numRxPdos > ddfService.getMaxNoOfRxPDOs(orderNumber, releaseCycleNumber)) {
				setBuildFailMessages(Messages.NetworkBuildProvider_BuildFail_MaxNumSnetRxPdosExceeded, 
						device.getDeviceName(), numRxPdos, ddfService.getMaxNoOfRxPDOs(
						orderNumber, releaseCycleNumber));
			}
			if (numTxPdos > ddfService.getMaxNumberOfTxPDOs(orderNumber, releaseCycleNumber)) {
				setBuildFailMessages(Messages.NetworkBuildProvider_BuildFail_MaxNumSnetTxPdosExceeded, 
						device.getDeviceName(), numTxPdos, ddfService.getMaxNumberOfTxPDOs(
						orderNumber, releaseCycleNumber));
			}

			NetworkFailSafeConfiguration networkFailSafeConfiguration = networkManagerSystemEntity
					.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration();
			SPDO_Configuration spdoConfiguration = networkFailSafeConfiguration.getSpdo_Configuration();
			numFsTxPdos = spdoConfiguration.getFs_tx_spdo_list().size();
			numFsRxPdos = spdoConfiguration.getFs_rx_spdo_list().size();
			if (numFsRxPdos > ddfService.getMaxNoOfRxSPDOs(orderNumber, releaseCycleNumber)) {
				setBuildFailMessages(Messages.NetworkBuildProvider_BuildFail_MaxNumSnetRxSpdosExceeded,
						device.getDeviceName(), numFsRxPdos, ddfService.getMaxNoOfRxSPDOs(
						orderNumber, releaseCycleNumber));
			}
			if (numFsTxPdos > ddfService.getMaxNumberOfTxSPDOs(orderNumber, releaseCycleNumber)) {
				setBuildFailMessages(Messages.NetworkBuildProvider_BuildFail_MaxNumSnetTxSpdosExceeded, 
						device.getDeviceName(),numFsTxPdos, ddfService.getMaxNumberOfTxSPDOs(
						orderNumber, releaseCycleNumber));
			}

			int noOfCalculatedConsumerShbs;
			int noOfCalculatedProducedShbs;
			SafeHeartbeatConfiguration heartbeatConfiguration = NetworkManagerSystemEntityUtils
					.obtainHeartbeatConfigurationWithNoCreateWhenNull(device);
			// Devices without a heartbeat configuration skip the heartbeat limits; this lookup
			// does not create one.
			if (heartbeatConfiguration != null) {
				noOfCalculatedConsumerShbs = heartbeatConfiguration.getSafeHeartbeatConsumerList().size();
				if (noOfCalculatedConsumerShbs > noOfConsumedShbs) {	
					setBuildFailMessages(Messages.NetworkBuildProvider_BuildFail_MaxNoOfConsumedShbsExceeded, 
							device.getDeviceName(), noOfCalculatedConsumerShbs, noOfConsumedShbs);
				}
				noOfCalculatedProducedShbs = heartbeatConfiguration.getExpectedResponseList().size();
				if (noOfCalculatedProducedShbs > noOfProducedShbs) {
					setBuildFailMessages(Messages.NetworkBuildProvider_BuildFail_MaxNoOfConsumedShbsExceeded,
							device.getDeviceName(), noOfCalculatedProducedShbs, noOfProducedShbs);
				}

				// Expected responses, heartbeat consumers and fail-safe receive packets all count
				// against one shared limit of fail-safe receive packets.
				if (heartbeatConfiguration.getExpectedResponseList().size()
						+ heartbeatConfiguration.getSafeHeartbeatConsumerList().size() + numFsRxPdos 
						> ddfService.getMaxNoOfFsReceivePackages(orderNumber, releaseCycleNumber)) {
					throw new RuntimeException(NetworkManagerBuilder.class+"");
				}
			}

			int eventRoutingSize = networkStandardConfiguration.getEventRouting().getEventRouteList().size();
			if (eventRoutingSize > ddfService.getMaxNoOfStaticEventRoutes(orderNumber, releaseCycleNumber)) {
				throw new RuntimeException(NetworkManagerBuilder.class + "");
			}
		}
	}

	/**
	 * Binds device name, actual count and limit into the template, adds a severity 2 build marker
	 * and always throws.
	 */
	private void setBuildFailMessages(String messageString, 	String deviceName, int firstValue, int secondValue) {
		String[] bindingsMessage = new String[] { deviceName, String.valueOf(firstValue), String.valueOf(secondValue) };
		String buildFailMessage = NLS.bind(messageString, bindingsMessage);
		PlatformMarkerUtil.createBuildResultsMarker(2, buildFailMessage, -1, 
																BuildManager.isBuildRunning());
		throw new RuntimeException(SchedulingManager.class+buildFailMessage);
	}

	/**
	 * @param cycleTimes List of cycle times used to find GCD of.
	 * 
	 * @return gcdValue
	 */
	private long gcdOfArray(ArrayList<Long> cycleTimes) {
		// Folds gcd from the end of the list toward the start. An empty list gives 0, and a single
		// element is returned as is. Because gcd returns 0 when either value is 0, any 0 in the
		// list makes the result 0.
		long gcdValue;
		if (cycleTimes.size() == 0) {
			gcdValue = 0;
		} else if (cycleTimes.size() == 1) {
			gcdValue = cycleTimes.get(0);
		} else {
			gcdValue = this.gcd(cycleTimes.get(cycleTimes.size() - 1), cycleTimes.get(cycleTimes.size() - 2));
			for (int i = cycleTimes.size() - 3; i >= 0; i--) {
				gcdValue = this.gcd(gcdValue, cycleTimes.get(i));
			}
		}
		return gcdValue;
	}

	/**
	 * Find greatest common divisor two cycle time.
	 * 
	 * @param x1 first cycle time to be compared
	 * @param x2 second cycle time to be compared
	 * 
	 * @return gcdValue
	 */
	private long gcd(final Long x1, final Long x2) {
		// Euclid's algorithm on the larger and smaller value. For 50000 and 30000: 50000 % 30000 =
		// 20000, 30000 % 20000 = 10000, 20000 % 10000 = 0, giving 10000. Here gcd(0, x) returns 0,
		// not x.
		long largerValue;
		long smallerValue;

		if (x1 > x2) {
			largerValue = x1;
			smallerValue = x2;
		} else {
			largerValue = x2;
			smallerValue = x1;
		}

		if (smallerValue == 0) {
			return 0;
		}

		long remainder;
		for (long g = smallerValue; g != 0;) {
			remainder = largerValue % g;
			largerValue = g;
			g = remainder;
		}

		return largerValue;
	}

	/**
	 * Configure the fail safe consumption and productions for the network manager
	 */
	private void createAndPopulateNetworkFailSafeConfigurationForEachNetworkManagerSystemEntity(
			NetworkRuntime networkRuntime, BuildContext<IMappingRegistry> buildContext) {
		// Configure the consumptions and the productions
		ArrayList<PilzDevice> deviceWithoutMappings = new ArrayList<PilzDevice>();
		// Every device starts in deviceWithoutMappings. Devices that receive fail-safe
		// consumptions are removed, and the rest still get the default framework settings through
		// an empty detail map. Tasks are linked only after all devices are configured, because
		// matching receive packets may sit on any device.
		for (PilzDevice device : networkRuntime.getDevices()) {
			deviceWithoutMappings.add(device);
		}
		// Each device's details are grouped by remote device. The remote device gets the
		// consumption and transmit packet, and this device gets the production and receive packet.
		for (DeviceConsumptionsDetails currentDevice : _deviceConsumptions) {
			for (PilzDevice deviceToHaveSafetyNetConsumptions : currentDevice
					.getConsumptionDetailsPerRemoteDevice().keySet()) {
				Map<Long, ArrayList<ConsumptionElementDetails>> consumptionProductionDetails = currentDevice
						.getConsumptionDetailsPerRemoteDevice().get(deviceToHaveSafetyNetConsumptions).getFsConsumptions();
				PilzDevice deviceToHaveSafetyNetProductions = currentDevice.getPilzDevice();
				createFailSafeConfiguration(networkRuntime, deviceToHaveSafetyNetConsumptions,
						deviceToHaveSafetyNetProductions, consumptionProductionDetails, buildContext);
				deviceWithoutMappings.remove(deviceToHaveSafetyNetConsumptions);
			}
		}
		for (PilzDevice deviceWithNoMappings : deviceWithoutMappings) {
			// Configure the devices with no mappings
			createFailSafeConfiguration(networkRuntime, deviceWithNoMappings, null,
					new LinkedHashMap<Long, ArrayList<ConsumptionElementDetails>>(), buildContext);
		}
		createFsRelatedNWManagerTasksForDevices(networkRuntime);
	}

	/**
	 * Every fail-safe configuration ends with a time-out tolerance of 100 and 2 resends, even when
	 * no consumptions are added.
	 */
	private void createFailSafeConfiguration(NetworkRuntime networkRuntime, PilzDevice deviceToHaveSafetyNetConsumptions,
			PilzDevice deviceToHaveSafetyNetProductions,
			Map<Long, ArrayList<ConsumptionElementDetails>> consumptionProductionDetailsWithCycleTime, BuildContext<IMappingRegistry> buildContext) {
		NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) deviceToHaveSafetyNetConsumptions
				.getSystemEntity(NetworkManagerSystemEntity.class);
		NetworkFailSafeConfiguration networkFailSafeConfiguration = networkManagerSystemEntity
				.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration();
		FailSafeCommunicationFrameworkInterface failSafeCommunicationFrameworkInterface = networkFailSafeConfiguration
				.getFailSafeCommunicationFrameworkInterface();
		if (!consumptionProductionDetailsWithCycleTime.isEmpty()) {
			assignFailSafeConsumptionsAndProductions(failSafeCommunicationFrameworkInterface,
					deviceToHaveSafetyNetConsumptions, deviceToHaveSafetyNetProductions,
					consumptionProductionDetailsWithCycleTime, networkFailSafeConfiguration.getSpdo_Configuration(), networkRuntime, buildContext);
		}
		failSafeCommunicationFrameworkInterface.setTimeOutTolerance(100);
		failSafeCommunicationFrameworkInterface.setNumberOfResends(2);
	}

	/**
	 * For each device, links every fail-safe consumption to its network manager task, and links
	 * the matching productions on all receiving devices to theirs.
	 */
	private void createFsRelatedNWManagerTasksForDevices(NetworkRuntime networkRuntime) {
		NetworkManagerSystemEntity networkManagerSystemEntity;
		NetworkFailSafeConfiguration networkFailSafeConfiguration;
		FailSafeCommunicationFrameworkInterface failSafeCommunicationFrameworkInterface;
		Iterator<PilzDevice> networkDeviceIterator = networkRuntime.getDevices().iterator();
		while (networkDeviceIterator.hasNext()) {
			PilzDevice networkRuntimeDevice = networkDeviceIterator.next();
			networkManagerSystemEntity = (NetworkManagerSystemEntity) networkRuntimeDevice
					.getSystemEntity(NetworkManagerSystemEntity.class);
			networkFailSafeConfiguration = networkManagerSystemEntity.getNetworkCommonConfiguration()
					.getNetworkFailSafeConfiguration();
			failSafeCommunicationFrameworkInterface = networkFailSafeConfiguration
					.getFailSafeCommunicationFrameworkInterface();
			EList<Consumption> consumptionList = failSafeCommunicationFrameworkInterface.getConsumptionList();
			createFsRelatedNWManagerTaskBasedOnConsumptionList(networkRuntime, consumptionList,
					networkManagerSystemEntity, networkRuntimeDevice);
		}
	}

	private void createFsRelatedNWManagerTaskBasedOnConsumptionList(NetworkRuntime networkRuntime,
			EList<Consumption> consumptionList, NetworkManagerSystemEntity networkManagerSystemEntity,
			PilzDevice networkRuntimeDevice) {
		// The consumption joins its own manager's task. Every receive packet in the network with
		// the same PID as its transmit packet identifies a production, which joins the task of the
		// manager owning it. Both sides are linked in both directions.
		for (Consumption consumption : consumptionList) {
			TxSPDO txSPDO = findTxSpdoAssociatedWithConsumption(networkRuntimeDevice, consumption);
			Task consumptionTask = obtainNetworkManagerTask(networkManagerSystemEntity);
			consumptionTask.getConsumptions().add(consumption);
			consumption.getParentTasks().add(consumptionTask);

			ArrayList<RxSPDO> rxSPDOs = findRxSPDOsMatchingTxSPDO(networkRuntime, txSPDO);

			for (RxSPDO rxSPDO : rxSPDOs) {
				Production production = findProductionMatchingRxSPDO(networkRuntime, rxSPDO);
				NetworkManagerSystemEntity nwSysEntity = findNwManagerSysEntityOwningProduction(networkRuntime, production);
				Task productionTask = obtainNetworkManagerTask(nwSysEntity);
				productionTask.getProductions().add(production);
				production.getParentTasks().add(productionTask);
			}
		}
	}

	/**
	 * Searches only fail-safe production lists and returns the first production whose name matches
	 * the packet's production ID ignoring case, or null.
	 */
	private static Production findProductionMatchingRxSPDO(NetworkRuntime networkRuntime, RxSPDO rxSPDO) {
		Production production = null;
		for (PilzDevice device : networkRuntime.getDevices()) {
			for (ISystemEntity sysEntity : device.getSystemEntities()) {
				if (sysEntity instanceof NetworkManagerSystemEntity) {
					NetworkManagerSystemEntity nwSysEntity = (NetworkManagerSystemEntity) sysEntity;
					for (Production prod : nwSysEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
							.getFailSafeCommunicationFrameworkInterface().getProductionList()) {
						if (prod.getProductionName().equalsIgnoreCase(rxSPDO.getProductionID())) {
							production = prod;
							return production;
						}
					}
				}
			}
		}
		return production;
	}

	/**
	 * An Fsst value of 0 selects the standard production list and any other value the fail-safe
	 * list. Returns the manager whose list holds the exact production object.
	 */
	private NetworkManagerSystemEntity findNwManagerSysEntityOwningProduction(NetworkRuntime networkRuntime, 
																										Production production) {
		NetworkManagerSystemEntity nwSysEntity = null;
		for (PilzDevice device : networkRuntime.getDevices()) {
			for (ISystemEntity sysEntity : device.getSystemEntities()) {
				if (sysEntity instanceof NetworkManagerSystemEntity) {
					nwSysEntity = (NetworkManagerSystemEntity) sysEntity;
					EList<Production> productionList = null;
					if (production.getFsst().getValue() == 0) {
						if (nwSysEntity.getNetworkCommonConfiguration().getNetworkStandardConfiguration() != null)
							productionList = nwSysEntity.getNetworkCommonConfiguration()
																.getNetworkStandardConfiguration()
																.getStandardCommunicationFrameworkInterface()
																.getProductionList();
					}
					else {
						if (nwSysEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration() != null)
							productionList = nwSysEntity.getNetworkCommonConfiguration()
																.getNetworkFailSafeConfiguration()
																.getFailSafeCommunicationFrameworkInterface()
																.getProductionList();
					}
					for (Production prod : productionList) {
						if (prod.equals(production)) {
							return nwSysEntity;
						}
					}
				}
			}
		}
		return nwSysEntity;
	}

	/**
	 * Collects every fail-safe receive packet on any device whose PID equals the transmit packet's
	 * PID; several receivers may share one transmit PID.
	 */
	private ArrayList<RxSPDO> findRxSPDOsMatchingTxSPDO(NetworkRuntime networkRuntime, TxSPDO txSPDO) {
		ArrayList<RxSPDO> rxSPDOs = new ArrayList<RxSPDO>();
		NetworkManagerSystemEntity nwSysEntity;
		for (PilzDevice device : networkRuntime.getDevices()) {
			for (ISystemEntity sysEntity : device.getSystemEntities()) {
				if (!(sysEntity instanceof NetworkManagerSystemEntity)) {
					continue;
				}
				nwSysEntity = (NetworkManagerSystemEntity) sysEntity;
				for (RxSPDO rxSpdo : nwSysEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
						.getSpdo_Configuration().getFs_rx_spdo_list()) {
					if (txSPDO.getPid() == rxSpdo.getPid()) {
						rxSPDOs.add(rxSpdo);
					}
				}
			}
		}
		return rxSPDOs;
	}

	/**
	 * Each key device exchanges heartbeats with every device in its set.
	 * resolveRuntimeDeviceHeartbeats stores each pair only once, and each stored pair is
	 * configured in both directions here.
	 */
	private void configureHeartbeatsForAllPilzDevices(NetworkRuntime networkRuntime) {
		for (String deviceName : this.getDeviceHeartbeatExchange().keySet()) {
			PilzDevice pilzDevice1 = NWManagerBuildProviderUtils.obtainPilzDevice(deviceName, networkRuntime);
			SafeHeartbeatConfiguration heartbeatConfigurationForPilzDevice1 = NetworkManagerSystemEntityUtils
					.obtainHeartbeatConfiguration(pilzDevice1);
			Set<String> heartbeatRecipients = this.getDeviceHeartbeatExchange().get(deviceName);
			Iterator<String> heartbeatRecipientIterator = heartbeatRecipients.iterator();
			while (heartbeatRecipientIterator.hasNext()) {
				String deviceNameParticipatingInHeartbeatExchange = heartbeatRecipientIterator.next();
				PilzDevice pilzDevice2 = NWManagerBuildProviderUtils.obtainPilzDevice(
						deviceNameParticipatingInHeartbeatExchange, networkRuntime);
				SafeHeartbeatConfiguration heartbeatConfigurationForPilzDevice2 = NetworkManagerSystemEntityUtils
						.obtainHeartbeatConfiguration(pilzDevice2);
				establishHeartbeatExchange(heartbeatConfigurationForPilzDevice1, heartbeatConfigurationForPilzDevice2, pilzDevice1,
						pilzDevice2);
			}
		}
	}

	/**
	 * PilzDevice1 will have its heartbeat sent to PilzDevice2, and PilzDevice2 will have its heartbeat sent to
	 * PilzDevice1
	 * 
	 * @param heartbeatConfigurationForPilzDevice1
	 * @param heartbeatConfigurationForPilzDevice2
	 * @param pilzDevice1
	 * @param pilzDevice2
	 */
	private void establishHeartbeatExchange(SafeHeartbeatConfiguration heartbeatConfigurationForPilzDevice1,
			SafeHeartbeatConfiguration heartbeatConfigurationForPilzDevice2, PilzDevice pilzDevice1,
			PilzDevice pilzDevice2) {
		// First direction: device 1 produces, device 2 consumes, and device 1 expects device 2's
		// response. The second half swaps the roles. The producer PID is generated once per device
		// and reused for all its partners.
		int shbPid = establishSHB_ProducerConfigurationForPilzDevice(heartbeatConfigurationForPilzDevice1, pilzDevice1);
		int responsePid = configureSafeHeartbeatConsumerConfiguration(heartbeatConfigurationForPilzDevice2, pilzDevice1, pilzDevice2, shbPid);
		configureExpectedResponseConfiguration(heartbeatConfigurationForPilzDevice1, pilzDevice1, pilzDevice2, responsePid);
		shbPid = establishSHB_ProducerConfigurationForPilzDevice(heartbeatConfigurationForPilzDevice2, pilzDevice2);
		responsePid = configureSafeHeartbeatConsumerConfiguration(heartbeatConfigurationForPilzDevice1, pilzDevice2, pilzDevice1, shbPid);
		configureExpectedResponseConfiguration(heartbeatConfigurationForPilzDevice2, pilzDevice2, pilzDevice1, responsePid);
	}

	/**
	 * Packet numbers start at 1 and count up per device. The maximum delay is twice the sender's
	 * base cycle time for 1.2.1 projects, otherwise the project's SHB max delay in ms times 1000
	 * (20 gives 20000). The safe ID and IP recorded are those of the answering device.
	 */
	private void configureExpectedResponseConfiguration(SafeHeartbeatConfiguration heartbeatConfigurationForSendingPilzDevice,
			PilzDevice pilzDeviceSendingHeartbeat, PilzDevice pilzDeviceReceivingHeartbeat, int responsePid) {
		ExpectedResponse expectedResponse = NetworkmanagerFactory.eINSTANCE.createExpectedResponse();
		if(isPASConnectVersion1_2_1()) {
			expectedResponse.setMaximumDelay(PASConnectManager_1_2_1
								.getBaseCycleTime(pilzDeviceSendingHeartbeat)*2L);
		}
		else {
			int maxDelay = FsSafetyNetpHBTController.getFsNETpSHBMaxDelay(_buildContext.getProject());
			expectedResponse.setMaximumDelay(maxDelay * 1000);
		}
		EList<ExpectedResponse> expectedResponseList = heartbeatConfigurationForSendingPilzDevice.getExpectedResponseList();
		int shbPacketNumber = expectedResponseList.size();
		shbPacketNumber++;
		expectedResponse.setShbPacketNumber(shbPacketNumber);
		expectedResponse.setResponsePid(responsePid);
		expectedResponse.setResponseSenderSid(pilzDeviceReceivingHeartbeat.getSafeID());
		expectedResponse.setSenderIpAddress(pilzDeviceReceivingHeartbeat.getIpAddress());
		expectedResponseList.add(expectedResponse);
	}

	/**
	 * Adds a consumer entry on the receiving device that points at the sender's safe ID, shared
	 * producer PID and IP. The timeout is 8 for 1.2.1 projects, else the receiver's SHB cycle
	 * multiplier. The response PID is unique for the receiver/sender pair and is returned so the
	 * sender's expected response uses the same PID.
	 */
	private int configureSafeHeartbeatConsumerConfiguration(SafeHeartbeatConfiguration heartbeatConfigurationForReceivingPilzDevice,
			PilzDevice pilzDeviceSendingHearbeat, PilzDevice pilzDeviceReceivingHeartbeat, int sharedShbPid) {
		SafeHeartbeatConsumer safeHeartbeatConsumer = NetworkmanagerFactory.eINSTANCE.createSafeHeartbeatConsumer();
		EList<SafeHeartbeatConsumer> safeHeartbeatConsumerList = heartbeatConfigurationForReceivingPilzDevice
				.getSafeHeartbeatConsumerList();
		int shbPacketNumber = safeHeartbeatConsumerList.size();
		shbPacketNumber++;
		safeHeartbeatConsumer.setShbPacketNumber(shbPacketNumber);
		safeHeartbeatConsumer.setProducerSid(pilzDeviceSendingHearbeat.getSafeID());
		safeHeartbeatConsumer.setShbPid(sharedShbPid);
		safeHeartbeatConsumer.setIpAddress(pilzDeviceSendingHearbeat.getIpAddress());
		if(isPASConnectVersion1_2_1())
			safeHeartbeatConsumer.setTimeout(8);
		else
			safeHeartbeatConsumer.setTimeout(calCycleMultiplier(pilzDeviceReceivingHeartbeat));
		
		int responsePid = _snpBuilder.generateUniqueFailsafeHeartbeatResponsePid(pilzDeviceReceivingHeartbeat.getSafeID(),
																		pilzDeviceSendingHearbeat.getSafeID());
		safeHeartbeatConsumer.setResponsePid(responsePid);
		safeHeartbeatConsumerList.add(safeHeartbeatConsumer);
		return responsePid;
	}

	/**
	 * Establish the SHB_ProducerConfiguration for a PilzDevice and return the PID used in the packet. The
	 * configuration may already exist on the pilzDevice (if this method has already been previously called for the
	 * device) so in this case no changes will be made to the PID.
	 * 
	 * @param heartbeatConfigurationForPilzDevice
	 * @param pilzDevice
	 * @return the PID of the SHB producer configuration
	 */
	private int establishSHB_ProducerConfigurationForPilzDevice(SafeHeartbeatConfiguration heartbeatConfigurationForPilzDevice,
			PilzDevice pilzDevice) {
		// The cycle multiplier is fixed from the SHB cycle time when the configuration is first
		// created and is not recomputed on reuse.
		SHB_ProducerConfiguration producerConfig = heartbeatConfigurationForPilzDevice.getShbProducerConfiguration();
		if (producerConfig == null) {
			// establish the producer configuration
			producerConfig = NetworkmanagerFactory.eINSTANCE.createSHB_ProducerConfiguration();
			int pid = _snpBuilder.generateUniqueFailsafeHeartbeatPid(pilzDevice.getSafeID());
			producerConfig.setPid(pid);
			producerConfig.setCycleMultiplier(calCycleMultiplier(pilzDevice));
			heartbeatConfigurationForPilzDevice.setShbProducerConfiguration(producerConfig);
		}
		return producerConfig.getPid();
	}

	/**
	 * Converts the SHB cycle time from ms to microseconds and divides by the device's base cycle
	 * time, truncating; 50 with a base of 10000 gives 5.
	 */
	private int calCycleMultiplier(PilzDevice device) {
		int sHBCycleTime = FsSafetyNetpHBTController.getFsNETpSHBCycleTime(_buildContext.getProject());
		return sHBCycleTime * 1000 / NWManagerBuildProviderUtils.getSNpBaseCycleTime(device);
	}

	/**
	 * For each sender/receiver pair in the SPDO exchange, adds the pair to the heartbeat map
	 * unless it is already there in either direction, comparing names ignoring case. For example,
	 * SPDO entries A→{B} and B→{A} yield only A→{B}, because the reverse pair is found when B is
	 * processed.
	 */
	private void resolveRuntimeDeviceHeartbeats() {
		if (this.getDeviceHeartbeatExchange() == null)
			this.setDeviceHeartbeatExchange(new LinkedHashMap<String, Set<String>>());
		Iterator<String> spdoIterator = this.getDeviceSPDOExchange().keySet().iterator();
		while (spdoIterator.hasNext()) {
			String spdoKey = spdoIterator.next();
			Set<String> devicesSentSpdosFromThisDeviceKey = this.getDeviceSPDOExchange().get(spdoKey);
			Iterator<String> devicesSentSpdosFromThisDeviceKeyIterator = devicesSentSpdosFromThisDeviceKey.iterator();
			while (devicesSentSpdosFromThisDeviceKeyIterator.hasNext()) {
				String spdoReceivingDevice = devicesSentSpdosFromThisDeviceKeyIterator.next();
				boolean heartbeatExists = false;
				Iterator<String> heartbeatKeyIterator = this.getDeviceHeartbeatExchange().keySet().iterator();
				heartbeatLoop: while (heartbeatKeyIterator.hasNext()) {
					String heartbeatKey = heartbeatKeyIterator.next();
					Set<String> heartbeatingDevices = this.getDeviceHeartbeatExchange().get(heartbeatKey);
					Iterator<String> heartbeatingDevicesIterator = heartbeatingDevices.iterator();
					while (heartbeatingDevicesIterator.hasNext()) {
						String heartbeatingDevice = heartbeatingDevicesIterator.next();
						if (heartbeatingDevice.equalsIgnoreCase(spdoReceivingDevice)
								&& heartbeatKey.equalsIgnoreCase(spdoKey)) {
							heartbeatExists = true;
							// A match makes the rest of this key's set irrelevant, so the scan
							// moves to the next heartbeat key with heartbeatExists left true.
							continue heartbeatLoop;
						}
						if (heartbeatingDevice.equalsIgnoreCase(spdoKey)
								&& heartbeatKey.equalsIgnoreCase(spdoReceivingDevice)) {
							heartbeatExists = true;
							continue heartbeatLoop;
						}
					}
				}
				if (!heartbeatExists) {
					if (this.getDeviceHeartbeatExchange().containsKey(spdoKey)) {
						Set<String> heartbeatingDevices = this.getDeviceHeartbeatExchange().get(spdoKey);
						heartbeatingDevices.add(spdoReceivingDevice);
					} else {
						Set<String> heartbeatingDevices = new LinkedHashSet<String>();
						heartbeatingDevices.add(spdoReceivingDevice);
						this.getDeviceHeartbeatExchange().put(spdoKey, heartbeatingDevices);
					}
				}
			}
		}
	}

	/**
	 * Each entry groups the elements that share one cycle time into a single consumption. The
	 * consistency area rules may split it into several, and each split gets its own transmit
	 * packet, production and receive packet. All of them are recorded with the group's cycle time
	 * for scheduling.
	 */
	private void assignFailSafeConsumptionsAndProductions(FailSafeCommunicationFrameworkInterface failSafeCommunicationFrameworkInterface,
		PilzDevice deviceToHaveSafetyNetConsumptions, PilzDevice deviceToHaveSafetyNetProductions,
		Map<Long, ArrayList<ConsumptionElementDetails>> consumptionProductionDetailsWithCycleTime, 
		SPDO_Configuration spdo_Configuration, NetworkRuntime networkRuntime, BuildContext<IMappingRegistry> buildContext) {

		IPasProject project = buildContext.getProject();
		for (Map.Entry<Long, ArrayList<ConsumptionElementDetails>> consumptionProductionDetails : consumptionProductionDetailsWithCycleTime.entrySet()) {
			Consumption consumption = createDeviceFailSafeConsumption(project, deviceToHaveSafetyNetConsumptions);
			HashMap<Element, ConsumptionElementDetails> elementToDetails = addFSConsumptionElements(consumption, 
					consumptionProductionDetails.getValue(), networkRuntime, buildContext);
			
			ConsistencyAreaRulesEnforcer rulesEnforcer = new ConsistencyAreaRulesEnforcer();
			// Valid bits are stored before the split so they can be checked against the enforcer's
			// clones afterwards; tidyUp runs only after that check.
			ValidBitSafetyLoop.INSTANCE.storeConsumptionElementsWithValidBits(consumption);
			IPasProject currentProject = PlatformLogicPlugin.getProjectManager().getPasProject(networkRuntime);
			List<Consumption> consumptionsSplitWithRules = rulesEnforcer.enforceConsistencyAreaRules(consumption, 
					_logicalAddressProductionElement, deviceToHaveSafetyNetProductions, _networkMappings, currentProject);
			ValidBitSafetyLoop.INSTANCE.validateProdutionElementsValidBitsFollowingSplit(consumptionsSplitWithRules,
																							rulesEnforcer.getCloneMap());
			rulesEnforcer.tidyUp();

			for (Consumption splitConsumption : consumptionsSplitWithRules) {
				ArrayList<ConsumptionElementDetails> elementsInThisConsumption = 
														getProductionConsumptionElements(splitConsumption, elementToDetails);

				failSafeCommunicationFrameworkInterface.getConsumptionList().add(splitConsumption);
				_dataFlowNodeWithCycleTime.put(splitConsumption, consumptionProductionDetails.getKey());
				// The transmit packet must exist before the production is built, because
				// createDeviceFailSafeProduction copies its PID from it.
				createTxSpdoOnDevice(spdo_Configuration, elementsInThisConsumption, splitConsumption, 
														deviceToHaveSafetyNetConsumptions, deviceToHaveSafetyNetProductions);
				Production production = createDeviceFailSafeProduction(project, deviceToHaveSafetyNetProductions,
						deviceToHaveSafetyNetConsumptions, elementsInThisConsumption, networkRuntime, splitConsumption);

				_dataFlowNodeWithCycleTime.put(production, consumptionProductionDetails.getKey());
				// Records which devices exchange SPDOs; the heartbeat setup reads this map later.
				updateDevicesSPDOMap(elementsInThisConsumption);
			}
		}
	}

	/**
	 * Keeps only elements present in the detail map, so after a split each consumption gets just
	 * the details of its own elements, in consumption order.
	 */
	private ArrayList<ConsumptionElementDetails> getProductionConsumptionElements(Consumption consumption, 
								HashMap<Element, ConsumptionElementDetails> elementsToConsumptionElement) {
		ArrayList<ConsumptionElementDetails> usedElements = new ArrayList<ConsumptionElementDetails>();
		for (Element element : consumption.getElements()) {
			if (elementsToConsumptionElement.containsKey(element))
				usedElements.add(elementsToConsumptionElement.get(element));
		}
		return usedElements;
	}

	/**
	 * The key is the device owning the consumption element's data flow node. The set collects,
	 * without duplicates, the devices owning the production elements, e.g. elements from X and Y
	 * under one key give key → {X, Y}.
	 */
	private void updateDevicesSPDOMap(ArrayList<ConsumptionElementDetails> consumptionProductionDetails) {
		for (ConsumptionElementDetails consumptionElement : consumptionProductionDetails) {
			if (this.getDeviceSPDOExchange() == null) {
				this.setDeviceSPDOExchange(new LinkedHashMap<String, Set<String>>());
			}
			String producingDevice = consumptionElement.getConsumptionElement().getParentDataFlowNode().getParentTasks()
					.get(0).getParentEntity().getParentDevice().getDeviceName();
			if (!this.getDeviceSPDOExchange().containsKey(producingDevice)) {
				this.getDeviceSPDOExchange().put(producingDevice, new LinkedHashSet<String>());
			}
			Set<String> destinationDeviceSet = this.getDeviceSPDOExchange().get(producingDevice);
			String consumingDevice = consumptionElement.getProductionElement().getParentDataFlowNode().getParentTasks()
					.get(0).getParentEntity().getParentDevice().getDeviceName();
			destinationDeviceSet.add(consumingDevice);
		}
	}

	/**
	 * The production lives on the destination device's network manager and mirrors the
	 * consumption's elements. Its receive packet is numbered list size + 1 and points at the
	 * source device's safe ID and IP. It takes PID and consumption ID from the source's transmit
	 * packet, so sender and receiver share one PID.
	 */
	private Production createDeviceFailSafeProduction(IPasProject project, PilzDevice destinationRuntimeDevice, PilzDevice sourceRuntimeDevice,
			ArrayList<ConsumptionElementDetails> consumptionProductionDetails, NetworkRuntime networkRuntime, Consumption consumption) {
		Production productionForDevice = ModelFactory.eINSTANCE.createProduction();
		productionForDevice.setFsst(Fsst.FS);
		NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) destinationRuntimeDevice
				.getSystemEntity(NetworkManagerSystemEntity.class);
		int productionCounter = NWManagerBuildProviderUtils.getNextProductionNumber(networkManagerSystemEntity
				.getNetworkCommonConfiguration());
		String unqualifiedProductionName = new String(PRODUCTION_ID + productionCounter);
		String qualifiedProductionName = NetworkSSPIDUtils.getNetworkManagerConfigSafetyNetProductionName(project,
				networkManagerSystemEntity, unqualifiedProductionName);
		productionForDevice.setProductionName(qualifiedProductionName);

		networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
			.getFailSafeCommunicationFrameworkInterface().getProductionList().add(productionForDevice);

		createProductionElements(productionForDevice, consumption, qualifiedProductionName);

		SPDO_Configuration spdoConfiguration = networkManagerSystemEntity.getNetworkCommonConfiguration()
				.getNetworkFailSafeConfiguration().getSpdo_Configuration();
		RxSPDO rxSPDO = NetworkmanagerFactory.eINSTANCE.createRxSPDO();
		receivedPDOCounter++;
		rxSPDO.setIpAddress(sourceRuntimeDevice.getIpAddress());
		int rxSPDONumber = spdoConfiguration.getFs_rx_spdo_list().size();
		rxSPDONumber++;
		rxSPDO.setSpdoNumber(rxSPDONumber);
		rxSPDO.setProductionID(productionForDevice.getProductionName());
		// Recorded so setCycleMultipliers can later set this packet's timeout multiplier.
		_productionsWithPDOs.put(productionForDevice, rxSPDO);
		rxSPDO.setProducerSid(sourceRuntimeDevice.getSafeID());
		TxSPDO txSPDO = findTxSpdoAssociatedWithConsumption(sourceRuntimeDevice, consumption);
		rxSPDO.setPid(txSPDO.getPid());
		rxSPDO.setSenderConsumptionID(txSPDO.getConsumptionID());
		rxSPDO.setSenderConsumption(consumption);
		spdoConfiguration.getFs_rx_spdo_list().add(rxSPDO);
		_productionConsumptionCycleTimePrinter.addDeviceProductionConsumption(sourceRuntimeDevice.getDeviceName(),
				consumption, productionForDevice, true);
		establishSchedulingAlgorithmDependency(productionForDevice, consumption);
		return productionForDevice;
	}

	/**
	 * Matches by consumption name ignoring case and returns null when no packet has that name.
	 */
	private TxSPDO findTxSpdoAssociatedWithConsumption(PilzDevice networkRuntimeDevice, Consumption consumption) {
		NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) networkRuntimeDevice
				.getSystemEntity(NetworkManagerSystemEntity.class);
		SPDO_Configuration spdoConfiguration = networkManagerSystemEntity.getNetworkCommonConfiguration()
				.getNetworkFailSafeConfiguration().getSpdo_Configuration();
		for (int counter = 0; counter < spdoConfiguration.getFs_tx_spdo_list().size(); counter++) {
			TxSPDO currentTxSpdo = spdoConfiguration.getFs_tx_spdo_list().get(counter);
			if (currentTxSpdo.getConsumptionID().equalsIgnoreCase(consumption.getConsumptionName())) {
				return currentTxSpdo;
			}
		}
		return null;
	}

	/**
	 * Nothing is created for a consumption without element details. The packet number is the list
	 * size plus one, so the first packet is 1. The PID is generated for the consumer/producer safe
	 * ID pair.
	 */
	private void createTxSpdoOnDevice(SPDO_Configuration spdo_Configuration, ArrayList<ConsumptionElementDetails> consumptionProductionDetails,
			Consumption consumption, PilzDevice networkRuntimeConsumptionsDevice, PilzDevice networkRuntimeProductionsDevice) {
		if (consumptionProductionDetails.size() > 0) {
			TxSPDO tx_SPDO = NetworkmanagerFactory.eINSTANCE.createTxSPDO();
			tx_SPDO.setConsumptionID(consumption.getConsumptionName());
			int txSPDONumber = spdo_Configuration.getFs_tx_spdo_list().size();
			txSPDONumber++;
			tx_SPDO.setSpdoNumber(txSPDONumber);

			// For every TxSPDO establish a unique PID
			int pid = _snpBuilder.generateUniqueFailsafePid(networkRuntimeConsumptionsDevice.getSafeID(),
					networkRuntimeProductionsDevice.getSafeID());
			tx_SPDO.setPid(pid);
			spdo_Configuration.getFs_tx_spdo_list().add(tx_SPDO);
		}
	}

	/**
	 * The name is the consumption prefix plus the manager's next consumption number, qualified
	 * through NetworkSSPIDUtils; the FS flag is set explicitly.
	 */
	private Consumption createDeviceFailSafeConsumption(IPasProject project, PilzDevice networkRuntimeDevice) {
		Consumption consumptionForDevice = ModelFactory.eINSTANCE.createConsumption();
		NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) networkRuntimeDevice
				.getSystemEntity(NetworkManagerSystemEntity.class);
		int consumptionCounter = NWManagerBuildProviderUtils.getNextConsumptionNumber(networkManagerSystemEntity
				.getNetworkCommonConfiguration());
		String unqualifiedConsumptionName = new String(CONSUMPTION_ID + consumptionCounter);
		String qualifiedConsumptionName = NetworkSSPIDUtils.getNetworkManagerConfigSafetyNetProductionName(
					project, networkRuntimeDevice.getSystemEntity(NetworkManagerSystemEntity.class), unqualifiedConsumptionName);
		consumptionForDevice.setConsumptionName(qualifiedConsumptionName);
		consumptionForDevice.setFsst(Fsst.FS);
		return consumptionForDevice;
	}

	/**
	 * Creates one element per detail, named "<consumption>.<production element name>", addressed
	 * at the application consumption element and typed like the production element. An element
	 * whose name already exists is reused instead of added, and the returned map then points it at
	 * this detail too. Each detail also adds consumption link → production link to
	 * _networkMappings and gets its valid bit through addQualityOfDataInformation.
	 */
	private HashMap<Element, ConsumptionElementDetails> addFSConsumptionElements(Consumption consumptionForDevice,
			ArrayList<ConsumptionElementDetails> consumptionProductionDetails, NetworkRuntime networkRuntime, 
													BuildContext<IMappingRegistry> buildContext) {
		HashMap<Element, ConsumptionElementDetails> elementToConsumptionElementDetails = 
																	new HashMap<Element, ConsumptionElementDetails>();
		HashMap<String, Element> examinedElements = new HashMap<String, Element>();
		// Add all the dataflownode elements into the consumption element of the pilzDevice on the NetworkManager
		String qualifiedConsumptionName = consumptionForDevice.getConsumptionName();
		for (int counter = 0; counter < consumptionProductionDetails.size(); counter++) {
			ConsumptionElementDetails consumptionElementDetails = consumptionProductionDetails.get(counter);
			Element elementWithinConsumption = ModelFactory.eINSTANCE.createElement();
			elementWithinConsumption.setElementConnectionStrategy(NetworkmanagerFactory.eINSTANCE
					.createNetworkElementConnectionStrategy());
			elementWithinConsumption.getElementConnectionStrategy().setSourceElement(elementWithinConsumption);
			elementWithinConsumption.setParentDataFlowNode(consumptionForDevice);
			elementWithinConsumption.setElementName(qualifiedConsumptionName + "."
					+ consumptionElementDetails.getProductionElement().getElementName());
			elementWithinConsumption.setType(consumptionElementDetails.getProductionElement().getType());
			// The index is the current list size, the position the element takes when appended.
			elementWithinConsumption.setIndex(consumptionForDevice.getElements().size());
			elementWithinConsumption.setFsst(consumptionElementDetails.getProductionElement().getFsst());

			Link linkAddress = SchedulingUtilities.getLogicalAddress(consumptionElementDetails.getConsumptionElement());
			elementWithinConsumption.setLogicalAddress(linkAddress.toString());

			_networkMappings.put(SchedulingUtilities.getLogicalAddress(consumptionElementDetails.getConsumptionElement()), 
					SchedulingUtilities.getLogicalAddress(consumptionElementDetails.getProductionElement()));
			elementWithinConsumption.setInvalidityReaction(consumptionElementDetails.getProductionElement()
					.getInvalidityReaction());

			Element e = consumptionContainsElement(elementWithinConsumption.getElementName(),
					consumptionForDevice.getElements(), examinedElements);
			if (e == null)
				consumptionForDevice.getElements().add(elementWithinConsumption);
			else
				elementWithinConsumption = e;
			elementToConsumptionElementDetails.put(elementWithinConsumption, consumptionElementDetails);
			
			// Fill in the Quality of Data information appropriately
			Element destinationElement = consumptionElementDetails.getConsumptionElement();
			addQualityOfDataInformation(qualifiedConsumptionName, consumptionForDevice.getElements(),
					elementWithinConsumption, consumptionElementDetails.getProductionElement(),
					destinationElement, Fsst.FS, consumptionForDevice.getConsumptionName(), networkRuntime, buildContext);
		}
		return elementToConsumptionElementDetails;
	}

	/**
	 * Same flow as the fail-safe variant, but for standard packets and the standard framework
	 * interface; a PASException from event routing propagates.
	 */
	private void createAndPopulateNetworkStandardConfigurationForEachNetworkManagerSystemEntity(
			NetworkRuntime networkRuntime, BuildContext<IMappingRegistry> buildContext) throws PASException {
		ArrayList<PilzDevice> deviceWithoutMappings = new ArrayList<PilzDevice>();
		for (PilzDevice device : networkRuntime.getDevices()) {
			deviceWithoutMappings.add(device);
		}
		for (DeviceConsumptionsDetails currentDevice : _deviceConsumptions) {
			for (PilzDevice deviceToHaveSafetyNetConsumptions : currentDevice
					.getConsumptionDetailsPerRemoteDevice().keySet()) {
				Map<Long, ArrayList<ConsumptionElementDetails>> consumptionProductionDetailsWithCycleTime = currentDevice
						.getConsumptionDetailsPerRemoteDevice().get(deviceToHaveSafetyNetConsumptions).getStConsumptions();
				PilzDevice deviceToHaveSafetyNetProductions = currentDevice.getPilzDevice();
				createStandardConfiguration(networkRuntime, deviceToHaveSafetyNetConsumptions,
						deviceToHaveSafetyNetProductions, consumptionProductionDetailsWithCycleTime, buildContext);
				deviceWithoutMappings.remove(deviceToHaveSafetyNetConsumptions);
			}
		}
		for (PilzDevice deviceWithNoMappings : deviceWithoutMappings) {
			// Configure the devices with no mappings
			createStandardConfiguration(networkRuntime, deviceWithNoMappings, null,	new LinkedHashMap<Long, 
					ArrayList<ConsumptionElementDetails>>(), buildContext);
		}
		createStRelatedNWManagerTaskForDevices(networkRuntime);
	}

	/**
	 * Event routing is replaced with a fresh object on every call, so a device configured more
	 * than once keeps one set of routes, not duplicates. Standard frameworks get a time-out
	 * tolerance of 100.
	 */
	private void createStandardConfiguration(NetworkRuntime networkRuntime, PilzDevice deviceToHaveSafetyNetConsumptions, 
			PilzDevice deviceToHaveSafetyNetProductions, Map<Long, ArrayList<ConsumptionElementDetails>> 
														consumptionProductionDetailsWithCycleTime, 
														BuildContext<IMappingRegistry> buildContext) throws PASException {
		NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) deviceToHaveSafetyNetConsumptions
				.getSystemEntity(NetworkManagerSystemEntity.class);
		NetworkStandardConfiguration networkStandardConfiguration = networkManagerSystemEntity
				.getNetworkCommonConfiguration().getNetworkStandardConfiguration();
	
		StandardCommunicationFrameworkInterface standardCommunicationFrameworkInterface = networkStandardConfiguration
				.getStandardCommunicationFrameworkInterface();
		if (!consumptionProductionDetailsWithCycleTime.isEmpty()) {
			assignStandardConsumptionsAndProductions(standardCommunicationFrameworkInterface,
					deviceToHaveSafetyNetConsumptions, deviceToHaveSafetyNetProductions,
					consumptionProductionDetailsWithCycleTime, networkStandardConfiguration.getPdo_Configuration(), 
					networkRuntime, buildContext);
		}
		standardCommunicationFrameworkInterface.setTimeOutTolerance(100);
		networkStandardConfiguration.setEventRouting(NetworkmanagerFactory.eINSTANCE.createEventRouting());
		try {
			assignEventBrokerRoutingInformationForDevice(
					networkStandardConfiguration.getEventRouting().getEventRouteList(), networkRuntime.getDevices(), 
																	deviceToHaveSafetyNetConsumptions);
		}
		catch (PASException p) {
			ExceptionLogger.logException(p);
			throw p;
		}
	}

	/**
	 * Adds one route to every other device with an engineering definition, carrying that device's
	 * IP and its event broker's logical ID; the configured device itself is skipped.
	 */
	private static void assignEventBrokerRoutingInformationForDevice(EList<EventRoute> eventRoutingList,
			EList<PilzDevice> devices, PilzDevice deviceBeingConfigured) throws PASException {
		EventRoute newEventRoute;

		for (PilzDevice currDevice : devices) {
			/*
			 * The current device should not be sending it's own routing information
			 */
			if (currDevice.equals(deviceBeingConfigured)) {
				continue;
			}

			if (!currDevice.isEngineeringDefinitionExists()) {
				continue;
			}
			/*
			 * Set up the event routing
			 */
			newEventRoute = NetworkmanagerFactory.eINSTANCE.createEventRoute();
			try {
				setEventRouteAddress(newEventRoute, currDevice);
			}
			catch (PASException p) {
				ExceptionLogger.logException(p);
				throw p;
			}
			newEventRoute.setEventBrokerID(currDevice.getEventBroker().getLogicalId());
			eventRoutingList.add(newEventRoute);
		}

	}

	/**
	 * Copies the device's IP address into the route.
	 */
	private static void setEventRouteAddress(EventRoute eventRoute, PilzDevice currDevice) throws PASException {
		String currentDevicesIPADDress = currDevice.getIpAddress();
		eventRoute.setIpAddress(currentDevicesIPADDress);
	}

	/**
	 * Standard counterpart of createFsRelatedNWManagerTasksForDevices, run once every device has
	 * its standard packets.
	 */
	private void createStRelatedNWManagerTaskForDevices(NetworkRuntime networkRuntime) {
		NetworkManagerSystemEntity networkManagerSystemEntity;
		NetworkStandardConfiguration networkStandardConfiguration;
		StandardCommunicationFrameworkInterface standardCommunicationFrameworkInterface;
		Iterator<PilzDevice> networkDeviceIterator = networkRuntime.getDevices().iterator();
		while (networkDeviceIterator.hasNext()) {
			PilzDevice networkRuntimeDevice = networkDeviceIterator.next();
			networkManagerSystemEntity = (NetworkManagerSystemEntity) networkRuntimeDevice
					.getSystemEntity(NetworkManagerSystemEntity.class);
			networkStandardConfiguration = networkManagerSystemEntity.getNetworkCommonConfiguration()
					.getNetworkStandardConfiguration();
			standardCommunicationFrameworkInterface = networkStandardConfiguration
					.getStandardCommunicationFrameworkInterface();
			EList<Consumption> consumptionList = standardCommunicationFrameworkInterface.getConsumptionList();
			associateStRelatedNWManagerTaskWithConsumptionList(networkRuntime, consumptionList,
					networkManagerSystemEntity, networkRuntimeDevice);
		}
	}

	private void associateStRelatedNWManagerTaskWithConsumptionList(NetworkRuntime networkRuntime,
			EList<Consumption> consumptionList, NetworkManagerSystemEntity networkManagerSystemEntity,
			PilzDevice networkRuntimeDevice) {
		// Looked up once per device; throws if the manager has no task.
		Task consumptionTask = obtainNetworkManagerTask(networkManagerSystemEntity);
		for (Consumption consumption : consumptionList) {
			Tx_PDO txPDO = findTxPdoAssociatedWithConsumption(networkRuntimeDevice, consumption);
			consumptionTask.getConsumptions().add(consumption);
			consumption.getParentTasks().add(consumptionTask);
			// Receivers are found by PID equality, as in the fail-safe path; each matching
			// production joins its owner's task.
			ArrayList<Rx_PDO> rxPDOs = findRxPDOsMatchingTxPDO(networkRuntime, txPDO);
			for (Rx_PDO rxPDO : rxPDOs) {
				Production production = findProductionMatchingRxPDO(networkRuntime, rxPDO);
				NetworkManagerSystemEntity nwSysEntity = findNwManagerSysEntityOwningProduction(networkRuntime, production);
				Task productionTask = obtainNetworkManagerTask(nwSysEntity);
				productionTask.getProductions().add(production);
				production.getParentTasks().add(productionTask);
			}
		}
	}

	/**
	 * Searches only standard production lists and returns the first production whose name matches
	 * the packet's production ID ignoring case, or null.
	 */
	private Production findProductionMatchingRxPDO(NetworkRuntime networkRuntime, Rx_PDO rxPDO) {
		Production production = null;
		NetworkManagerSystemEntity nwSysEntity;
		for (PilzDevice device : networkRuntime.getDevices()) {
			for (ISystemEntity sysEntity : device.getSystemEntities()) {
				if (sysEntity instanceof NetworkManagerSystemEntity) {
					nwSysEntity = (NetworkManagerSystemEntity) sysEntity;
					for (Production prod : nwSysEntity.getNetworkCommonConfiguration()
							.getNetworkStandardConfiguration().getStandardCommunicationFrameworkInterface()
							.getProductionList()) {
						if (prod.getProductionName().equalsIgnoreCase(rxPDO.getProductionID())) {
							production = prod;
							return production;
						}
					}
				}
			}
		}
		return production;
	}

	/**
	 * Collects every standard receive packet on any device with the transmit packet's PID.
	 */
	private ArrayList<Rx_PDO> findRxPDOsMatchingTxPDO(NetworkRuntime networkRuntime, Tx_PDO txPDO) {
		ArrayList<Rx_PDO> rxPDOs = new ArrayList<Rx_PDO>();
		NetworkManagerSystemEntity nwSysEntity;
		for (PilzDevice device : networkRuntime.getDevices()) {
			for (ISystemEntity sysEntity : device.getSystemEntities()) {
				if (!(sysEntity instanceof NetworkManagerSystemEntity)) {
					continue;
				}
				nwSysEntity = (NetworkManagerSystemEntity) sysEntity;
				for (Rx_PDO rx_Pdo : nwSysEntity.getNetworkCommonConfiguration().getNetworkStandardConfiguration()
						.getPdo_Configuration().getSt_rx_pdo_list()) {
					if (txPDO.getPid() == rx_Pdo.getPid()) {
						rxPDOs.add(rx_Pdo);
					}
				}
			}
		}
		return rxPDOs;
	}

	/**
	 * Every network manager is expected to hold a task, and this class always uses the first one.
	 */
	private Task obtainNetworkManagerTask(NetworkManagerSystemEntity networkManagerSystemEntity) {
		if (networkManagerSystemEntity.getTasks().size() > 0) {
			return networkManagerSystemEntity.getTasks().get(0);
		}
		throw new RuntimeException("NetworkManagerBuilder : A TASK should always exist on a Netwo"
				+ "rk Manager");
	}

	/**
	 * Mirrors assignFailSafeConsumptionsAndProductions, except that the SPDO exchange map is not
	 * updated, so standard connections never cause heartbeats.
	 */
	private void assignStandardConsumptionsAndProductions(StandardCommunicationFrameworkInterface standardCommunicationFrameworkInterface,
		PilzDevice deviceToHaveSafetyNetConsumptions,	PilzDevice deviceToHaveSafetyNetProductions, 
		Map<Long, ArrayList<ConsumptionElementDetails>> consumptionProductionDetailsWithCycleTime,
		PDO_Configuration pdoConfiguration, NetworkRuntime networkRuntime, BuildContext<IMappingRegistry> buildContext) {

		IPasProject project = buildContext.getProject();
		for (Map.Entry<Long, ArrayList<ConsumptionElementDetails>> consumptionProductionDetails : consumptionProductionDetailsWithCycleTime.entrySet()) {
			Consumption consumption = createDeviceStandardConsumption(project, deviceToHaveSafetyNetConsumptions);
			HashMap<Element, ConsumptionElementDetails> elementToDetails = addConsumptionElements(consumption,
					consumptionProductionDetails.getValue(), networkRuntime, buildContext);

			ConsistencyAreaRulesEnforcer rulesEnforcer = new ConsistencyAreaRulesEnforcer();
			ValidBitSafetyLoop.INSTANCE.storeConsumptionElementsWithValidBits(consumption);
			IPasProject currentProject = PlatformLogicPlugin.getProjectManager().getPasProject(networkRuntime);
			List<Consumption> consumptionsSplitWithRules = rulesEnforcer.enforceConsistencyAreaRules(consumption, 
					_logicalAddressProductionElement, deviceToHaveSafetyNetProductions, _networkMappings, currentProject);
			ValidBitSafetyLoop.INSTANCE.validateProdutionElementsValidBitsFollowingSplit(consumptionsSplitWithRules, 
																						rulesEnforcer.getCloneMap());
			rulesEnforcer.tidyUp();
			for (Consumption splitConsumption : consumptionsSplitWithRules) {
				ArrayList<ConsumptionElementDetails> elementsInThisConsumption = 
														getProductionConsumptionElements(splitConsumption, elementToDetails);

				standardCommunicationFrameworkInterface.getConsumptionList().add(splitConsumption);
				_dataFlowNodeWithCycleTime.put(splitConsumption, consumptionProductionDetails.getKey());
				createTxPdoOnDevice(pdoConfiguration, elementsInThisConsumption, splitConsumption, 
														deviceToHaveSafetyNetConsumptions, deviceToHaveSafetyNetProductions);
				Production production = createDeviceStandardProduction(project, deviceToHaveSafetyNetProductions, 
						deviceToHaveSafetyNetConsumptions, elementsInThisConsumption, networkRuntime, splitConsumption);
				// Both ends are recorded with the group's cycle time, which setTaskTimes and
				// setCycleMultipliers read.
				_dataFlowNodeWithCycleTime.put(production, consumptionProductionDetails.getKey());
			}
		}
	}

	/**
	 * Standard counterpart of createDeviceFailSafeProduction: an Rx_PDO numbered list size + 1
	 * takes PID and consumption ID from the source device's Tx_PDO and is recorded for timeout
	 * multipliers and the connection report.
	 */
	private Production createDeviceStandardProduction(IPasProject project, PilzDevice destinationRuntimeDevice, PilzDevice sourceRuntimeDevice,
			ArrayList<ConsumptionElementDetails> consumptionProductionDetails, NetworkRuntime networkRuntime, Consumption consumption) {
		Production productionForDevice = ModelFactory.eINSTANCE.createProduction();
		productionForDevice.setFsst(Fsst.ST);

		NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) destinationRuntimeDevice
				.getSystemEntity(NetworkManagerSystemEntity.class);
		int productionCounter = NWManagerBuildProviderUtils.getNextProductionNumber(networkManagerSystemEntity
				.getNetworkCommonConfiguration());
		String unqualifiedProductionName = new String(PRODUCTION_ID + productionCounter);
		String qualifiedProductionName = NetworkSSPIDUtils.getNetworkManagerConfigSafetyNetProductionName(project,
																				networkManagerSystemEntity, unqualifiedProductionName);
		productionForDevice.setProductionName(qualifiedProductionName);

		networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkStandardConfiguration()
			.getStandardCommunicationFrameworkInterface().getProductionList().add(productionForDevice);

		createProductionElements(productionForDevice, consumption, qualifiedProductionName);

		PDO_Configuration pdoConfiguration = networkManagerSystemEntity.getNetworkCommonConfiguration()
				.getNetworkStandardConfiguration().getPdo_Configuration();
		Rx_PDO rxPDO = NetworkmanagerFactory.eINSTANCE.createRx_PDO();
		receivedPDOCounter++;
		rxPDO.setIpAddress(sourceRuntimeDevice.getIpAddress());
		int rxPDONumber = pdoConfiguration.getSt_rx_pdo_list().size();
		rxPDONumber++;
		rxPDO.setPdoNumber(rxPDONumber);
		_productionsWithPDOs.put(productionForDevice, rxPDO);
		rxPDO.setProductionID(productionForDevice.getProductionName());
		Tx_PDO txPDO = findTxPdoAssociatedWithConsumption(sourceRuntimeDevice, consumption);
		rxPDO.setPid(txPDO.getPid());
		rxPDO.setSenderConsumptionID(txPDO.getConsumptionID());
		rxPDO.setSenderConsumption(consumption);
		pdoConfiguration.getSt_rx_pdo_list().add(rxPDO);
		_productionConsumptionCycleTimePrinter.addDeviceProductionConsumption(sourceRuntimeDevice.getDeviceName(), 
				consumption, productionForDevice, false);
		establishSchedulingAlgorithmDependency(productionForDevice, consumption);
		return productionForDevice;
	}

	/**
	 * Copies every element of the network manager consumption, keeping type, index, flags and IM
	 * variable. The address is the production-side link that _networkMappings holds for the
	 * consumption element. A second pass repoints valid bits to the production's own elements by
	 * position: if consumption element 2 has its valid bit at position 5, production element 2
	 * gets the production element at index 5.
	 */
	private void createProductionElements(Production productionForDevice, 
				Consumption consumption, String qualifiedProductionName) {
		for (Element netManagerConsumpElement : consumption.getElements()) {
			Element elementWithinProduction = ModelFactory.eINSTANCE.createElement();
			elementWithinProduction.setElementConnectionStrategy(NetworkmanagerFactory.eINSTANCE
					.createNetworkElementConnectionStrategy());
			elementWithinProduction.getElementConnectionStrategy().setSourceElement(elementWithinProduction);
			elementWithinProduction.setParentDataFlowNode(productionForDevice);
			Link linkAddress = SchedulingUtilities.getLogicalAddress(netManagerConsumpElement);
			elementWithinProduction.setElementName(getUniqueName(qualifiedProductionName, linkAddress));
			elementWithinProduction.setType(netManagerConsumpElement.getType());
			elementWithinProduction.setIndex(netManagerConsumpElement.getIndex());
			elementWithinProduction.setValidBit(netManagerConsumpElement.getValidBit());
			elementWithinProduction.setInvalidityReaction(netManagerConsumpElement.getInvalidityReaction());
			elementWithinProduction.setFsst(netManagerConsumpElement.getFsst());
			elementWithinProduction.setElementIMVariable(netManagerConsumpElement.getElementIMVariable());

			linkAddress = SchedulingUtilities.getLogicalAddress(netManagerConsumpElement);
			Link connectedLink = _networkMappings.get(linkAddress);
			elementWithinProduction.setLogicalAddress(connectedLink.toString());
			productionForDevice.getElements().add(elementWithinProduction);
		}

		for (int i = 0; i < consumption.getElements().size(); i++) {
			Element conElem = consumption.getElements().get(i);
			if (conElem.getValidBit() != null) {
				Element prodElem = productionForDevice.getElements().get(i);
				int indexOfVb = consumption.getElements().indexOf(conElem.getValidBit());
				Element prodVb = productionForDevice.getElementFromIndex(indexOfVb);
				prodElem.setValidBit(prodVb);
			}
		}
	}

	/**
	 * The name is "<production>.<SSP name of the mapped production link>". If it is already used
	 * in this run, suffixes 0 to 99 are tried and the first free one taken, so "P1.x" becomes
	 * "P1.x0". If all hundred are taken, the base name is reused. Every returned name is recorded.
	 */
	private String getUniqueName(String qualifiedProductionName, Link linkAddress) {
		String newName = qualifiedProductionName
				+ "."
				+ getLogicalAddressSspID().get(
						_networkMappings.get(linkAddress).toString());

		boolean nameAlreadyUsed = _networkManagerProductionElementNames
				.contains(newName);
		if (nameAlreadyUsed) {
			for (int i = 0; i < 100; i++) {
				String proposedName = newName + i;
				if (!_networkManagerProductionElementNames
						.contains(proposedName)) {
					newName = proposedName;
					break;
				}
			}
		}

		_networkManagerProductionElementNames.add(newName);
		return newName;
	}

	/**
	 * Links both directions, so the scheduling step sees the production as depending on the
	 * consumption.
	 */
	private void establishSchedulingAlgorithmDependency(Production production, Consumption consumption) {
		production.getDependees().add(consumption);
		consumption.getDependents().add(production);
	}

	/**
	 * Check to see if the destination element is valid connected - it is, unless it has no valid extension and its
	 * invalidity reaction is to work with the safe value zero, and its resolved interface does not have aspect ID 9
	 * @param currentElement the source element
	 * @param destinationElement the target element in the communication
	 * @param networkRuntime contains the devices to be evaluated
	 * @param buildContext contains the information on the current project under evaluation
	 * @return TRUE if this connection is valid 
	 */
	private boolean isValidConnected(Element currentElement, Element destinationElement, NetworkRuntime networkRuntime, 
													BuildContext<IMappingRegistry> buildContext) {
		// The mapping registry resolves the destination's logical address; a missing interface
		// counts as not valid connected.
		if (destinationElement.getValidExtension() == null
				&& destinationElement.getInvalidityReaction().equals(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO)) {
			// No valid extension and the invalidity reaction is "work with the safe value zero":
			// only valid connected if the resolved interface has aspect ID 9
			IMappingRegistry resolver = (IMappingRegistry)buildContext.getMappingRegistry();
			IMInterface aspecChecker = resolver.getResolvedLink(SchedulingUtilities.getLogicalAddress(destinationElement));
			if (aspecChecker == null || aspecChecker.getAspectID() != 9) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Add the valid bit of the current element to the list of elements, if the destination element is valid
	 * connected. An already existing valid bit element is reused.
	 * 
	 * @param qualifiedConsumptionName
	 * @param list
	 * @param elementWithinProductionOrConsumption
	 * @param currentElement
	 * @param destinationElement
	 * @param fsst
	 * @param consumptionOrProductionPrefix
	 * @param networkRuntime contains the devices to be evaluated
	 * @param buildContext contains the information on the current project under evaluation
	 */
	private void addQualityOfDataInformation(String qualifiedConsumptionName, 
				EList<Element> list, Element elementWithinProductionOrConsumption, Element currentElement, 
				Element destinationElement, Fsst fsst, String consumptionOrProductionPrefix, 
				NetworkRuntime networkRuntime, BuildContext<IMappingRegistry> buildContext) {

		// examinedElements is local, so the name cache lasts only for this call. For a
		// valid-connected destination, the current element's valid bit is added once per
		// consumption as a BOOL element named "<consumption>.<valid bit name>", and an existing
		// one is reused. Its address is the destination's valid extension, or the valid bit itself
		// when there is none, and that address is mapped to the valid bit's link.
		HashMap<String, Element> examinedElements = new HashMap<String, Element>();
		if (!isValidConnected(currentElement, destinationElement, networkRuntime, buildContext)) 
			return;
		
		// Reuse the valid bit element if the list already contains it
		Element validBit = currentElement.getValidBit();
		String formattedName = qualifiedConsumptionName + "."+validBit.getElementName();
		Element e = consumptionContainsElement(formattedName, list, examinedElements);
		if (e != null) {
			elementWithinProductionOrConsumption.setValidBit(e);
			elementWithinProductionOrConsumption.setValidExtension(e);
			return;
		}
		
		Element validElementWithinProductionOfConsumption = ModelFactory.eINSTANCE.createElement();
		validElementWithinProductionOfConsumption.setElementConnectionStrategy(
				NetworkmanagerFactory.eINSTANCE.createNetworkElementConnectionStrategy());
		validElementWithinProductionOfConsumption.getElementConnectionStrategy().
														setSourceElement(validElementWithinProductionOfConsumption);
		Link logicalAddress = null;
		if(destinationElement.getValidExtension() == null){
			logicalAddress = (SchedulingUtilities.getLogicalAddress(validBit));
		}else {
			logicalAddress = (SchedulingUtilities.getLogicalAddress(destinationElement.getValidExtension()));
		}
		
		validElementWithinProductionOfConsumption.setLogicalAddress(logicalAddress.toString());
		Link validBitLogicalAddress = SchedulingUtilities.getLogicalAddress(validBit);
		// Makes the new valid element resolvable like the data elements when
		// createProductionElements builds the production side.
		_networkMappings.put(logicalAddress, validBitLogicalAddress);
		validElementWithinProductionOfConsumption.setElementName(formattedName);
		validElementWithinProductionOfConsumption.setType("BOOL");
		validElementWithinProductionOfConsumption.setFsst(fsst);
		validElementWithinProductionOfConsumption.setValidBit(validBit.getValidBit());
		validElementWithinProductionOfConsumption.setValidExtension(validBit.getValidExtension());
		validElementWithinProductionOfConsumption.getValidExtensionFor().addAll(
				validBit.getValidExtensionFor());
		elementWithinProductionOrConsumption.setValidExtension(validElementWithinProductionOfConsumption);
		// The index equals the list position at append time, as for the data elements.
		validElementWithinProductionOfConsumption.setIndex(list.size());
		list.add(validElementWithinProductionOfConsumption);
		validElementWithinProductionOfConsumption.setParentDataFlowNode(
									elementWithinProductionOrConsumption.getParentDataFlowNode());
		elementWithinProductionOrConsumption.setValidBit(validElementWithinProductionOfConsumption);
	}

	/**
	 * Matches the standard transmit list by consumption name ignoring case; returns null when none
	 * matches.
	 */
	private Tx_PDO findTxPdoAssociatedWithConsumption(PilzDevice networkRuntimeDevice, Consumption consumption) {
		NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) networkRuntimeDevice
				.getSystemEntity(NetworkManagerSystemEntity.class);
		PDO_Configuration pdoConfiguration = networkManagerSystemEntity.getNetworkCommonConfiguration()
				.getNetworkStandardConfiguration().getPdo_Configuration();
		for (int counter = 0; counter < pdoConfiguration.getSt_tx_pdo_list().size(); counter++) {
			Tx_PDO currentTxPdo = pdoConfiguration.getSt_tx_pdo_list().get(counter);
			if (currentTxPdo.getConsumptionID().equalsIgnoreCase(consumption.getConsumptionName())) {
				return currentTxPdo;
			}
		}
		return null;
	}

	/**
	 * Standard consumptions start with multiplier 1 until setCycleMultipliers sets the computed
	 * one. Numbering and PID generation follow the fail-safe variant, using standard PIDs.
	 */
	private void createTxPdoOnDevice(PDO_Configuration pdoConfiguration, ArrayList<ConsumptionElementDetails> consumptionProductionDetails,
			Consumption consumption, PilzDevice networkRuntimeConsumptionsDevice, PilzDevice networkRuntimeProductionsDevice) {
		if (consumptionProductionDetails.size() > 0) {
			Tx_PDO tx_PDO = NetworkmanagerFactory.eINSTANCE.createTx_PDO();
			consumption.setCycleMultiplier(1);
			tx_PDO.setConsumptionID(consumption.getConsumptionName());
			int txPDONumber = pdoConfiguration.getSt_tx_pdo_list().size();
			txPDONumber++;
			tx_PDO.setPdoNumber(txPDONumber);

			// For every TxPDO establish a unique PID
			int pid = _snpBuilder.generateUniqueStandardPid(networkRuntimeConsumptionsDevice.getSafeID(),
					networkRuntimeProductionsDevice.getSafeID());
			tx_PDO.setPid(pid);
			pdoConfiguration.getSt_tx_pdo_list().add(tx_PDO);
		}
	}

	/**
	 * The name is the consumption prefix plus the manager's next consumption number, qualified
	 * through NetworkSSPIDUtils; the flag is ST.
	 */
	private Consumption createDeviceStandardConsumption(IPasProject project, PilzDevice networkRuntimeDevice) {
		Consumption consumptionForDevice = ModelFactory.eINSTANCE.createConsumption();
		NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) networkRuntimeDevice
				.getSystemEntity(NetworkManagerSystemEntity.class);
		int consumptionCounter = NWManagerBuildProviderUtils.getNextConsumptionNumber(networkManagerSystemEntity
				.getNetworkCommonConfiguration());
		String unqualifiedConsumptionName = new String(CONSUMPTION_ID + consumptionCounter);
		String qualifiedConsumptionName = NetworkSSPIDUtils.getNetworkManagerConfigSafetyNetProductionName(
				project, networkRuntimeDevice.getSystemEntity(NetworkManagerSystemEntity.class), unqualifiedConsumptionName);
		consumptionForDevice.setConsumptionName(qualifiedConsumptionName);
		consumptionForDevice.setFsst(Fsst.ST);
		return consumptionForDevice;
	}

	/**
	 * Standard counterpart of addFSConsumptionElements. The element name uses the SSP name
	 * recorded for the production element's logical address instead of its element name, and the
	 * flag is always ST.
	 */
	private HashMap<Element, ConsumptionElementDetails> addConsumptionElements(Consumption consumptionForDevice,
			ArrayList<ConsumptionElementDetails> consumptionProductionDetails, NetworkRuntime networkRuntime, 
																BuildContext<IMappingRegistry> buildContext) {
		HashMap<Element, ConsumptionElementDetails> elementToConsumptionElementDetails = 
																new HashMap<Element, ConsumptionElementDetails>();
		HashMap<String, Element> examinedElements = new HashMap<String, Element>();
		String qualifiedConsumptionName = consumptionForDevice.getConsumptionName();
		for (int counter = 0; counter < consumptionProductionDetails.size(); counter++) {
			ConsumptionElementDetails consumptionElementDetails = consumptionProductionDetails.get(counter);
			Element elementWithinConsumption = ModelFactory.eINSTANCE.createElement();
			elementWithinConsumption.setElementConnectionStrategy(NetworkmanagerFactory.eINSTANCE
					.createNetworkElementConnectionStrategy());
			elementWithinConsumption.getElementConnectionStrategy().setSourceElement(elementWithinConsumption);
			elementWithinConsumption.setParentDataFlowNode(consumptionForDevice);

			Link linkAddress = SchedulingUtilities.getLogicalAddress(consumptionElementDetails.getProductionElement());
			String intefrace = linkAddress.toString();
			elementWithinConsumption.setElementName(qualifiedConsumptionName + "."
					+ getLogicalAddressSspID().get(intefrace));
			elementWithinConsumption.setType(consumptionElementDetails.getProductionElement().getType());
			elementWithinConsumption.setIndex(consumptionForDevice.getElements().size());
			elementWithinConsumption.setFsst(Fsst.ST);

			linkAddress = SchedulingUtilities.getLogicalAddress(
					consumptionElementDetails.getConsumptionElement());
			elementWithinConsumption.setLogicalAddress(linkAddress.toString());

			_networkMappings.put(SchedulingUtilities.getLogicalAddress(
						consumptionElementDetails.getConsumptionElement()), SchedulingUtilities.getLogicalAddress(
						consumptionElementDetails.getProductionElement()));
			
			Element e = consumptionContainsElement(elementWithinConsumption.getElementName(), 
					consumptionForDevice.getElements(), examinedElements);
			if (e == null)
				consumptionForDevice.getElements().add(elementWithinConsumption);
			else
				elementWithinConsumption = e;
			elementToConsumptionElementDetails.put(elementWithinConsumption, consumptionElementDetails);

			// Fill in the Quality of Data information appropriately
			Element destinationElement = consumptionElementDetails.getConsumptionElement();
			addQualityOfDataInformation(qualifiedConsumptionName, consumptionForDevice.getElements(), 
					elementWithinConsumption, consumptionElementDetails.getProductionElement(), 
					destinationElement, Fsst.ST, consumptionForDevice.getConsumptionName(), networkRuntime, buildContext);
		}
		return elementToConsumptionElementDetails;
	}
	
	/**
	 * Scans the list in order, recording each visited element by name in examinedElements. Returns
	 * the first element whose name equals the given name exactly, or null.
	 */
	private Element consumptionContainsElement(String consumptionName, EList<Element> elements, 
																HashMap<String, Element> examinedElements) {
		Element e;
		Iterator<Element> iterator = elements.iterator();
		if (examinedElements.containsValue(consumptionName))
			return examinedElements.get(consumptionName);
		
		while (iterator.hasNext()) {
			 e=iterator.next();
			 examinedElements.put(e.getElementName(), e);
			if (e.getElementName().equals(consumptionName))
				return e;
		}
		return null;
	}

	/**
	 * One network manager entity per device, created before any configuration step reads it.
	 */
	private void createSystemEntitiesOnDevices(NetworkRuntime networkRuntime) {
		PilzDevice networkRuntimeDevice;
		Iterator<PilzDevice> networkDeviceIterator = networkRuntime.getDevices().iterator();
		while (networkDeviceIterator.hasNext()) {
			networkRuntimeDevice = networkDeviceIterator.next();
			NetworkManagerSystemEntityUtils.createNetworkManagerOnDevice(networkRuntimeDevice);
		}
	}

	/**
	 * Returns the constant 10 * 1000.
	 */
	private int getBaseCycleTimeInBinary() {
		return 10 * 1000;
	}

	/**
	 * Usable only after doInitialSetup, which creates the SNpBuilder holding this run's packet
	 * IDs.
	 */
	public SSPDocumentType createNetworkManager(PilzDevice pilzDevice) {
		SSPDocumentType networkManagerDocument = _snpBuilder.buildXmlDocument(pilzDevice);

		return networkManagerDocument;
	}

	private HashMap<String, Set<String>> getDeviceSPDOExchange() {
		return deviceSPDOExchange;
	}

	private void setDeviceSPDOExchange(HashMap<String, Set<String>> deviceSPDOExchange) {
		this.deviceSPDOExchange = deviceSPDOExchange;
	}

	private HashMap<String, Set<String>> getDeviceHeartbeatExchange() {
		return deviceHeartbeatExchange;
	}

	private void setDeviceHeartbeatExchange(HashMap<String, Set<String>> deviceHeartbeatExchange) {
		this.deviceHeartbeatExchange = deviceHeartbeatExchange;
	}

	private HashMap<String, String> getLogicalAddressSspID() {
		return _logicalAddressSspID;
	}

	private void setLogicalAddressSspID(HashMap<String, String> elementIMVariableSspID) {
		_logicalAddressSspID = elementIMVariableSspID;
	}

	private HashMap<Link, Element> getLogicalAddressProductionElement() {
		return _logicalAddressProductionElement;
	}

	private void setLogicalAddressProductionElement(HashMap<Link, Element> productionIMVariableProductionElement) {
		_logicalAddressProductionElement = productionIMVariableProductionElement;
	}

	/**
	 * Requires a prior doInitialSetup, which creates the recorder.
	 */
	public void printProductionConsumtionCycleTimeDetails(BufferedWriter bufferWriter) {
		_productionConsumptionCycleTimePrinter.printDeviceCycleTimeDetails(bufferWriter);
	}

	/**
	 * Adds build view markers for the connections recorded under this device name.
	 */
	private void addConnectionCycleTimesDetailsToBuildView(String deviceName) {
		_productionConsumptionCycleTimePrinter.printDeviceCycleTimeDetails(deviceName);
	}

	/**
	 * Records each consumption/production pair created, grouped by device name in insertion order,
	 * with its FS flag. It serves the cycle time report, the build view markers and the search for
	 * failing connections.
	 */
	private static class DeviceConnectionsPrinterManager {
		private Map<String, ArrayList<ProductionConsumptionConnection>> _deviceConnections;

		protected DeviceConnectionsPrinterManager() {
			_deviceConnections = new LinkedHashMap<String, ArrayList<ProductionConsumptionConnection>>();
		}

		public Map<String, ArrayList<ProductionConsumptionConnection>> getDeviceConnections() {
			return _deviceConnections;
		}

		/**
		 * Appends to the device's list, creating the list on first use.
		 */
		protected void addDeviceProductionConsumption(String deviceName, Consumption consumption, Production production, 
				boolean isFsConnection) {
			ProductionConsumptionConnection container = new ProductionConsumptionConnection(consumption, production, isFsConnection);
			if (_deviceConnections.containsKey(deviceName)) {
				_deviceConnections.get(deviceName).add(container);
			} else {
				ArrayList<ProductionConsumptionConnection> arrayListContainer = new ArrayList<ProductionConsumptionConnection>();
				arrayListContainer.add(container);
				_deviceConnections.put(deviceName, arrayListContainer);
			}
		}

		/**
		 * Writes a header and then each device's connections; an IOException is logged and the
		 * remaining output skipped.
		 */
		protected void printDeviceCycleTimeDetails(BufferedWriter bufferWriter) {
			Collection<String> devices = _deviceConnections.keySet();
			try {
				bufferWriter.write("*************** Device connection cycle time Details **************\n");
				for (String deviceName : devices) {
					ArrayList<ProductionConsumptionConnection> productionConsumptionDetails = _deviceConnections
							.get(deviceName);
					bufferWriter.write("\n Connection details for " + deviceName + "\n");
					for (ProductionConsumptionConnection connection : productionConsumptionDetails) {
						connection.printCycleTimeDetails(bufferWriter);
					}
				}

			} catch (IOException e) {
				ExceptionLogger.logException(e);
				NetworkManagerBuilder.getLogger().error("printDeviceCycleTimeDetails failed", e);
			}
		}

		/**
		 * A device without recorded connections adds nothing.
		 */
		protected void printDeviceCycleTimeDetails(String deviceName) {
			ArrayList<ProductionConsumptionConnection> productionConsumptionDetails = _deviceConnections.get(deviceName);
			if (_deviceConnections.containsKey(deviceName))
				for (ProductionConsumptionConnection connection : productionConsumptionDetails) {
					connection.addConnectionCycleTimeDetailsToBuildView();
				}
		}

		/*
		 * Internal class representing a connection
		 */
		private class ProductionConsumptionConnection {
			/**
			 * The pair is fixed at creation, and its times are read lazily when printed.
			 */
			private final Consumption _consumption;
			private final Production _production;
			boolean _isFsConnection;

			ProductionConsumptionConnection(Consumption consumption, Production production, 
					boolean isFsConnection) {
				_consumption = consumption;
				_production = production;
				_isFsConnection = isFsConnection;
			}

			/**
			 * One line with consumption name, production name and connection time in ms; the
			 * template depends on the FS flag.
			 */
			protected void printCycleTimeDetails(BufferedWriter bufferWriter) {
				try {
					String[] bindingsMessage = new String[] { _consumption.getConsumptionName(),
							_production.getProductionName(), new StringBuilder().append(getConnectionTime() / 1000).toString() };
					String schedulingMessage;
					if (_isFsConnection) {
						schedulingMessage = NLS.bind(Messages.NetworkBuildProvider_BuildMessage_FSCycleTime, bindingsMessage);
					} else {
						schedulingMessage = NLS.bind(Messages.NetworkBuildProvider_BuildMessage_STCycleTime, bindingsMessage);
					}
					bufferWriter.write(schedulingMessage + "\n");
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					NetworkManagerBuilder.getLogger().error("printCycleTimeDetails failed", e);
				}
			}

			/**
			 * The marker names the consuming device, the connection, the producing device and the
			 * time in ms.
			 */
			protected void addConnectionCycleTimeDetailsToBuildView() {
				String connectionName = NetworkSSPIDUtils.getConnectionName(_production.getParentTasks().get(0)
						.getParentEntity().getParentDevice(), _production);
				String[] bindingsMessage = new String[] {
						_consumption.getParentTasks().get(0).getParentEntity().getParentDevice().getDeviceName(),
						connectionName, 
						_production.getParentTasks().get(0).getParentEntity().getParentDevice().getDeviceName(),
						new StringBuilder().append(getConnectionTime() / 1000).toString() };
				String schedulingMessage;
				if (_isFsConnection) {
					schedulingMessage = NLS.bind(Messages.NetworkBuildProvider_BuildMessage_FSCycleTime, bindingsMessage);

				} else {
					schedulingMessage = NLS.bind(Messages.NetworkBuildProvider_BuildMessage_STCycleTime, bindingsMessage);
				}
				PlatformMarkerUtil.createBuildResultsMarker(0, schedulingMessage, null, 
						BuildManager.isBuildRunning());

			}

			/**
			 * The consumption's task cycle time in microseconds times its multiplier, e.g. 10000 ×
			 * 3 = 30000, shown as 30 after /1000. Meaningful only once setCycleMultipliers has
			 * run.
			 */
			private long getConnectionTime() {
				long netManBaseCycleTimeInMicrosSecs = _consumption.getParentTasks().get(0).getCycleTime();
				long netManBaseCycleTimeInMilliSecs = netManBaseCycleTimeInMicrosSecs;
				long connectionTime = netManBaseCycleTimeInMilliSecs * _consumption.getCycleMultiplier();
				return connectionTime;
			}
		}
	}

	/**
	 * True only in an external-connection subproject whose stored version equals the text "1.2.*"
	 * ignoring case. The asterisk is compared literally, not as a wildcard.
	 */
	boolean isPASConnectVersion1_2_1() {
		boolean isPartOfPASconnect = PASconnectUtils.isPASconnectSubProject(_buildContext.getProject());
		boolean isPASConnectVersion1_2_1 = isPartOfPASconnect && 
				"1.2.*".equalsIgnoreCase(PASconnectUtils.getPASconnectVersion(_buildContext.getProject()));
		return isPASConnectVersion1_2_1;
	}
	
}
