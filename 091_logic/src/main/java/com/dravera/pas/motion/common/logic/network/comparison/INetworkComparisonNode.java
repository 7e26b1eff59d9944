package com.dravera.pas.motion.common.logic.network.comparison;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.tree.provider.ITreeViewerNode;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import java.util.List;

/**
 * ComparisonNode container class for displaying comparison result and action on the UI Tree.
 */
public interface INetworkComparisonNode extends ITreeViewerNode {
	
	/**
	 *  Discovered Network Node Comparison Result possibilities.   
	 */
	public enum COMPARISON_RESULT {
		/** Because no discrepancies are detected a MATCH result is returned. */
		MATCH,
		/** Because of detected discrepancies a MISMATCHED_ROOT result is returned. */
		MISMATCHED_ROOT,
		/** 3. A network device defined in the project does not exist in the discovered network.
		 * eg. In the Project the device is configured but the physical connection was removed. */
		PROJECT_NET_DEVICE_NOT_IN_DISCOVERED_NET,
		/** 4. A network device defined in the discovered network does not exist in the project network.
		 * eg. In the Project the device does not exist because its a new device added to the physical network connection. */
		DISCOVERED_NET_DEVICE_NOT_IN_PROJECT,
		/** 5. A network device defined in the discovered network exists in the project but
		 * not within the same branch. eg. In the Discovered network the device exists under a EtherCAT Coupler, but in the project
		 * it is a child of a EtherCat Coupler from another branch of the network. */
		DISCOVERED_NET_DEVICE_IN_PROJECT_OUTSIDE_NET
	}
	
	/**
	 * Actions a user can pick for a comparison node; toString returns the localized label, so UI
	 * lists built from toString show message text, not enum names.
	 */
	public enum ACTION{
		NONE(Messages.DeviceConnectionNetworkPage_Action_NONE),
		ADD(Messages.DeviceConnectionNetworkPage_Action_ADD),
		REPLACE(Messages.DeviceConnectionNetworkPage_Action_REPLACE),
		REMOVE(Messages.DeviceConnectionNetworkPage_Action_REMOVE),
		KEEP(Messages.DeviceConnectionNetworkPage_Action_KEEP),
		MOVE(Messages.DeviceConnectionNetworkPage_Action_MOVE),
		/**
		 * CREATE_NETWORK is offered only for a MATCH whose project device has no network yet while
		 * the discovered node has children.
		 */
		CREATE_NETWORK(Messages.DeviceConnectionNetworkPage_Action_CREATE_NETWORK);
		
		private final String label;
		
		private ACTION(final String label) {
			this.label = label;
		}
		
		/**
		 * The label comes from Messages, so changing the message text changes what the tree
		 * displays and what getAvailableActionsArray returns.
		 */
		@Override
		public String toString() {
			return label;
		}
	}
	
	/**
	 * @return COMPARISON_RESULT of this INetworkComparisonNode.
	 */
	public COMPARISON_RESULT getComparisonResult();
	
	/**
	 * @return all available actions for this node as in List object.
	 */
	public List<ACTION> getAvailableActions();
	
	/**
	 * @return current {@link ACTION}.
	 */
	public ACTION getDecidedAction();
	
	/**
	 * Set the decided {@link ACTION}.
	 * @param act {@link ACTION} to be set.
	 */
	public void setDecidedAction(ACTION act);
	
	/**
	 * @return {@link NetworkNode} instance containing the network tree for the discovered network.
	 */
	public NetworkNode getDiscoveredNetworkNode();
	/**
	 * @return {@link MotionDevice} instance for the discovered network.
	 */
	public MotionDevice getDiscoveredNodeDevice();
	
	/**
	 * @return {@link NetworkNode} instance containing the network tree defined in the project.
	 */
	public NetworkNode getProjectNetworkNode();

	/**
	 * @return {@link MotionDevice} instance for the project network.
	 */
	public MotionDevice getProjectDevice();
	
	/**
	 * @return List of all children {@link INetworkComparisonNode}.
	 */
	public List<INetworkComparisonNode> getChildren();
	
	/**
	 * @return name property value. 
	 */
	@Override
	public String getName();
	
	/**
	 * @return {@link DeviceType} driver type of this node. 
	 */
	@Override
	public DeviceType getType();
	
	/**
	 * @return true if this node has any child {@link INetworkComparisonNode}. 
	 */
	@Override
	public boolean hasChildren();
	
	/**
	 * @return {@link INetworkComparisonNode} parent node for this node.
	 */
	@Override
	public INetworkComparisonNode getParent();
	
	/**
	 * @return Serial Number property value.
	 */
	@Override
	public String getSerialNumber();
}
