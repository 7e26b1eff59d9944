package com.dravera.pas.motion.common.logic.network.comparison;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.logic.util.ProjectInspectorUtils;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import java.util.ArrayList;
import java.util.List;

/**
 * ComparisonNode container class for displaying comparison result and action on the UI Tree.
 */
public class NetworkComparisonNode implements INetworkComparisonNode {

	/**
	 * Parent NetworkComparisonNode.
	 */
	private INetworkComparisonNode parent;
	/**
	 * NetworkNode from the discovered network.
	 */
	private NetworkNode discoveredNetworkNode;
	/**
	 * NetworkNode pulled from Project. Can be used for comparison as well as for storing projectDevice value.
	 */
	private NetworkNode projectNetworkNode;

	/**
	 * MotionDevice found in discoveredNetworkNode.
	 */
	private MotionDevice discoveredNodeDevice;

	/**
	 * MotionDevice found in projectNetworkNode.
	 */
	private MotionDevice projectDevice;

	/**
	 * Result of comparison between projectNetworkNode and discoveredNetworkNode.
	 */
	private COMPARISON_RESULT comparisonResult = COMPARISON_RESULT.MISMATCHED_ROOT;

	/**
	 * Action to be performed based on the comparison result.
	 */
	private ACTION decidedAction = ACTION.NONE;

	/**
	 * List of possible actions that can be performed based off of the comparison result.
	 */
	private List<ACTION> availableActions = new ArrayList<ACTION>();

	/**
	 * List of all the children of this INetworkComparisonNode.
	 */
	private List<INetworkComparisonNode> children = new ArrayList<INetworkComparisonNode>();


	/**
	 * This constructor can be used when both the discovered and the project {@link NetworkNode} are available.
	 *
	 * @param parent
	 *            NetworkComparisonNode for this node or null(if it has no parent).
	 * @param discoveredNetworkNode
	 *            {@link NetworkNode} container defining the discovered network.
	 * @param projectNetworkNode
	 *            {@link NetworkNode} representation for this project network.
	 */
	protected NetworkComparisonNode(final INetworkComparisonNode parent, final NetworkNode discoveredNetworkNode,
			final NetworkNode projectNetworkNode) {
		// Both nodes must be non-null here because their devices are read before delegating.
		this(parent, discoveredNetworkNode, projectNetworkNode, discoveredNetworkNode.getDevice(), projectNetworkNode.getDevice());
	}
	
	/**
	 * This constructor can be used when discovered NetworkNode is unavailable for example when doing a root comparison.
	 *
	 * @param discoveredNetworkDevice
	 *            {@link MotionDevice} containing the device on the discovered network.
	 * @param projectNetworkDevice
	 *            {@link MotionDevice} representation for this project network.
	 */
	protected NetworkComparisonNode(final MotionDevice discoveredNetworkDevice, final MotionDevice projectNetworkDevice) {
		// With no network nodes on either side no child comparison nodes are ever loaded.
		this(null, null, null, discoveredNetworkDevice, projectNetworkDevice);
	}

	/**
	 * This constructor can be used when discovered NetworkNode is available and no project network is defined. 
	 *
	 * @param discoveredNetworkNode
	 *            {@link NetworkNode} container defining the discovered network.
	 * @param projectDevice
	 *            {@link MotionDevice} defined in the project.
	 */
	protected NetworkComparisonNode(final NetworkNode discoveredNetworkNode, final MotionDevice projectDevice) {
		// The discovered node must be non-null; with no project node, every discovered child
		// becomes a discovered-only child.
		this(null, discoveredNetworkNode, null, discoveredNetworkNode.getDevice(), projectDevice);
	}

	/**
	 * Main constructor that accepts all params.
	 *
	 * @param parent
	 *            NetworkComparisonNode for this node or null(if it has no parent).
	 * @param discoveredNetwork
	 *            {@link NetworkNode} container defining the discovered network.
	 * @param projectNetworkNode
	 *            {@link NetworkNode} representation for this project network.
	 * @param discoveredNetworkDevice
	 *            {@link MotionDevice} containing the device on the discovered network.
	 * @param projectNetworkDevice
	 *            {@link MotionDevice} representation for this project network.
	 */
	protected NetworkComparisonNode(final INetworkComparisonNode parent, final NetworkNode discoveredNetwork,
			final NetworkNode projectNetworkNode, final MotionDevice discoveredNetworkDevice, final MotionDevice projectNetworkDevice) {
		// Fields and the result are set before loading children because child nodes resolve the
		// motion project by walking up to this node.
		this.initialize(parent, discoveredNetwork, projectNetworkNode, discoveredNetworkDevice, projectNetworkDevice);

		// Children are loaded only when at least one side has child network nodes; leaf pairs keep
		// an empty child list.
		if ((discoveredNetwork != null && !discoveredNetwork.getChildNetworkNodes().isEmpty()) 
				|| (projectNetworkNode != null && !projectNetworkNode.getChildNetworkNodes().isEmpty())) {
			NetworkComparisonNodeChildLoader.loadChildComparisonNodes(this, discoveredNetwork, projectNetworkNode);
		}
	}

	/**
	 * Initialize the fields and compute the comparison result.
	 *
	 * @param parent
	 *            NetworkComparisonNode for this node or null(if it has no parent).
	 * @param discoveredNetworkNode
	 *            {@link NetworkNode} container defining the discovered network.
	 * @param projectNetworkNode
	 *            {@link NetworkNode} representation for this project network.
	 * @param discoveredNetworkDevice
	 *            {@link MotionDevice} containing the device on the discovered network.
	 * @param projectNetworkDevice
	 *            {@link MotionDevice} representation for this project network.
	 */
	private void initialize(final INetworkComparisonNode parent, final NetworkNode discoveredNetworkNode,
			final NetworkNode projectNetworkNode, final MotionDevice discoveredNetworkDevice,
			final MotionDevice projectNetworkDevice) {
		this.parent = parent;
		this.discoveredNetworkNode = discoveredNetworkNode;
		this.discoveredNodeDevice = discoveredNetworkDevice;
		this.projectNetworkNode = projectNetworkNode;
		this.projectDevice = projectNetworkDevice;
		this.computeComparisonResult(discoveredNetworkDevice, projectNetworkDevice);
	}

	/**
	 * Compute {@link COMPARISON_RESULT} of the pair of devices passed to the method.
	 *
	 * @param discoveredNetworkDevice
	 *            {@link MotionDevice} instance discovered from physical network.
	 * @param projectNetworkDevice
	 *            {@link MotionDevice} instance defined in motion project.
	 */
	private void computeComparisonResult(final MotionDevice discoveredNetworkDevice, final MotionDevice projectNetworkDevice) {

		boolean isDiscoveredDevicePresentInProject = false;
		MotionDevice deviceInProject = null;

		if (discoveredNetworkDevice != null) {
			String serialNumberOfDiscoveredDevice = MotionDeviceTypeHelper.getSerialNumber(discoveredNetworkDevice);

			// The project lookup walks up parents until one has a project device; if none has, the
			// project is null and the lookup result depends on ProjectInspectorUtils.
			deviceInProject = ProjectInspectorUtils.getMotionDevice(this.resolveMotionProject(this), serialNumberOfDiscoveredDevice);

			isDiscoveredDevicePresentInProject = (deviceInProject != null);
		}

		// A missing discovered device always means the project device is absent from the
		// discovered network, regardless of the project side.
		if (discoveredNetworkDevice == null) {
			/*
			 * 3. A network device defined in the project does not exist in the discovered network.
			 */
			this.comparisonResult = COMPARISON_RESULT.PROJECT_NET_DEVICE_NOT_IN_DISCOVERED_NET;
		} else if (projectNetworkDevice == null) {
			/**
			 * 4. This discovered network device does not have a corresponding device in the project network.
			 */
			if (isDiscoveredDevicePresentInProject) {
				// 5. If not in network, but present in project tree
				this.comparisonResult = COMPARISON_RESULT.DISCOVERED_NET_DEVICE_IN_PROJECT_OUTSIDE_NET;
			} else {
				this.comparisonResult = COMPARISON_RESULT.DISCOVERED_NET_DEVICE_NOT_IN_PROJECT;
			}
		} else { // Both devices exist:
			// A project device without a serial number is matched on type only, since the serial
			// check is disabled for it.
			final boolean hasEmptySerialNumber = MotionDeviceTypeHelper.getSerialNumber(projectNetworkDevice).isEmpty();
			final boolean discoveredDeviceIsSameDeviceTypeWithSameSerialNumber = MotionDeviceTypeHelper
					.isDeviceTypeAndSerialNumberMatch(discoveredNetworkDevice,
							projectNetworkDevice, !hasEmptySerialNumber);
			// Safety data is merged on every pair where both devices exist, whatever the resulting
			// comparison outcome.
			MotionDeviceTypeHelper.mergeSafetyDataMatchedOnDevices(discoveredNetworkDevice, projectNetworkDevice);

			// An unserialized project device whose discovered serial already belongs to another
			// project device is reported as outside the network rather than as a match.
			if (hasEmptySerialNumber && isDiscoveredDevicePresentInProject) {
				this.comparisonResult = COMPARISON_RESULT.DISCOVERED_NET_DEVICE_IN_PROJECT_OUTSIDE_NET;
			} else if (discoveredDeviceIsSameDeviceTypeWithSameSerialNumber) {
				this.comparisonResult = COMPARISON_RESULT.MATCH;
			} else {
				this.comparisonResult = COMPARISON_RESULT.MISMATCHED_ROOT;
			}
		}
		// Actions depend on the result just computed, so this must run after the result is set.
		this.completeSetup(projectNetworkDevice, deviceInProject);
	}

	/**
	 * Compute needed properties for this {@link NetworkComparisonNode} with the given projectNetworkDevice and deviceInProject
	 * passed through to this method.
	 *
	 * @param projectNetworkDevice
	 *            This node's initial project {@link MotionDevice} instance before it was used to find another instance in the Motion
	 *            Project for this discovered network device.
	 * @param deviceInProject
	 *            Discovered Network Device instance relating to its product instance in the Motion Project.
	 */
	private void completeSetup(final MotionDevice projectNetworkDevice, final MotionDevice deviceInProject) {
		// The default action is the first available one, so the order actions are added in decides
		// the default.
		this.computeAvailableActions();
		this.applyDefaultAction();

		/*
		 * Find the discovered device in the project even if outside of any network.
		 */
		if (projectNetworkDevice == null
				&& this.comparisonResult.equals(COMPARISON_RESULT.DISCOVERED_NET_DEVICE_IN_PROJECT_OUTSIDE_NET)) {
			this.projectDevice = deviceInProject;
		}
	}

	/**
	 * @return COMPARISON_RESULT of this INetworkComparisonNode.
	 */
	@Override
	public COMPARISON_RESULT getComparisonResult() {
		return this.comparisonResult;
	}

	/**
	 * @return all available actions for this node as in List object.
	 */
	@Override
	public List<ACTION> getAvailableActions() {
		return this.availableActions;
	}

	/**
	 * @return all available actions for this node as in String array.
	 */
	public String[] getAvailableActionsArray() {
		String[] actions = new String[this.availableActions.size()];
		for (int index = 0; index < this.availableActions.size(); index++) {
			actions[index] = this.availableActions.get(index).toString();
		}
		return actions;
	}

	/**
	 * Compute and fill the list of available actions.
	 */
	private void computeAvailableActions() {
		// The list is rebuilt from scratch; callers holding the old list returned by
		// getAvailableActions will not see changes.
		this.availableActions = new ArrayList<ACTION>();
		if (this.comparisonResult != null) {
			switch (this.comparisonResult) {
			case DISCOVERED_NET_DEVICE_IN_PROJECT_OUTSIDE_NET:
				this.availableActions.add(ACTION.MOVE);
				break;
			case DISCOVERED_NET_DEVICE_NOT_IN_PROJECT:
				this.availableActions.add(ACTION.ADD);
				break;
			case MATCH:
				// All conditions are required: the project device must stand alone while the
				// discovered device heads a non-empty network.
				if (this.projectDevice != null && this.projectNetworkNode == null && this.discoveredNodeDevice != null
						&& this.discoveredNetworkNode != null && !this.discoveredNetworkNode.getChildNetworkNodes().isEmpty()) {
					this.availableActions.add(ACTION.CREATE_NETWORK);
				}
				break;
			case MISMATCHED_ROOT:
				this.availableActions.add(ACTION.REPLACE);
				break;
			// REMOVE is added first, so it becomes the default for devices missing from the
			// discovered network.
			case PROJECT_NET_DEVICE_NOT_IN_DISCOVERED_NET:
				this.availableActions.add(ACTION.REMOVE);
				this.availableActions.add(ACTION.KEEP);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Pick the first available action as the default action.
	 */
	private void applyDefaultAction() {
		// Results with no actions, such as most MATCH nodes, keep decidedAction at NONE.
		if (this.availableActions != null && !this.availableActions.isEmpty()) {
			this.setDecidedAction(this.availableActions.get(0));
		}
	}

	@Override
	public ACTION getDecidedAction() {
		return this.decidedAction;
	}

	/**
	 * Set the decided {@link ACTION}.
	 * @param decidedAction {@link ACTION} to be set.
	 */
	@Override
	public void setDecidedAction(ACTION decidedAction) {
		this.decidedAction = decidedAction;
	}

	/**
	 * @return name property value.  
	 *
	 * (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.tree.provider.ITreeViewerNode#getName()
	 */
	@Override
	public String getName() {
		// The project name is preferred; returns an empty string when neither device has a name.
		String name = "";
		if (this.projectDevice != null && this.projectDevice.getName() != null) {
			name = this.projectDevice.getName();
		} else if (this.discoveredNodeDevice != null && this.discoveredNodeDevice.getName() != null) {
			name = this.discoveredNodeDevice.getName();
		}
		return name;
	}

	/**
	 * @return {@link DeviceType} driver type of this node. 
	 *
	 * (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.tree.provider.ITreeViewerNode#getType()
	 */
	@Override
	public DeviceType getType() {
		// Unlike getName, the discovered device wins here; UNKNOWN only when neither device is
		// set.
		DeviceType type = DeviceType.UNKNOWN;

		if (this.discoveredNodeDevice != null) {
			type = this.discoveredNodeDevice.getDeviceType();
		} else if (this.projectDevice != null) {
			type = this.projectDevice.getDeviceType();
		}

		return type;
	}

	/**
	 * @return Serial Number property value.
	 *
	 * (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.tree.provider.ITreeViewerNode#getSerialNumber()
	 */
	@Override
	public String getSerialNumber() {
		// Discovered serial wins over the project one, so lookups by serial match what was found
		// on the network.
		String serialNumber = "";
		if (this.discoveredNodeDevice != null) {
			serialNumber = MotionDeviceTypeHelper.getSerialNumber(this.discoveredNodeDevice);
		} else if (this.projectDevice != null) {
			serialNumber = MotionDeviceTypeHelper.getSerialNumber(this.projectDevice);
		}
		return serialNumber;
	}

	/**
	 * @return {@link INetworkComparisonNode} parent node for this node.
	 *
	 * (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.tree.provider.ITreeViewerNode#getParent()
	 */
	@Override
	public INetworkComparisonNode getParent() {
		return this.parent;
	}

	/**
	 * @return Child comparison {@link INetworkComparisonNode} object array. <br>
	 *         (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.tree.provider.ITreeViewerNode#getChildrenObjectArray()
	 */
	@Override
	public Object[] getChildrenObjectArray() {
		Object[] array = null;

		final List<INetworkComparisonNode> nodes = this.getChildren();
		if (nodes != null) {
			array = nodes.toArray();
		}

		return array;
	}

	/**
	 * @return true if this node has any child {@link INetworkComparisonNode}.<br>
	 *         (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.tree.provider.ITreeViewerNode#hasChildren()
	 */
	@Override
	public boolean hasChildren() {
		int count = 0;

		final List<INetworkComparisonNode> nodes = this.getChildren();
		count = (nodes == null) ? 0 : nodes.size();

		return (count > 0);
	}

	/**
	 * @return List of all children {@link INetworkComparisonNode}.
	 */
	@Override
	public List<INetworkComparisonNode> getChildren() {
		return this.children;
	}

	/**
	 * @return {@link MotionDevice} instance for the project network.
	 */
	@Override
	public MotionDevice getProjectDevice() {
		// The project network node's device overrides the stored project device whenever a network
		// node is present.
		MotionDevice device = this.projectDevice;
		if (this.projectNetworkNode != null) {
			device = this.projectNetworkNode.getDevice();
		}
		return device;
	}

	/**
	 * @return {@link NetworkNode} instance containing the network tree for the discovered network.
	 */
	@Override
	public NetworkNode getDiscoveredNetworkNode() {
		return this.discoveredNetworkNode;
	}

	/**
	 * @return {@link NetworkNode} instance containing the network tree defined in the project.
	 */
	@Override
	public NetworkNode getProjectNetworkNode() {
		return this.projectNetworkNode;
	}

	/**
	 * @return {@link MotionDevice} instance for the discovered network.
	 */
	@Override
	public MotionDevice getDiscoveredNodeDevice() {
		return this.discoveredNodeDevice;
	}

	/**
	 * Resolve and return the {@link MotionProject} which contains the project device searching up this INetworkComparisonNode tree.
	 *
	 * @param networkComparisonNode
	 *            {@link INetworkComparisonNode}.
	 * @return MotionProject where the connected device was found.
	 */
	private MotionProject resolveMotionProject(final INetworkComparisonNode networkComparisonNode) {
		// Recurses up the parent chain; returns null when no ancestor has a project device.
		MotionProjectManager.getInstance();
		MotionProject motionProject = null;

		if (networkComparisonNode.getProjectDevice() != null) {
			motionProject = MotionProjectManager.getMotionProject(networkComparisonNode.getProjectDevice());
		} else if (networkComparisonNode.getParent() != null) {
			motionProject = this.resolveMotionProject(networkComparisonNode.getParent());
		}

		return motionProject;
	}
}
