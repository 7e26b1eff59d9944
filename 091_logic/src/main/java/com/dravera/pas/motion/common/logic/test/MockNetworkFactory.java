package com.dravera.pas.motion.common.logic.test;

import com.dravera.pas.motion.common.logic.MotionDeviceFactory;
import com.dravera.pas.motion.common.logic.exception.InvalidNetworkException;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.NetworkModelWorker;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.DeviceSerialNumberModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.network.NetworkNodeCreator;
import com.dravera.pas.motion.common.logic.primonetwork.PrimoNetworkBuilder;
import com.dravera.pas.motion.common.logic.util.GenericMotionDeviceUtil;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.logic.util.NetworkInspectorUtils;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.MotionConfiguration;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;

/**
 * Factory used to create mock motion networks for model unit testing
 * 
 *
 */
public class MockNetworkFactory {

	/**
	 * The basic network is a PMCPRIMOC root with three drives (PMCPROTEGOD, PMCTENDODD4,
	 * PMCTENDODD5) directly below it.
	 */
	public static NetworkNode createBasicNetwork(MotionProject project) throws ExecutionException,
			InvalidNetworkException {
		return createRootNetworkWithSubNetwork(project, true);
	}

	public static NetworkNode createComplexNetwork(MotionProject project) throws ExecutionException,
			InvalidNetworkException {

		NetworkNode startNode;
		NetworkNode node1, node2, node3, node4;

		// create nodes used to construct the network
		startNode = MockNetworkFactory.createBasicNetwork(project);
		// Every call builds a new root network in the same project using the same root serial
		// "12234", so the five nodes share serial numbers.
		node1 = MockNetworkFactory.createBasicNetwork(project);
		node2 = MockNetworkFactory.createBasicNetwork(project);
		node3 = MockNetworkFactory.createBasicNetwork(project);
		node4 = MockNetworkFactory.createBasicNetwork(project);

		// node1 is a child of startnode
		// node2 is also a child of startnode
		// node3 is a child of node1
		// node4 is a child of node3
		attachChildNode(node1, startNode);
		attachChildNode(node2, startNode);
		attachChildNode(node3, node1);
		attachChildNode(node4, node3);

		return startNode;
	}

	/**
	 * Links both sides, adding the child to the parent's list and setting the child's parent; a
	 * null argument makes this do nothing.
	 */
	private static void attachChildNode(NetworkNode childNode, NetworkNode parentNode) {
		if (childNode == null || parentNode == null) {
			return;
		}
		
		(parentNode.getChildNetworkNodes()).add(childNode);
		childNode.setParent(parentNode);
	}

	/**
	 * Create a network with devices.
	 * 
	 * The network consists of a PMCPRIMOC root controller with numSubnets child controllers, each of which has
	 * numDevicesPerSubnet PMCPROTEGOD drives.
	 */
	public static NetworkNode createRootNetworkWithSubnets(MotionProject project, int numSubnets, int numDevicesPerSubnet)
			throws ExecutionException, InvalidNetworkException {
		NetworkNode node = MockNetworkFactory.createRootNetwork(project, DeviceType.PMCPRIMOC);

		// With numSubnets zero or less, only the bare root controller is returned.
		for (int current = 0; current < numSubnets; current++) {
			addSubNetworkToRootNetwork(node, project,current, numDevicesPerSubnet);
		}

		return node;
	}

	public static NetworkNode createEmptyNetwork() {
		return NetworkNodeCreator.createNetworkNode();
	}

	public static NetworkNode createRootNetwork(MotionProject project, DeviceType rootDeviceType)
			throws ExecutionException, InvalidNetworkException {
		return createRootNetwork(project, rootDeviceType, "12234");
	}

	public static NetworkNode createRootNetwork(MotionProject project, DeviceType rootDeviceType, String serial)
			throws ExecutionException, InvalidNetworkException {
		String ip = TestRack.PRIMO_IP_ADDRESS;
		MotionDevice deviceRoot = createMotionDevice(project, rootDeviceType, ip, serial);
		return TestUtil.createRootNetwork(project, deviceRoot);
	}

	public static void addChildDevicesToRootNetwork(MotionProject testProject, NetworkNode rootNetworkNode,
			DeviceType childDeviceType, int deviceCount) throws ExecutionException {
		MotionDevice rootNetworkDevice = rootNetworkNode.getDevice();
		// A null root device or null connection properties fails here with NullPointerException.
		String rootDeviceSerialNumber = MotionDeviceInspectorUtils.getDeviceSerialNumber(rootNetworkDevice);
		String ip = rootNetworkDevice.getConnectionProperties().getIpAddress();
		for (int c = 0; c < deviceCount; c++) {
			// Network index is fixed at 1, so for root serial "12234" and three devices the
			// serials are "1223410", "1223411" and "1223412".
			String serial = buildSerialNumber(rootDeviceSerialNumber, 1, c);
			// Every added device has the type given by childDeviceType.
			addDeviceToProjectNetwork(testProject, rootNetworkNode, childDeviceType, ip, serial);
		}
	}

	public static MotionDevice addDeviceToProjectNetwork(MotionProject project, NetworkNode rootNetwork,
			DeviceType deviceType, String ip, String serial) throws ExecutionException {
		MotionDevice md = createMotionDeviceWithSerial(project, deviceType, ip, serial, true);
		return addDeviceToProjectNetwork(rootNetwork, md);
	}

	public static MotionDevice addDeviceToProjectNetwork(NetworkNode rootNetwork, MotionDevice md)
			throws ExecutionException {

		// do the actual add
		NetworkModelWorker worker = new NetworkModelWorker();
		worker.addDevice(md, rootNetwork);
		return md;
	}

	/**
	 * 
	 * @param networkIndex
	 *            0 based.
	 */
	public static void addSubNetworkToRootNetwork(NetworkNode rootNetworkNode, MotionProject project, int networkIndex,
			int deviceCount) throws ExecutionException {
		MotionDevice rootNetworkDevice = rootNetworkNode.getDevice();
		String rootDeviceSerialNumber = MotionDeviceInspectorUtils.getDeviceSerialNumber(rootNetworkDevice);
		String ip = rootNetworkDevice.getConnectionProperties().getIpAddress();

		// The subnet controller gets device index 0, the same serial that its first slave below
		// also gets.
		MotionDevice mdSubRoot = createMotionDeviceWithSerial(project, DeviceType.PMCPRIMOC, ip, buildSerialNumber(
				rootDeviceSerialNumber, networkIndex, 0), true);

		// add a controller device to the root of the root network
		addDeviceToProjectNetwork(rootNetworkNode, mdSubRoot);
		NetworkNode networkNodeOfNewRoot = null;

		// find the networknode of of the newly created root for the new network
		for (NetworkNode node : rootNetworkNode.getChildNetworkNodes()) {
			if (node.getDevice() == mdSubRoot) {
				networkNodeOfNewRoot = node;
				break;
			}
		}

		// add slaves (number depends on device count) to the sub network
		for (int slaveIndex = 0; slaveIndex < deviceCount; slaveIndex++) {
			MotionDevice slaveMD = createMotionDeviceWithSerial(project, DeviceType.PMCPROTEGOD, ip,
					buildSerialNumber(rootDeviceSerialNumber, networkIndex, slaveIndex), true);
			// If no matching child node was found, the null node is passed to addDevice.
			addDeviceToProjectNetwork(networkNodeOfNewRoot, slaveMD);
		}
	}

	/**
	 * Plain concatenation with no separator, so results can collide: root "12", network 1, device
	 * 11 and network 11, device 1 both give "12111".
	 */
	private static String buildSerialNumber(String networkRootSerialNumber, int networkIndex, int deviceIndex) {
		StringBuilder sb = new StringBuilder(networkRootSerialNumber);
		sb.append(networkIndex).append(deviceIndex);
		return sb.toString();
	}

	public static NetworkNode createRootNetworkWithSubNetwork(MotionProject project, boolean createSubdeviceNetwork)
			throws ExecutionException, InvalidNetworkException {

		String ip = TestRack.PRIMO_IP_ADDRESS;

		NetworkModelWorker nmw = new NetworkModelWorker();
		NetworkInspectorUtils nmu = new NetworkInspectorUtils();

		// start by creating a root network with a CPU device
		// create the device
		// create it and push it onto the model
		MotionDevice deviceRoot = createMotionDeviceWithSerial(project, DeviceType.PMCPRIMOC, ip, "12234", true);
		// The root network has to be created before the node lookup below can find a node for
		// deviceRoot.
		nmw.createRootNetwork(deviceRoot, project);

		NetworkNode rootNode = nmu.getNetworkNode(deviceRoot);

		// add devices
		if (createSubdeviceNetwork) {
			// add some slave devices
			MotionDevice childSlave1 = createMotionDeviceWithSerial(project, DeviceType.PMCPROTEGOD, ip, "1111212",
					true);
			MotionDevice childSlave2 = createMotionDeviceWithSerial(project, DeviceType.PMCTENDODD4, ip, "222112112",
					true);
			MotionDevice childSlave3 = createMotionDeviceWithSerial(project, DeviceType.PMCTENDODD5, ip, "3331443554",
					true);

			addDeviceToProjectNetwork(rootNode, childSlave1);
			addDeviceToProjectNetwork(rootNode, childSlave2);
			addDeviceToProjectNetwork(rootNode, childSlave3);
		}
		return rootNode;
	}

	/**
	 * network structure: A single PMCPRIMOC root device that has one PMCPROTEGOD child device and one
	 * PMCPRIMODRIVE2 child device.
	 */
	public static NetworkNode createNetworkWithTwoChildLeafDevices(MotionProject project, String ip,
			String serial_number_root) throws ExecutionException, InvalidNetworkException {

		NetworkNode root = createRootNetwork(project, DeviceType.PMCPRIMOC, serial_number_root);

		// add devices:
		MotionDevice mdSub1 = createMotionDevice(project, DeviceType.PMCPROTEGOD, ip, "1212121");
		MotionDevice mdSub2 = createMotionDevice(project, DeviceType.PMCPRIMODRIVE2, ip, "37373737");

		addDeviceToProjectNetwork(root, mdSub1);
		addDeviceToProjectNetwork(root, mdSub2);

		return root;
	}

	/**
	 * see other variant of this method: in addition to create a two level network (single root, two child devices),
	 * this method will add this created network as root network of this project.
	 * 
	 * @param addAsProjectRootNetwork
	 *            if true, the returned node will also be added to the project.
	 */
	public static NetworkNode createNetworkWithTwoChildLeafDevices(MotionProject project, String ip,
			String serial_number_root, boolean addAsProjectRootNetwork) throws ExecutionException,
			InvalidNetworkException {
		NetworkNode root = createNetworkWithTwoChildLeafDevices(project, ip, serial_number_root);

		if (addAsProjectRootNetwork) {
			TestUtil.addNewNewtorkToProject(root, project);
		}

		return root;
	}

	private static MotionDevice createMotionDeviceWithSerial(MotionProject project, DeviceType dType, String ip,
			String serial, boolean addRandomNameSuffix) throws ExecutionException {
		MotionDeviceFactory factory = new MotionDeviceFactory();

		// optionally append a random number to the device type name so that created device names differ
		String name = dType.getLiteral();
		if (addRandomNameSuffix) {
			// Math.random() appends a double such as "0.4172...", so names from repeated calls
			// differ from each other.
			name = dType.getLiteral() + Math.random();
		}

		MotionDevice md = factory.createMotionDevice(project, name, dType, ip);
		// The serial is set after the factory creates the device, as a change that cannot be
		// undone or redone.
		EMFResourceModifier.modifyWithoutUndoRedoSupport(new DeviceSerialNumberModifier(md, serial));
		return md;
	}

	private static MotionDevice createMotionDevice(MotionProject project, DeviceType type, String ip, String serial)
			throws ExecutionException {

		return createMotionDeviceWithSerial(project, type, ip, serial, false);
	}

	/**
	 * Creates a mock network obtained through a (mock) scan command of a CAN interface.
	 */
	public static NetworkNode createScanCAN16pNetworkResult(String masterserial) {
		// master
		MotionDevice deviceRoot = createCANPrimoAsNetworkRootWithMotionProperties(DeviceType.PRIMO16, masterserial);

		// slave device 1
		MotionDevice subSlaveDevice = createCANPrimoChildDriveWithMotionProperties(DeviceType.PMCPROTEGOD,
				DeviceType.PMCPROTEGOD.getLiteral(), masterserial + "1");

		// slave device 2
		MotionDevice subSlaveDevice1 = createCANPrimoChildDriveWithMotionProperties(DeviceType.PMCTENDODD4,
				DeviceType.PMCTENDODD4.getLiteral(), masterserial + "2");

		List<MotionDevice> topLevelDevices = new ArrayList<MotionDevice>();
		topLevelDevices.add(deviceRoot);

		List<MotionDevice> eachEntryNetworkOfRoot = new ArrayList<MotionDevice>();
		eachEntryNetworkOfRoot.add(subSlaveDevice);
		eachEntryNetworkOfRoot.add(subSlaveDevice1);

		return new PrimoNetworkBuilder().buildPrimoNetwork(topLevelDevices, eachEntryNetworkOfRoot);
	}

	/**
	 * Creates a CAN scan like top level master controller device.
	 */
	public static MotionDevice createCANPrimoAsNetworkRootWithMotionProperties(DeviceType dType, String masterSerial) {
		String name = dType.getLiteral();
		return createCANControllerAsNetworkRootWithMotionProperties(name, dType, masterSerial);
	}

	public static MotionDevice createCANControllerAsNetworkRootWithMotionProperties(String name, DeviceType dType,
			String serialnumber) {
		// create the motion device
		MotionDevice deviceRoot = GenericMotionDeviceUtil.getInstance().createPasMotionDeviceWithCapabilities(dType);
		// start from scratch, clear the CAN and network connection properties
		clearConnectionProperties(deviceRoot);
		// enter scan result of can
		ConnectionProperties connection = deviceRoot.getConnectionProperties();
		// The controller is always CAN node 0 on channel 1 at address 52, whatever type it is; the
		// name parameter is not used.
		connection.setCannodenumber("0");
		connection.setCanchannelnumber("1");
		connection.setCanaddress("52");
		((MotionConfiguration) deviceRoot.getControllerMotionCapability()).setSerialNumber(serialnumber);

		return deviceRoot;
	}

	public static MotionDevice createCANPrimoChildDriveWithMotionProperties(DeviceType dType, String name,
			String serialnumber) {
		// create the motion device
		MotionDevice subSlaveDevice = GenericMotionDeviceUtil.getInstance().createPasMotionDeviceWithCapabilities(dType);
		// start from scratch, clear the CAN and network connection properties
		clearConnectionProperties(subSlaveDevice);
		// enter scan result of can
		ConnectionProperties connectionSubslaveDevice = subSlaveDevice.getConnectionProperties();
		// Every child drive gets the same node, channel and address, so siblings cannot be told
		// apart by their CAN data.
		connectionSubslaveDevice.setCannodenumber("0");
		connectionSubslaveDevice.setCanchannelnumber("2");
		connectionSubslaveDevice.setCanaddress("53");
		MotionConfiguration motionConfig = subSlaveDevice.getDriveMotionCapability();
		// these device types keep their serial number in the controller capability
		if (dType.equals(DeviceType.PMCPRIMODRIVE2) || dType.equals(DeviceType.PMCPRIMODRIVE3)
				|| dType.equals(TestRack.PRIMO_TYPE)) {
			motionConfig = subSlaveDevice.getControllerMotionCapability();
		}
		motionConfig.setSerialNumber(serialnumber);

		return subSlaveDevice;
	}

	public static NetworkNode createScanCANNetworkWithJustOneDrive(String serialnumber, DeviceType dType) {

		int depth;

		// The category check only feeds the assertion; with assertions off, a controller type goes
		// through as well.
		if (MotionDeviceTypeHelper.Category.CONTROLLER.equals(MotionDeviceTypeHelper.getCategoryForDeviceType(dType))) {
			depth = 0;
		} else {
			depth = 1;
		}
		// the device must not be a controller
		assert depth != 0;

		// controller/drive
		MotionDevice md = GenericMotionDeviceUtil.getInstance().createPasMotionDeviceWithCapabilities(dType);
		clearConnectionProperties(md);
		((MotionConfiguration) md.getDriveMotionCapability()).setSerialNumber(serialnumber);

		return NetworkNodeCreator.createNetworkNode(md);
	}

	private static void clearConnectionProperties(MotionDevice deviceRoot) {
		ConnectionProperties connection = deviceRoot.getConnectionProperties();
		// Devices without connection properties are left as they are; the IP address is never
		// cleared.
		if (connection != null) {
			connection.setCanaddress("");
			connection.setCanchannelnumber("");
			connection.setCannodenumber("");
			connection.setNetworklevel("");
			connection.setHardwareString("");

		}
	}

	/**
	 * Nodes with children are mapped again by recursion, so the copy has the same shape as the
	 * original tree, and every inner node is built as a CAN controller.
	 */
	public static NetworkNode createMatchingMetaNetwork(NetworkNode topLevel) {
		// NOTE: each node of the meta network receives the same serial number as its counterpart-node in the
		// original network

		MotionDevice topLevelDevice = topLevel.getDevice();
		String serialOfTopLevel = MotionDeviceTypeHelper.getSerialNumber(topLevelDevice);
		MotionDevice controlledTopLevelDevice = createCANControllerAsNetworkRootWithMotionProperties(
				"myScannedController", topLevelDevice.getDeviceType(), serialOfTopLevel);
		NetworkNode topLevelNode = NetworkNodeCreator.createNetworkNode(controlledTopLevelDevice);

		for (NetworkNode originalNode : topLevel.getChildNetworkNodes()) {

			MotionDevice originalDevice = originalNode.getDevice();
			String serial = MotionDeviceTypeHelper.getSerialNumber(originalDevice);
			// This device is created even for nodes that have children, but it is only used for
			// leaf nodes.
			MotionDevice deviceInTopLevelNetwork = createCANPrimoChildDriveWithMotionProperties(
					originalDevice.getDeviceType(), originalDevice.getDeviceType() + "_" + serial,
					serial);
			// only consider this to be a leaf node if there are no child nodes
			if (!originalNode.getChildNetworkNodes().isEmpty()) {
				NetworkNode subnetwork = createMatchingMetaNetwork(originalNode);
				// The subnetwork is only added to the list; unlike createNetworkNode, its parent
				// is not set here.
				topLevelNode.getChildNetworkNodes().add(subnetwork);
			} else {

				NetworkNodeCreator.createNetworkNode(deviceInTopLevelNetwork, topLevelNode);
			}
		}

		return topLevelNode;
	}


}
