package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTreeSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Represents a {@link DeployableItemNode} that has been placed in a deployment
 * split view on a specific task.
 * 
 * This class implements the decorator pattern.
 * If the {@link DeployableItemNode} has a different parent task than this instance (the task to which it was added as child) , then this
 * is a shadow node.
 */
public class DeployedNode extends DeploymentNodeWrapper implements IDeploymentEditorTargetSelection {

	/**
	 * Represents the parent node in the deployment tree.
	 * Only the root nodes of the tree have no parent node.
	 */
	private final DeployedNode _parent;

	/**
	 * This is a link to the complete set of all filtered Nodes. Only children contained in this set are
	 * wrapped as child nodes.
	 */
	private final Set<IDeploymentNode> _filteredNodes;

	/**
	 * Represents the task of the tree on which the node was added in the editor.
	 */
	private final Task _rootTask;

	/**
	 * Built lazily by getChildren and cached for the life of this node, so later changes to the
	 * filter set or to the inner children are not reflected.
	 */
	private DeployedNode[] _children;

	/**
	 * @param innerNode
	 *            The wrapped node of the tree displayed in the drag source.
	 * @param parent
	 *            Represents the parent node in the deployment tree. Only the root nodes of the tree have
	 *            no parent node.
	 * @param filteredNodes
	 *            Represents a set containing all nodes that match the filter criteria. This set is being
	 *            used to create a deployment node tree that represents only the nodes selected from the current deployment
	 *            tree.
	 * @param rootTask
	 *            Represents the task on which the node was dropped. Note that the DeploymentItem is not modified, although
	 *            this might be a shadow node.
	 */

	public DeployedNode(final DeployableItemNode innerNode, final DeployedNode parent,
			final Set<IDeploymentNode> filteredNodes, final Task rootTask) {

		// Each leaf inner node accepts only one deployed wrapper, so constructing a second
		// DeployedNode over the same leaf fails the assertion below.
		super(innerNode);

		this._parent = parent;
		this._filteredNodes = filteredNodes;
		this._rootTask = rootTask;
		if (innerNode.isLeaf()) {
			Assert.isTrue(innerNode.getDeployedLeafNode() == null);
			innerNode.setDeployedLeafNode(this);
		}
	}

	@Override
	public DeployedNode[] getChildren() {
		if (_children == null) {
			final List<DeployedNode> children = new ArrayList<DeployedNode>();

			if (_innerNode.hasChildren()) {
				for (final DeployableItemNode innerChild : _innerNode.getChildren()) {
					// Only children in the shared filter set are wrapped, so a child outside it
					// never appears in this tree even when the inner node has it.
					if (_filteredNodes.contains(innerChild)) {
						children.add(new DeployedNode(innerChild, this, _filteredNodes, _rootTask));
					}
				}
			}
			_children = children.toArray(new DeployedNode[children.size()]);
		}

		return _children;
	}

	/**
	 * Checks if the innerNode is deployed on the current Task. If that is not the case, return true.
	 * 
	 * @return
	 */
	public boolean isShadowNode() {
		// Stays null when the inner node has no deployment, so any node without a deployment
		// always counts as a shadow node.
		Task task = null;
		if (_innerNode.getDeployment() != null) {
			/**
			 * Try to get the corresponding task of the inner node
			 */
			task = _innerNode.getDeployment().getTask(_rootTask.isIsFS());
		}
		// Compared by identity: the node is a shadow unless the inner node's deployment resolves
		// to this very task object for the same FS flag.
		if (getTask() != task) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if the node is not a shadow node and if it is not implicitely deployed
	 * 
	 * @return
	 */
	public boolean isExplicidlyDeployedNode() {
		// Shadow nodes and inferred deployments are both excluded, so only a node placed directly
		// on its own task qualifies.
		if (!isShadowNode() && !isDeploymentInferred()) {
			return true;
		}
		return false;
	}

	@Override
	public DeployedNode getParent() {
		return _parent;
	}

	public Task getTask() {
		return _rootTask;
	}

	/**
	 * Equality and hash use the inner node plus the root task, so the same item dropped on two
	 * tasks gives two distinct nodes.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((_innerNode == null) ? 0 : _innerNode.hashCode());
		result = prime * result + ((_rootTask == null) ? 0 : _rootTask.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final DeployedNode other = (DeployedNode) obj;
		if (_innerNode == null) {
			if (other._innerNode != null)
				return false;
		}
		else if (!_innerNode.equals(other._innerNode))
			return false;
		if (_rootTask == null) {
			if (other._rootTask != null)
				return false;
		}
		else if (!_rootTask.equals(other._rootTask))
			return false;
		return true;
	}

	@Override
	public AbstractDeploymentTarget getDevice() {
		return getTask().getDevice();
	}

	@Override
	public String getEditorDisplayName() {
		// Display name is the task name, a dot, then the inner node name, for example a task named
		// "T1" and an item "Prog" give "T1.Prog".
		return getTask().getEditorDisplayName() + "." + _innerNode.getEditorDisplayName();
	}

	@Override
	public IDeploymentEditorTreeSelection getEditorTreeParent() {
		// Root nodes have no parent node, so the editor tree climbs from them to their task
		// instead.
		final IDeploymentEditorTreeSelection treeParent = getParent();
		if (treeParent == null) {
			return getTask();
		}
		return treeParent;
	}

	public Task getDeployedLeafTask() {
		throw new UnsupportedOperationException("Use gettask instead.");
	}

	/**
	 * Since empty child nodes will be filtered out, we have to load all children of the innerNode to
	 * decide if this node is a leaf.
	 */
	@Override
	public final boolean hasChildren() {
		// Counts only the filtered children, so an inner node whose children are all filtered out
		// reports no children here.
		IDeploymentNode[] children = getChildren();
		if (children != null && children.length > 0) {
			return true;
		}
		return false;
	}

}
