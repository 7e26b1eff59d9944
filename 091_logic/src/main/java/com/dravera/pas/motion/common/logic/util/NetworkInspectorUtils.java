package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.logic.NetworkResourceManager;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.network.comparison.NetworkComparisonNodeInspector;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.common.model.NetworksContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Helpers for walking a NetworkNode tree. The static methods need no state; the instance methods
 * reach the project's NetworksContainer through their own NetworkResourceManager.
 */
public class NetworkInspectorUtils {

    private NetworkResourceManager networkResourceManager = new NetworkResourceManager();

    // ========================================================
    // Provide a static interface of helper methods
    // ========================================================

    /**
     * Provides the nodes which are not networks but the attached devices at this
     * level in the hierarchy
     *
     * @param aNetworkNode
     * @return
     */
    public static List<NetworkNode> getLeafDeviceNodes(NetworkNode aNetworkNode) {
        List<NetworkNode> leafDeviceNodes = new ArrayList<NetworkNode>();
        if (aNetworkNode != null && aNetworkNode.getChildNetworkNodes() != null) {
            // The children are copied first, so the loop runs over a snapshot that stays fixed if
            // the model list changes during it.
            List<NetworkNode> children = new ArrayList<NetworkNode>(aNetworkNode
                    .getChildNetworkNodes());
            for (NetworkNode child : children) {
                boolean isLeaf = NetworkInspectorUtils.isLeaf(child);
                if (isLeaf) {
                    leafDeviceNodes.add(child);
                }
            }
        }
        return leafDeviceNodes;
    }

    /**
     * Unlike the other child helpers, this one does not check parentNetwork for null. It adds one
     * entry per direct child whether that child is a leaf or a network, so a child with no device
     * adds a null entry.
     */
    public static List<MotionDevice> getAllDevicesFromDirectChildNodes(NetworkNode parentNetwork) {
        List<MotionDevice> nodeDeviceList = new ArrayList<MotionDevice>();
        List<NetworkNode> childList = parentNetwork.getChildNetworkNodes();
        if (childList != null) {
            for (NetworkNode node : childList) {
                MotionDevice childDevice = node.getDevice();
                nodeDeviceList.add(childDevice);
            }
        }

        return nodeDeviceList;
    }

    /**
     * Provides the nodes which are networks at this level in the hierarchy
     *
     * @param aNetworkNode
     * @return
     */
    public static List<NetworkNode> getSubNetworkNodes(NetworkNode aNetworkNode) {
        List<NetworkNode> networkNodes = new ArrayList<NetworkNode>();
        if (aNetworkNode != null && aNetworkNode.getChildNetworkNodes() != null) {
            // Same snapshot copy as getLeafDeviceNodes. Leaves and sub-networks split the children
            // between them with no overlap, because each child is tested with isLeaf.
            List<NetworkNode> children = new ArrayList<NetworkNode>(aNetworkNode
                    .getChildNetworkNodes());
            for (NetworkNode child : children) {
                boolean isLeaf = NetworkInspectorUtils.isLeaf(child);
                if (!isLeaf) {
                    networkNodes.add(child);
                }
            }
        }
        return networkNodes;
    }

    /**
     * Use to determine if MotionDevice is a direct child of the parent NetworkNode
     *
     * @param motionDevice
     * @param parentNetworkNode
     * @return the child NetworkNode holding the MotionDevice, or <code>null</code>
     */
    public static NetworkNode getDirectChildDevice(MotionDevice motionDevice,
            NetworkNode parentNetworkNode) {

        NetworkNode isDirectChild = null;
        if (parentNetworkNode != null && motionDevice != null) {
            List<NetworkNode> childList = parentNetworkNode.getChildNetworkNodes();
            // Unlike the other child helpers, this one iterates the child list without a null
            // check, so it relies on getChildNetworkNodes returning a list.
            for (NetworkNode child : childList) {
                // The call is made on motionDevice, which is known to be non-null, so a child with
                // a null device gives false rather than throwing.
                if (motionDevice.equals(child.getDevice())) {
                    isDirectChild = child;
                    break;
                }
            }
        }
        return isDirectChild;
    }

    /**
     * Used to check if the NetworkNode is a leaf
     *
     * @param aStrongTypedNode
     * @return <code>true</code> if the NetworkNode has no child network nodes
     */
    public static boolean isLeaf(NetworkNode aStrongTypedNode) {
        // A null child list and an empty one both count as a leaf.
        return aStrongTypedNode.getChildNetworkNodes() == null
                || aStrongTypedNode.getChildNetworkNodes().isEmpty();
    }

    /**
     * Reverse of isLeaf
     *
     * @param aStronglyTypedNode
     * @return <code>true</code> if the NetworkNode has one or more child network nodes
     */
    public boolean hasChildren(NetworkNode aStronglyTypedNode) {

        return !NetworkInspectorUtils.isLeaf(aStronglyTypedNode);
    }

    // ========================================================
    // Instance Methods providing additional functionality
    // ========================================================

    /**
     * Convenience method to determine whether the supplied MotionDevice exists in the current Network
     * model.
     *
     * @param aMotionDevice The MotionDevice to be checked.
     * @return <code>true</code> if the MotionDevice exists in the current model.
     * @throws ExecutionException
     */
    public boolean existsInProjectNetwork(MotionDevice aMotionDevice) throws ExecutionException {

        // The node is searched for in the flattened list of every node in the project, so a device
        // at any depth counts, not only one in a top-level network.
        return getNetworkNode(aMotionDevice) == null ? false : true;
    }

    /**
     * Project level method to determine parent of MotionDevice.
     *
     * @param aMotionDeviceObject The MotionDevice
     * @return <code>null</code> if no parent is found for the provided MotionDevice.
     * @throws ExecutionException
     */
    public NetworkNode getParentNetwork(MotionDevice aMotionDeviceObject) throws ExecutionException {
        NetworkNode result = null;

        // The array holds every node in the project, flattened, and not only the roots. So the
        // result is the direct parent node of the device, whatever its depth.
        NetworkNode[] topLevelNodes = getAllProjectNetworks(aMotionDeviceObject);

        if (topLevelNodes != null && topLevelNodes.length > 0) {
            for (NetworkNode aNetworkNode : topLevelNodes) {
                Iterator<NetworkNode> aNodeIterator = aNetworkNode.getChildNetworkNodes().iterator();
                while (aNodeIterator.hasNext()) {
                    NetworkNode aChildNetworkNode = aNodeIterator.next();
                    if (aChildNetworkNode.getDevice() != null
                            && aChildNetworkNode.getDevice().equals(aMotionDeviceObject)) {
                        result = aNetworkNode;
                        // This break only leaves the inner while loop. The outer loop keeps going,
                        // so if the device sits under more than one node, the last matching parent
                        // wins.
                        break;
                    }

                }
            }
        }

        return result;
    }

    /**
     * Convenience method to determine the NetworkNode matching the supplied MotionDevice
     *
     * @param aMotionDevice The MotionDevice to be checked.
     * @return <code>null</code> if the NetworkNode could not be matched.
     * @throws ExecutionException
     */
    public NetworkNode getNetworkNode(MotionDevice aMotionDevice) throws ExecutionException {

        NetworkNode result = null;
        NetworkNode[] topLevelNodes = getAllProjectNetworks(aMotionDevice);
        if (topLevelNodes != null && topLevelNodes.length > 0) {
            for (NetworkNode aNetworkNode : topLevelNodes) {
                // result is never set inside this loop, so this check never fires; a match returns
                // at once instead.
                if (result != null) {
                    break;
                }
                // The search covers the whole flattened tree in depth-first order, so the first
                // node that holds an equal device is returned.
                if (aNetworkNode.getDevice() != null
                        && aNetworkNode.getDevice().equals(aMotionDevice)) {
                    return aNetworkNode;
                }
            }
        }

        return result;
    }

    /**
     * Gets a NetworkNode by looking up its serial number and DeviceType
     *
     * @param aProject
     * @param aDeviceType
     * @param aSerialNumber
     * @return
     * @throws ExecutionException
     */
    public NetworkNode getNetworkNodeBySerialNumberAndDeviceType(MotionProject aProject,
            DeviceType aDeviceType, String aSerialNumber) throws ExecutionException {

        NetworkNode result = null;
        NetworkNode[] topLevelNodes = getAllProjectNetworks(aProject.getModel());
        if (topLevelNodes != null && topLevelNodes.length > 0) {
            for (NetworkNode aNetworkNode : topLevelNodes) {
                // The search is depth-first over every node in the project. The first node whose
                // device matches both the type and the serial number wins.
                if (aNetworkNode != null && aNetworkNode.getDevice() != null) {
                    boolean serialNumberMatches = MotionDeviceTypeHelper
                            .isDeviceTypeAndSerialNumberMatch(aNetworkNode.getDevice(),
                                    aDeviceType, aSerialNumber);
                    if (serialNumberMatches) {
                        result = aNetworkNode;
                        break;
                    }
                }

            }
        }

        return result;
    }

    /**
     * Convenience method to determine the array of NetworkNodes that are below the supplied
     * NetworkNode
     *
     * @param aNetworkNode
     * @return
     */
    public NetworkNode[] getAllNetworkNodes(NetworkNode aNetworkNode) {

        // The method always returns a non-null array. For a null input the array is empty. The
        // given node itself is left out; only its descendants appear, in depth-first pre-order.
        NetworkNode[] result = new NetworkNode[0];
        List<NetworkNode> aFlatNodeList = new ArrayList<NetworkNode>();

        if (aNetworkNode != null) {
            aFlatNodeList = this.flattenChildNetworkNodes(aNetworkNode.getChildNetworkNodes());
            result = new NetworkNode[aFlatNodeList.size()];
        }

        return aFlatNodeList.toArray(result);
    }

    /**
     * Convenience method to return an array of all networks in the supplied project
     *
     * @param aProjectObject
     * @return
     * @throws ExecutionException
     */
    public NetworkNode[] getAllProjectNetworks(EObject aProjectObject) throws ExecutionException {
        // The result is never null. If there is no container or no network list, it is an empty
        // array. Otherwise every node in the project appears, each parent placed before its
        // children.
        NetworkNode[] result = null;

        NetworksContainer aContainer = getNetworkContainer(aProjectObject);

        if (aContainer != null && aContainer.getNetworks() != null) {

            EList<NetworkNode> aTopLevelNetworkList = aContainer.getNetworks();
            if (aTopLevelNetworkList != null) {
                List<NetworkNode> aNodeList = flattenChildNetworkNodes(aTopLevelNetworkList);
                result = aNodeList.toArray(new NetworkNode[aNodeList.size()]);
            } else {
                result = new NetworkNode[0];
            }

        } else {
            result = new NetworkNode[0];
        }

        return result;
    }

    /**
     * Unlike getAllProjectNetworks, this one returns only the roots, as the container's live list,
     * not a copy. It throws NullPointerException if no project is found for the object, because
     * the container is then null.
     */
    public List<NetworkNode> getAllProjectRootNetworks(EObject aProjectObject)
            throws ExecutionException {

        NetworksContainer aContainer = getNetworkContainer(aProjectObject);
        return aContainer.getNetworks();

    }

    /**
     * Method determining if the Network is an existing top level network
     *
     * @param aProject
     * @param aNetworkNode
     * @return
     */
    public boolean doesTopLevelNetworkExistInProject(MotionProject aProject, NetworkNode aNetworkNode)
            throws ExecutionException {

        // Containment is tested with List.contains, which uses equals, and only among root
        // networks. A nested network counts as not existing.
        boolean result = false;
        if (aProject != null) {
            NetworksContainer aContainer = networkResourceManager.getNetworkContainer(aProject);
            List<NetworkNode> aTopLevelNetworkList = aContainer.getNetworks();

            if (aTopLevelNetworkList != null) {
                result = aTopLevelNetworkList.contains(aNetworkNode);
            }
        } else {
            // A null project is reported as an ExecutionException rather than as false.
            throw new ExecutionException(
                    "Project is NULL. Cannot deter,ine if Network exists in Null Projects.");
        }

        return result;
    }

    /**
     * Method to provide the Network container for an objects Parent Project.
     *
     * @param aParent
     * @return
     * @throws ExecutionException
     */
    public NetworksContainer getNetworkContainer(EObject aParent) throws ExecutionException {

        // The assert is only checked when assertions are enabled. Otherwise a null reaches
        // getMotionProject directly.
        assert aParent != null;

        NetworksContainer result = null;

        // The return value is discarded. The call is kept only for whatever getInstance itself
        // does before the static lookup below.
        MotionProjectManager.getInstance();

        MotionProject aProject = MotionProjectManager.getMotionProject(aParent);

        if (aProject != null) {
            result = networkResourceManager.getNetworkContainer(aProject);
        }

        // The result is null when the object belongs to no known project.
        return result;
    }

    /**
     * Flattens the childNetworkNodes; returning a flattened List<NetworkNode>
     *
     * @param aNetworkNodeList
     * @return
     */
    private List<NetworkNode> flattenChildNetworkNodes(List<NetworkNode> aNetworkNodeList) {
        List<NetworkNode> result = new ArrayList<>();
        for (NetworkNode aNetworkNode : aNetworkNodeList) {
            result.add(aNetworkNode);
            if (aNetworkNode.getChildNetworkNodes() != null
                    && aNetworkNode.getChildNetworkNodes().size() > 0) {
                result.addAll(flattenChildNetworkNodes(aNetworkNode.getChildNetworkNodes()));
            }
        }

        return result;
    }

    /**
     * The array is never null. The node's own device is listed first; entries may be null where a
     * node has no device.
     */
    public MotionDevice[] getAllDevices(NetworkNode aNetworkNode) {
        MotionDevice[] result = new MotionDevice[0];

        List<MotionDevice> aNodeList = new ArrayList<MotionDevice>();

        if (aNetworkNode != null) {
            aNodeList = getAllDevicesAsList(aNetworkNode);
            result = new MotionDevice[aNodeList.size()];
        }

        return aNodeList.toArray(result);
    }

    /**
     * Order: the node's own device, then the devices of its leaf children, then each sub-network
     * recursively. Leaf children therefore come before any deeper devices, so this is not a plain
     * pre-order.
     */
    public static List<MotionDevice> getAllDevicesAsList(NetworkNode aNetworkNode) {
        ArrayList<MotionDevice> result = new ArrayList<MotionDevice>();

        if (aNetworkNode != null) {

            result.add(aNetworkNode.getDevice());

            // For all leaf nodes
            List<NetworkNode> leafNodes = getLeafDeviceNodes(aNetworkNode);
            for (NetworkNode aLeafNetworkNode : leafNodes) {
                result.add(aLeafNetworkNode.getDevice());
            }

            // For all child networks
            List<NetworkNode> branches = getSubNetworkNodes(aNetworkNode);
            for (NetworkNode aBranchNetworkNode : branches) {
                result.addAll(NetworkInspectorUtils.getAllDevicesAsList(aBranchNetworkNode));
            }

        }

        return result;
    }

    /**
     * Finds the device in the list which has the same serial number as the given device.
     *
     * @param aDiscoveredDevices
     * @param findThisDevice
     * @return
     */
    public MotionDevice getMatchingDevice(List<MotionDevice> aDiscoveredDevices,
            MotionDevice findThisDevice) {

        MotionDevice result = null;
        if (aDiscoveredDevices != null && findThisDevice != null) {
            // The first device in list order with the same serial number wins. The false flag is
            // passed on to MotionDeviceTypeHelper as given.
            for (MotionDevice discoveredDevice : aDiscoveredDevices) {
                if (MotionDeviceTypeHelper.doDevicesHaveSameSerialNumber(findThisDevice,
                        discoveredDevice, false)) {
                    result = discoveredDevice;
                    break;
                }

            }
        }

        return result;
    }

    /**
     * Finds the device in the project model which is the same as the given device.
     *
     * @param aProject
     * @param findThisDevice
     * @return
     */
    public MotionDevice getMatchingDeviceInProjectModel(MotionProject aProject,
            MotionDevice findThisDevice) {

        MotionDevice result = null;

        // This relies on the project list never being null, because it is iterated without a
        // check. A null project yields an empty list.
        List<MotionDevice> aDiscoveredDevices = ProjectInspectorUtils
                .getAllMotionDevicesFromProject(aProject);

        for (MotionDevice discoveredDevice : aDiscoveredDevices) {
            boolean theSame = MotionDeviceTypeHelper.areDevicesTheSame(findThisDevice,
                    discoveredDevice);

            if (theSame) {
                result = discoveredDevice;
                break;
            }

        }

        return result;
    }

    /**
     * Finds the top-level MotionDevice, as defined by the motion network structure. The top level
     * device is top-most device, above which no networks are defined.
     *
     * @param aMotionDevice The MotionDevice to be checked.
     * @return The MotionDevice which is at the top level of a given MotionDevice, or
     *         <code>null</code> if the given MotionDevice could not be found.
     * @throws ExecutionException
     */
    public MotionDevice getTopLevelDevice(MotionDevice aMotionDevice) throws ExecutionException {

        NetworkNode aNetworkNode = getNetworkNode(aMotionDevice);
        return getTopLevelDevice(aNetworkNode);
    }

    /**
     * Use to determine if MotionDevice is the top level device in the network topology
     *
     * @param theMotionDevice
     * @return
     */
    public boolean isTopLevelDevice(MotionDevice theMotionDevice) throws ExecutionException {
        boolean isTopLevel = false;
        MotionDevice topLevelMotionDevice = getTopLevelDevice(theMotionDevice);
        if (topLevelMotionDevice != null) {
            // Equality with the root device decides the answer, so an unknown device gives false
            // and not an exception.
            isTopLevel = topLevelMotionDevice.equals(theMotionDevice);
        }
        return isTopLevel;
    }

    /**
     * Finds the top-level MotionDevice, as defined by the motion network structure. The top level
     * device is top-most device, above which no networks are defined.
     *
     * @param aNetworkNode The NetworkNode to be checked.
     * @return The MotionDevice which is at the top level of the given NetworkNode, or
     *         <code>null</code> if the given NetworkNode is <code>null</code>.
     */
    public MotionDevice getTopLevelDevice(NetworkNode aNetworkNode) {
        MotionDevice result = null;
        NetworkNode aTopLevelNetworkNode = getTopLevelNetwork(aNetworkNode);
        if (aTopLevelNetworkNode != null) {
            result = aTopLevelNetworkNode.getDevice();
        }
        return result;
    }

    /**
     * Generic method to obtain the top-level NetworkNode in the topology for the given
     * MotionDevice.
     *
     * @param motionDevice
     * @return
     */
    public NetworkNode getTopLevelNetwork(MotionDevice motionDevice) throws ExecutionException {
        NetworkNode result = null;
        NetworkNode aNetworkNode = getNetworkNode(motionDevice);
        if (aNetworkNode != null) {
            result = getTopLevelNetwork(aNetworkNode);
        }
        return result;
    }

    /**
     * Finds the top-level NetworkNode, as defined by the motion network structure. The top level device
     * is top-most device, above which no networks are defined.
     *
     * @param aNetworkNode The NetworkNode to be checked.
     * @return The NetworkNode which is at the top level of the given NetworkNode, or <code>null</code>
     *         if the given NetworkNode is <code>null</code>.
     */
    public NetworkNode getTopLevelNetwork(NetworkNode aNetworkNode) {
        NetworkNode result = null;
        if (aNetworkNode != null) {
            // The loop climbs the parent links to the root. A node with no parent is its own top
            // level.
            if (aNetworkNode.getParent() != null) {
                NetworkNode parentNetworkNode = aNetworkNode.getParent();
                while (parentNetworkNode != null) {
                    result = parentNetworkNode;
                    parentNetworkNode = parentNetworkNode.getParent();
                }
            } else {
                // If the NetworkNode is a top-level NetworkNode then immediately return the Provided
                // NetworkNode
                result = aNetworkNode;
            }
        }

        return result;
    }

    public boolean hasChildren(MotionDevice aMotionDevice) throws ExecutionException {
        boolean result = false;
        NetworkNode aNetworkNode = getNetworkNode(aMotionDevice);
        if (aNetworkNode != null) {
            // Unlike the static isLeaf, a device that is not in the project gives false here.
            result = aNetworkNode.getChildNetworkNodes() != null
                    && aNetworkNode.getChildNetworkNodes().size() > 0;
        }
        return result;
    }

    /**
     * Checks in the project network if the discovered network exists.
     *
     * @param discoveredNetwork The discovered network to be checked.
     * @param aProject The project to search in.
     * @return <code>true</code> if the given network exists in the current project.
     */
    public boolean doesNetworkExistInProject(NetworkNode discoveredNetwork, MotionProject aProject)
            throws ExecutionException {
        boolean result = false;
        NetworkNode[] topLevelProjectNetworks = getAllProjectNetworks(aProject.getModel());
        // Matching is over every node in the project, not only the roots, even though the variable
        // name suggests roots. The discovered network must be non-null.
        for (NetworkNode pNetwork : topLevelProjectNetworks) {
            result = MotionDeviceTypeHelper.areDevicesTheSame(discoveredNetwork.getDevice(),
                    pNetwork.getDevice());
            if (result) {
                break;
            }

        }

        return result;
    }

    /**
     * Checks if the given Network contains any device with the same serial.
     *
     * @param discoveredNetwork Network under checking.
     * @param projectDevice Project device to find using the serial number
     * @return
     */
    public boolean doesNetworkContainDeviceWithMatchingDeviceTypeAndSerialNumber(
            NetworkNode discoveredNetwork, MotionDevice projectDevice) {

        boolean doesNetworkContainMotionDevice = false;

        MotionDevice[] allDevices = getAllDevices(discoveredNetwork);
        for (MotionDevice networkMotionDevice : allDevices) {
            // The flag true is passed here, while
            // deviceHasSameIdentificationInformationAsNetworkRoot passes a flag computed from
            // whether the serial number is empty. The helper defines what the flag means.
            doesNetworkContainMotionDevice = MotionDeviceTypeHelper
                    .isDeviceTypeAndSerialNumberMatch(networkMotionDevice, projectDevice, true);
            if (doesNetworkContainMotionDevice) {
                break;
            }
        }

        return doesNetworkContainMotionDevice;
    }

    /**
     * Checks if the given Network contains any device equal to the target device.
     *
     * @param discoveredNetwork Network under checking.
     * @param projectDevice Project device to find using equals.
     * @return
     */
    public boolean doesNetworkContainMotionDevice(NetworkNode discoveredNetwork,
            MotionDevice projectDevice) {
        boolean doesNetworkContainMotionDevice = false;
        MotionDevice[] allDevices = getAllDevices(discoveredNetwork);
        for (MotionDevice networkMotionDevice : allDevices) {
            // The call is made on projectDevice, so null entries in allDevices are tolerated, but
            // projectDevice must not be null.
            doesNetworkContainMotionDevice = projectDevice.equals(networkMotionDevice);
            if (doesNetworkContainMotionDevice) {
                break;
            }
        }
        return doesNetworkContainMotionDevice;
    }

    /**
     * Check whether a project device and a discovered device have the same serial number and device
     * type.
     *
     * @param projectDevice Device from the project model
     * @param discoveredNetwork NetworkNode from the discovered networks
     * @return true if the provided device and discovered network have the same serial number
     *         and device type and the project device's serial number is not empty, else false
     */
    public static boolean deviceHasSameIdentificationInformationAsNetworkRoot(
            MotionDevice projectDevice, NetworkNode discoveredNetwork) {
        return MotionDeviceTypeHelper.isDeviceTypeAndSerialNumberMatch(discoveredNetwork.getDevice(),
                projectDevice, !MotionDeviceTypeHelper.getSerialNumber(projectDevice).isEmpty());
    }

    /**
     * Provides result whether the expected parent NetworkNode is a parent of the Given NetworkNode.
     * 
     * @param expectedParent
     * @param aNetworkNode
     * @return
     */
    public static boolean isParent(NetworkNode expectedParent, NetworkNode aNetworkNode) {

        boolean isTheSameParent = false;

        // Both arguments must be non-null. Two parents whose devices are both null count as the
        // same parent. So do two devices whose names are both null. A name on only one side gives
        // false. When both names are present, the serial numbers decide.
        MotionDevice expectedParentDevice = expectedParent.getDevice();

        if (aNetworkNode.getParent() != null) {

            MotionDevice aParentNetworkDevice = aNetworkNode.getParent().getDevice();

            if (expectedParentDevice != null
                    && aParentNetworkDevice != null) {
                if (expectedParentDevice.getName() != null
                        && aParentNetworkDevice.getName() != null) {
                    isTheSameParent = MotionDeviceTypeHelper.doDevicesHaveSameSerialNumber(
                            expectedParentDevice, aParentNetworkDevice, false);
                } else if (expectedParentDevice.getName() == null
                        && aParentNetworkDevice.getName() == null) {
                    isTheSameParent = true;
                }

            } else if (expectedParentDevice == null && aParentNetworkDevice == null) {
                isTheSameParent = true;
            }
        }

        return isTheSameParent;
    }

    /**
     * Determine if all children linked to the NetworkNode are exactly the same
     * 
     * @param discoveredNetwork
     * @param projectNetwork
     * @return
     */
    public static boolean doChildNodesMatchExactly(NetworkNode discoveredNetwork,
            NetworkNode projectNetwork) {

        boolean result = false;

        if (projectNetwork != null && discoveredNetwork != null) {
            result = NetworkComparisonNodeInspector.doAllChildrenMatch(discoveredNetwork,
                    projectNetwork);
        }

        return result;
    }

    /**
     * Determine if a Network with the matching root device is contained in the Project model
     * 
     * @param aProject
     * @param aNetworkNode
     * @return
     */
    public boolean doesNetworkWithRootDeviceExistInProject(MotionProject aProject,
            NetworkNode aNetworkNode) throws ExecutionException {

        boolean networkRootDeviceInProject = false;

        MotionDevice aDiscoveredDevice = aNetworkNode.getDevice();

        // A new instance is created here even though this method already runs on one. Only the
        // project networks it reads matter, and the same manager type supplies them either way.
        NetworkInspectorUtils aNetworkInspectorUtils = new NetworkInspectorUtils();

        NetworkNode[] topLevelProjectNetworks = aNetworkInspectorUtils
                .getAllProjectNetworks(aProject.getModel());

        for (NetworkNode aTopLevelProjectNode : topLevelProjectNetworks) {

            MotionDevice aTopLevelProjectDevice = aTopLevelProjectNode.getDevice();
            // Nodes with no device or no device type are skipped. The first same device then
            // settles the result through an equals check against the project's device list, and no
            // later nodes are tried.
            if (aTopLevelProjectDevice != null && aTopLevelProjectDevice.getDeviceType() != null) {
                boolean sameDevice = MotionDeviceTypeHelper.areDevicesTheSame(aDiscoveredDevice,
                        aTopLevelProjectDevice);
                if (sameDevice) {
                    networkRootDeviceInProject = ProjectInspectorUtils
                            .doesDeviceExistInProject(aTopLevelProjectDevice, aProject);
                    break;
                }

            }
        }

        return networkRootDeviceInProject;
    }

}
