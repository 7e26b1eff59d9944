/*
 * Wraps deployment model objects as nodes that the Eclipse compare framework can walk and match.
 * Each node holds a DeploymentCompareObjectProvider and computes its display name and id text once
 * in the constructor through InternalMatchingLabelProvider. equals and hashCode use only the id
 * text, so nodes from the two compared sides pair up when their ids agree. getChildren builds new
 * child nodes on every call from getInnerTreeChildren, which expands by the wrapped object's type:
 * open project to one diff node, diff node to sorted deployment targets, target to resources, PLC
 * resource to tasks, task to property groups, and groups to value rows or deployed nodes. A
 * file-system comparison configuration drops several of these branches.
 */
package com.dravera.pas.platform.deployment2.ui.diffViewer;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.deployment2.ui.diffViewer.DeploymentEditorPropSubNode.PROP_TYPE;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.IStructureComparator;
import org.eclipse.swt.graphics.Image;

public class DeploymentCompareNode implements IStructureComparator,
		ITypedElement, IPasObjectProvider {

	/**
	 * The wrapped model object, plus the value string shown in the VALUE column.
	 */
	private DeploymentCompareObjectProvider _node;
	private String _nodeName;
	private Image _nodeImage;
	/**
	 * Id text used for matching; it drives equals and hashCode.
	 */
	private String _nodeId;
	/**
	 * Handed to every child node, so the file-system comparison filtering applies throughout the
	 * tree.
	 */
	private CompareConfiguration _configuration;

	public DeploymentCompareNode(final CompareConfiguration configuration,
			final Object pasObject, final String value) {
		this(configuration, new DeploymentCompareObjectProvider(pasObject,
				value));
	}

	public DeploymentCompareNode(final CompareConfiguration configuration,
			final DeploymentCompareObjectProvider node) {
		_node = node;
		_nodeName = InternalMatchingLabelProvider.getInstance().getText(node);
		// Maps a null label to an empty string, so getName never returns null.
		_nodeName = _nodeName == null ? "" : _nodeName;
		_nodeId = InternalMatchingLabelProvider.getInstance().getNodeIdText(
				node);
		_configuration = configuration;
	}

	@Override
	public Object[] getChildren() {
		// Children are new instances on each call, so nodes from two calls are not identical
		// objects and are matched only through equals.
		final List<DeploymentCompareNode> children = new ArrayList<>();
		for (DeploymentCompareObjectProvider child : getInnerTreeChildren()) {
			children.add(new DeploymentCompareNode(_configuration, child));
		}
		return children.toArray();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DeploymentCompareNode) {
			// Only the id text counts, so two nodes whose ids match are equal even when they wrap
			// different model objects.
			if (_nodeId.equals(((DeploymentCompareNode) obj)._nodeId)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		return _nodeId.hashCode();
	}

	@Override
	public String getName() {
		return _nodeName;
	}

	@Override
	public Image getImage() {
		return _nodeImage;
	}

	@Override
	public String getType() {
		return "???";
	}

	public DeploymentCompareObjectProvider getNode() {
		return _node;
	}

	@Override
	public Object getPasObject() {
		return getNode().getPasObject();
	}

	@Override
	public int compareTo(IPasObjectProvider o) {
		return getNode().compareTo(o);
	}

	private Collection<DeploymentCompareObjectProvider> getInnerTreeChildren() {
		Collection<DeploymentCompareObjectProvider> children = new ArrayList<>();
		Object parent = _node.getPasObject();
		// An open project is the root and gets exactly one diff node, named with the project name,
		// a dot and the tree label.
		if (ProjectManager.isOpenIPasProject(parent)) {
			IPasProject project = (IPasProject) parent;
			children.add(new DeploymentCompareObjectProvider(
					new DeploymentEditorDiffNode(project.getName() + "."
							+ Messages.Deployment_Editor_PROJECT_TREE_LABEL,
							project)));
			return children;
		} else if (parent instanceof DeploymentEditorDiffNode) {
			IPasProject project = ((DeploymentEditorDiffNode) parent)
					.getProject();
			List<AbstractDeploymentTarget> elements = new ArrayList<AbstractDeploymentTarget>();
			elements.addAll(DeploymentController.getInstance(project)
					.getDeploymentTargets(true));
			// String.compareTo is case sensitive, so a target named "Beta" sorts before one named
			// "alpha".
			elements.sort(new Comparator<AbstractDeploymentTarget>() {
				@Override
				public int compare(AbstractDeploymentTarget d1,
						AbstractDeploymentTarget d2) {
					return d1.getName().compareTo(d2.getName());
				}
			});
			for (final AbstractDeploymentTarget deploymentTarget : elements) {
				if (deploymentTarget.isDeleted()) {
					continue;
				}
				// In a file-system comparison, targets with no getResource(true) or with a
				// task-less one are left out.
				if (CompareActionRegistry.isFSComparison(_configuration)
						&& isNoFSResourceDeployedToDevice(deploymentTarget)) {
					continue;
				}
				children.add(new DeploymentCompareObjectProvider(
						deploymentTarget));
			}
			return children;
		} else if (parent instanceof Task) {
			// A task has three groups: task settings, UDP (left out in a file-system comparison)
			// and deployed items. Control then falls through to the final return.
			Task task = (Task) parent;
			children.add(new DeploymentCompareObjectProvider(
					new DeploymentEditorPropSubNode(Messages.Task_Tab, task,
							DeploymentEditorPropSubNode.PROP_TYPE.TASK)));
			if (!CompareActionRegistry.isFSComparison(_configuration)) {
				children.add(new DeploymentCompareObjectProvider(
						new DeploymentEditorPropSubNode(Messages.Task_UDP_TITLE,
								task, DeploymentEditorPropSubNode.PROP_TYPE.UDP)));
			}
			children.add(new DeploymentCompareObjectProvider(
					new DeploymentEditorPropSubNode(
							Messages.DeploymentReport_DEPLOYED_ITEMS_LABEL,
							task, DeploymentEditorPropSubNode.PROP_TYPE.DEPLOYED)));

		} else if (parent instanceof DeploymentEditorPropSubNode) {
			DeploymentEditorPropSubNode propSubNode = (DeploymentEditorPropSubNode) parent;
			Task task = propSubNode.getParentTask();
			PROP_TYPE type = propSubNode.getType();

			// Each setting becomes a sub-node holding a label and a string value, which the label
			// provider shows in the VALUE column.
			if (type == PROP_TYPE.TASK) {
				children.add(new DeploymentCompareObjectProvider(
						new DeploymentEditorDiffSubNode(Messages.Task_Value_LABEL, String.valueOf(task.getCycleTime()),
								task)));
				children.add(new DeploymentCompareObjectProvider(
						new DeploymentEditorDiffSubNode(Messages.Task_Priority_LABEL, String.valueOf(task.getTaskPriority()),
								task)));
				children.add(new DeploymentCompareObjectProvider(
						new DeploymentEditorDiffSubNode(Messages.Task_Type_LABEL, String.valueOf(task.getTaskType()
								.getLocalisedName()), task)));
			}
			if (type == PROP_TYPE.UDP) {
				String sendUDPValue = String.valueOf(task.getUdpSendBufferSize());
				String receiveUDPValue = String.valueOf(task.getUdpReceiveBufferSize());
				// Both buffer-size rows appear only outside a file-system comparison.
				if (!CompareActionRegistry.isFSComparison(_configuration)) {
					children.add(new DeploymentCompareObjectProvider(
							new DeploymentEditorDiffSubNode(Messages.Task_UDP_SENDBUFFER_LABEL, String.valueOf(sendUDPValue), task)));
				}
				if (!CompareActionRegistry.isFSComparison(_configuration)) {
					children.add(new DeploymentCompareObjectProvider(
							new DeploymentEditorDiffSubNode(Messages.Task_UDP_RECEIVEBUFFER_LABEL, String.valueOf(receiveUDPValue),
									task)));
				}
			}
			// The deployed-items group lists the task's deployed nodes directly as children.
			if (type == PROP_TYPE.DEPLOYED) {
				for (DeployedNode t : task.getDeployedNodes()) {
					children.add(new DeploymentCompareObjectProvider(t));
				}
				return children;
			}

		} else if (parent instanceof DeployedNode) {
			// Deployed nodes recurse through their IDeploymentNode children.
			for (IDeploymentNode t : ((DeployedNode) parent).getChildren()) {
				children.add(new DeploymentCompareObjectProvider(t));
			}
			return children;
		} else if (parent instanceof AbstractDeploymentTarget) {
			AbstractDeploymentTarget target = (AbstractDeploymentTarget) parent;
			// The getResource(true) resource is always listed when present, and getResource(false)
			// only outside a file-system comparison. A file-system comparison therefore shows at
			// most one resource for each target.
			if (target.getResource(true) != null) {
				children.add(new DeploymentCompareObjectProvider(target
						.getResource(true)));
			}
			if (target.getResource(false) != null
					&& !CompareActionRegistry.isFSComparison(_configuration)) {
				children.add(new DeploymentCompareObjectProvider(target
						.getResource(false)));
			}
		} else if (parent instanceof PLCResource) {
			for (Task task : ((PLCResource) parent).getTasks()) {
				children.add(new DeploymentCompareObjectProvider(task));
			}
			return children;
		}
		// Any other object, such as a value sub-node, gets no children and is a leaf.
		return children;
	}

	/**
	 * Returns true when getResource(true) is null or that resource holds no tasks.
	 */
	boolean isNoFSResourceDeployedToDevice(
			final AbstractDeploymentTarget device) {
		if (device.getResource(true) == null) {
			return true;
		}
		List<Task> tasks = device.getResource(true).getTasks();
		return tasks.isEmpty() ? true : false;
	}
}
