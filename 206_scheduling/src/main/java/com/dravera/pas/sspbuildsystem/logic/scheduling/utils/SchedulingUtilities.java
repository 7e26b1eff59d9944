package com.dravera.pas.sspbuildsystem.logic.scheduling.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedCapabilities;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.logic.scheduling.model.DataNode;
import com.dravera.pas.sspbuildsystem.logic.scheduling.resources.PluginTexts;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Helper functions that are used in several places in this plugin.
 * 
 * 
 */
public class SchedulingUtilities {
	/** The logger. */
	private static Logger logger = null;

	public static Logger getLogger() {
		// Lazily created on first use and never reset.
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(SchedulingUtilities.class);
		}
		return logger;
	}

	/**
	 * Log an error message at error level.
	 * 
	 * @param message
	 *            - the error message
	 */
	private static void logErrorMessage(final String message) {
		getLogger().error(message);
	}

	/**
	 * Get a list of dataflownodes from a list of consumptions.
	 * 
	 * @param consumptions
	 *            - the consumptions
	 * @return the dataflownode list
	 */
	public static ArrayList<DataFlowNode> obtainDataFlowNodeListFromConsumptions(
			final EList<Consumption> consumptions) {
		final ArrayList<DataFlowNode> dataFlowNodes = new ArrayList<DataFlowNode>();
		for (final Consumption cons : consumptions) {
			dataFlowNodes.add(cons);
		}
		return dataFlowNodes;
	}

	/**
	 * Get a list of dataflownodes from a list of productions.
	 * 
	 * @param productions
	 *            - the productions
	 * @return the dataflownode list
	 */
	public static ArrayList<DataFlowNode> obtainDataFlowNodeListFromProductions(
			final EList<Production> productions) {
		final ArrayList<DataFlowNode> dataFlowNodes = new ArrayList<DataFlowNode>();
		for (final Production prod : productions) {
			dataFlowNodes.add(prod);
		}
		return dataFlowNodes;
	}

	/**
	 * Establishes dependency relationship between two sets of dataflownodes.
	 * 
	 * @param sourceNodes
	 *            - the source nodes
	 * @param targetNodes
	 *            - the target nodes
	 */
	public static void establishDependencyRelationship(
			final ArrayList<DataFlowNode> sourceNodes,
			final ArrayList<DataFlowNode> targetNodes) {
		if ((sourceNodes == null) || (targetNodes == null)) {
			return;
		}
		for (final DataFlowNode sourceNode : sourceNodes) {
			for (final DataFlowNode targetNode : targetNodes) {
				sourceNode.getDependents().add(targetNode);
				targetNode.getDependees().add(sourceNode);
			}
		}
	}

	/**
	 * Activate or deactivate the data flow node for scheduling.
	 * 
	 * @param dataFlowNodes
	 *            - the data flow nodes
	 * @param participate
	 *            - if true, the participation in scheduling is activated,
	 *            otherwise not
	 */
	public static void participateInScheduling(
			final ArrayList<DataFlowNode> dataFlowNodes,
			final boolean participate) {
		for (final DataFlowNode dataFlowNode : dataFlowNodes) {
			dataFlowNode.setSchedulingParticipant(participate);
		}
	}

	/**
	 * Activate or deactivate the data flow node for scheduling.
	 * 
	 * @param dataFlowNode
	 *            - the data flow node
	 * @param participate
	 *            - if true, the participation in scheduling is activated,
	 *            otherwise not
	 */
	public static void participateInScheduling(final DataFlowNode dataFlowNode,
			final boolean participate) {
		dataFlowNode.setSchedulingParticipant(participate);
	}

	/**
	 * Checks whether the device supports the Modulebus.
	 * 
	 * @param sspDevice
	 *            the {@link ISSPDevice} representing the underlying device
	 * @return <code>true</code> if the device supports, <code>false</code>
	 *         otherwise
	 */
	public static boolean deviceSupportsModuleBus(final ISSPDevice sspDevice) {
		final IDDFService service = PASServicePlugin
				.getPASService(IDDFService.class);
		Assert.isNotNull(service, "DDFService should be accessible");
		return service.isCapabilitySupported(sspDevice.getOrderNo(),
				sspDevice.getReleaseCycleNumber(),
				SupportedCapabilities.MODULEBUS_CAPABILITY);
	}

	/**
	 * Returns the {@link ISSPDevice} related to the given {@link PilzDevice}
	 * instance.
	 * 
	 * @param pilzDevice
	 *            the {@link PilzDevice} for which the corresponding
	 *            {@link ISSPDevice} instance is to be retrieved for
	 * @return a non <code>null</code> instance of {@link ISSPDevice}
	 */
	public static ISSPDevice getDevice(final PilzDevice pilzDevice) {
		Assert.isNotNull(pilzDevice);

		final ISSPDeviceService deviceService = PASServicePlugin
				.getPASService(ISSPDeviceService.class);
		final ISSPDevice sspDevice = deviceService
				.getSSPDeviceInActiveProject(pilzDevice.getDeviceName());

		Assert.isNotNull(sspDevice);

		return sspDevice;
	}

	/**
	 * Checks if is scheduling output to be generated.
	 * 
	 * @return true, if is scheduling output to be generated
	 */
	public static boolean isSchedulingOutputToBeGenerated() {
		final String generateOutput = System
				.getProperty("generateSchedulingOutput");

		// Output is on only for the system property value "true" in any case; absent or other
		// values mean off.
		if (generateOutput != null && generateOutput.equalsIgnoreCase("true")) {
			return true;
		}

		return false;
	}

	/**
	 * Returns the gcd value of two different values which must be less than
	 * maximum scanning set.
	 * 
	 * @param userOperatingCycle
	 *            the operating cycle given by the user
	 * @param hyperPeriod
	 *            the hyper period of all productions, consumptions and the
	 *            minimum operating cycle of selected device
	 * @param task
	 *            the task
	 * @param colouringTimes
	 *            the colouring times
	 * @param addMarkers
	 *            If true markers are added to the UI
	 * @return the gcd value
	 */
	public static long gcdLessThanMax(long userOperatingCycle,
			final long hyperPeriod, final Task task,
			final HashMap<DataFlowNode, DataNode> colouringTimes,
			final boolean addMarkers) {
		boolean commonDivisorFound = false;
		// Steps down in units of 1000 from the user cycle until one divides the hyper period, but
		// not below the task's minimal cycle time. Example: hyperPeriod 12000, user cycle 5000
		// gives 4000.
		while (userOperatingCycle >= task.getMinimalCycleTime()) {
			// Check the gcd value
			if (hyperPeriod % userOperatingCycle == 0) {
				commonDivisorFound = true;
				break;
			} else {
				userOperatingCycle -= 1000;
			}
		}

		// The error marker is only raised for endpoint tasks; other tasks also get 0, just without
		// a message.
		if (!commonDivisorFound
				&& (task.getParentEntity() instanceof SSPEndPointSystemEntity)) {
			final SSPEndPointSystemEntity endPoint = (SSPEndPointSystemEntity) task
					.getParentEntity();

			final Map<DataFlowNode, EList<Long>> tmp = new HashMap<DataFlowNode, EList<Long>>();
			// convert Map into required format by SchedulingStrategy specific
			// error message evaluation
			for (final Map.Entry<DataFlowNode, DataNode> entry : colouringTimes
					.entrySet()) {
				final EList<Long> newList = new BasicEList<Long>();
				// Copied into EList form because the strategy's message builder expects that type.
				newList.addAll(entry.getValue().getColouringCycleTimes());
				tmp.put(entry.getKey(), newList);
			}

			final String msg = endPoint.getSchedulingStrategy().getLessThanMin(
					task, tmp);
			logErrorMessage(msg + "\n");
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
					msg, null, addMarkers);
			return 0;
		}
		return commonDivisorFound ? userOperatingCycle : 0;
	}

	/**
	 * Returns the largest possible cycle time which divides the hyper period.
	 * 
	 * @param userOperatingCycle
	 *            the operating cycle given by user
	 * @param hyperPeriod
	 *            the gcd value of given operating cycle and the gcd value of
	 *            all consumption and production elements of a device or
	 *            compound
	 * @param task
	 *            the task whose minimal cycle time bounds the search
	 * @param addMarkers
	 *            If true markers are added to the UI
	 * @return the larger cycle time which devides the hyper period
	 */
	public static long calculateLargestPossibleCycle(
			final long userOperatingCycle, final long hyperPeriod,
			final Task task, final boolean addMarkers) {
		boolean divisorFound = false;
		long tempOpCycle = userOperatingCycle;
		// Steps down by 1 and, like gcdLessThanMax, stops at the minimal cycle time, which is
		// itself still tried. Example: user cycle 10, hyperPeriod 3 and
		// minimum 2 gives 9.
		while (tempOpCycle >= task.getMinimalCycleTime()) {
			// Check the gcd value
			if (tempOpCycle % hyperPeriod == 0) {
				divisorFound = true;
				break;
			} else {
				--tempOpCycle;
			}
		}

		if (!divisorFound) {
			final String msg = NLS
					.bind(PluginTexts.Scheduling_Message18, new String[] { task
							.getParentEntity().getParentDevice()
							.getDeviceName() });

			logErrorMessage(msg + "\n");
			// A return value of 0 signals failure to callers after the error marker is created.
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
					msg, -1, addMarkers);
			return 0;
		}

		return tempOpCycle;
	}

	/**
	 * Checks if the given device is running as an OPC server or not.
	 * 
	 * @param pilzDevice
	 *            - the given device
	 * @return true if the device is running as an OPC server, false otherwise
	 */
	public static boolean isOpcServerDevice(final PilzDevice pilzDevice) {
		Assert.isNotNull(pilzDevice);
		Assert.isNotNull(pilzDevice.getDeviceName());
		final IPasProject project = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();
		final IOPCDeviceService opcDeviceService = PASServicePlugin
				.getPASService(IOPCDeviceService.class);

		final IOPCDevice opcDevice = opcDeviceService.getOPCDevice(project,
				pilzDevice.getDeviceName());
		// A device unknown to the OPC service counts as not being a server.
		if (opcDevice != null) {
			return opcDevice.isOPCServer();
		}
		return false;
	}

	/**
	 * Returns the logical address as a {@linkplain Link} from a
	 * correspondinding element.
	 * 
	 * @param element
	 *            the element
	 * @return the Link
	 */
	public static Link getLogicalAddress(final Element element) {
		String logicalAddressSerialized = element.getLogicalAddress();
		return new Link(logicalAddressSerialized);
	}

}
