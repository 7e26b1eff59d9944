/*
 * Links a project's deployments, disabled deployments and tasks to its tree of deployable nodes,
 * and setupRuntimeInformation is the only non-private entry that does so. Enabled and disabled
 * deployments are keyed by typeless lowercase link and paired with each other. A recursive walk
 * then gives each deployable node the deployment for its own link, or the one inherited from its
 * nearest deployable ancestor. Each task next gets DeployedNode roots built from the deployed
 * endpoints, and is finally attached to a resource of the target named by its device link
 * instance.
 */
package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

class InternalDeploymentUtilities {

	/**
	 * Only DisabledDeployment instances are kept; when two share a link, the one met later in
	 * iteration replaces the earlier.
	 */
	private static Map<String, DisabledDeployment> getDisabledDeploymentMap(Collection<IDeployment2> deployments) {
		Map<String, DisabledDeployment> map = new HashMap<>();
		for (IDeployment2 deployment : deployments) {
			if (deployment instanceof DisabledDeployment) {
				DisabledDeployment disabledDeployment = (DisabledDeployment) deployment;
				map.put(disabledDeployment.getTypelessLowercaseLink(), disabledDeployment);
			}
		}
		return map;
	}

	/**
	 * Holds the complement of getDisabledDeploymentMap, with the same last-one-wins rule for
	 * duplicate links.
	 */
	private static Map<String, IDeployment2> getDeploymentsMap(Collection<IDeployment2> deployments) {
		Map<String, IDeployment2> map = new HashMap<>();
		for (IDeployment2 deployment : deployments) {
			if (!(deployment instanceof DisabledDeployment)) {
				map.put(deployment.getTypelessLowercaseLink(), deployment);
			}
		}
		return map;
	}

	private static void populateDeploymentInfo(IPasProject pasProject, DeployableItemNode[] _rootNodes, Collection<IDeployment2> deployments) {
		// Every cached node is cleared first, so a deployment whose link matches no node is left
		// with null after the walk rather than a node from an earlier run.
		for (IDeployment2 deployment : deployments) {
			deployment.setCachedNode(null);
			deployment.setPasProject(pasProject);
		}

		Map<String, IDeployment2> deploymentMap = getDeploymentsMap(deployments);
		Map<String, DisabledDeployment> disabledDeploymentMap = getDisabledDeploymentMap(deployments);

		populateBiDirectionalityOfDeployments(deploymentMap, disabledDeploymentMap);

		populateDeploymentInfo(_rootNodes, null, deploymentMap, null, disabledDeploymentMap);

	}

	/**
	 * After both loops, an enabled and a disabled deployment with the same link point at each
	 * other. An entry with no counterpart is set to null, which also resets any earlier match.
	 */
	private static void populateBiDirectionalityOfDeployments(Map<String, IDeployment2> deploymentMap, Map<String, DisabledDeployment> disabledDeploymentMap) {
		for (Map.Entry<String, IDeployment2> deploymentEntry : deploymentMap.entrySet()) {

			DisabledDeployment disabledDeployment = disabledDeploymentMap.get(deploymentEntry.getKey());
			deploymentEntry.getValue().setMatchedDisabledDeployment(disabledDeployment);
		}

		for (Map.Entry<String, DisabledDeployment> disabledDeploymentEntry : disabledDeploymentMap.entrySet()) {
			IDeployment2 deployment = deploymentMap.get(disabledDeploymentEntry.getKey());
			disabledDeploymentEntry.getValue().setMatchedDeployment(deployment);
		}

	}

	/**
	 * A node's own link takes precedence, otherwise the parent's value passes down. Example: root
	 * A maps to deployment D and child B has no entry, so B gets D, and B's children get D too
	 * unless their own link maps elsewhere.
	 */
	private static void populateDeploymentInfo(DeployableItemNode[] nodes, IDeployment2 parentDeployment,
			Map<String, IDeployment2> deploymentMap, DisabledDeployment parentDisabledDeployment,
			Map<String, DisabledDeployment> disabledDeploymentMap) {
		for (DeployableItemNode node : nodes) {
			IDeployment2 deployment = null;
			DisabledDeployment disabledDeployment = null;
			// Non-deployable nodes are not touched and hand null to their children, so inherited
			// deployments never cross a non-deployable node.
			if (node.isDeployable()) {
				String lowerCaseNodeAddress = node.getTypelessLowercaseLink();
				disabledDeployment = disabledDeploymentMap.get(lowerCaseNodeAddress);
				if (disabledDeployment == null) {
					disabledDeployment = parentDisabledDeployment;
				} else {
					disabledDeployment.setCachedNode(node);
				}
				node.setDisabledDeployment(disabledDeployment);

				deployment = deploymentMap.get(lowerCaseNodeAddress);
				if (deployment == null) {
					deployment = parentDeployment;
				} else {
					deployment.setCachedNode(node);
				}

				node.setDeployment(deployment);
			}

			DeployableItemNode[] children = node.getChildren();
			if (children != null) {
				populateDeploymentInfo(children, deployment, deploymentMap, disabledDeployment, disabledDeploymentMap);
			}
		}
	}

	private static void organiseTasksIntoResources(Collection<AbstractDeploymentTarget> targets, Collection<Task> tasks) {
		//Clear previously attached tasks
		for (AbstractDeploymentTarget target : targets) {
			for (PLCResource resource : target.getResources()) {
				resource.getTasks().clear();
			}
		}

		// A task whose device link instance names no target keeps a null device and is added to no
		// resource.
		Map<String, AbstractDeploymentTarget> map = getDeploymentTargetMap(targets);
		for (Task t : tasks) {
			t.setDevice(null);
			AbstractDeploymentTarget target = map.get(t.getDeviceLink().getInstance());
			if (target != null) {
				t.setDevice(target);
				// The resource is chosen by the task's FS flag. The assert holds because every
				// resource list was cleared above, as long as the task collection does not repeat
				// a task.
				PLCResource r = target.getResourceInternal(t.isIsFS(), false);
				Assert.isTrue(!r.getTasks().contains(t));
				r.getTasks().add(t);
			}
		}

	}

	/**
	 * Keys targets by name; a later target with the same name replaces the earlier one.
	 */
	protected static Map<String, AbstractDeploymentTarget> getDeploymentTargetMap(Collection<? extends AbstractDeploymentTarget> targets) {
		Map<String, AbstractDeploymentTarget> map = new HashMap<>();
		for (AbstractDeploymentTarget target : targets) {
			map.put(target.getName(), target);
		}
		return map;
	}

	private static void buildDeployedNodeTrees(DeployableItemNode[] rootNodes, Collection<Task> tasks) {
		Map<Task, Set<IDeploymentNode>> taskChildrenMap = new HashMap<>();

		Set<DeployableItemNode> endpoints = new HashSet<>();
		Set<DeployableItemNode> deployableRootNodes = new HashSet<>();
		NodeUtils.collectDeployedEndpoints(rootNodes, endpoints);

		for (DeployableItemNode endpoint : endpoints) {
			IDeployment2 deployment = endpoint.getDeployment();

			Task deploymentTask = deployment.getTask(endpoint.isFS());

			for (Task t : deployment.getTasks()) {
				// A leaf endpoint feeds only the deployment task that matches its FS flag, while a
				// non-leaf endpoint feeds every task of its deployment.
				if ((endpoint.isLeaf() && deploymentTask == t) || !endpoint.isLeaf()) {
					Set<IDeploymentNode> taskChildren = taskChildrenMap.get(t);
					if (taskChildren == null) {
						taskChildren = new HashSet<>();
						taskChildrenMap.put(t, taskChildren);
					}

					// Adds the endpoint and each deployable ancestor to the task's set, and
					// records the topmost deployable one as a root. Every node on this path must
					// have a parent, because getParent() is dereferenced without a check.
					DeployableItemNode child = endpoint;
					do {
						taskChildren.add(child);

						if (!child.getParent().isDeployable()) {
							deployableRootNodes.add(child);
							break;
						} else {
							child = child.getParent();
						}
					} while (true);
				}
			}
		}

		// Every task in the collection is given an array, empty when no endpoint fed it, so nodes
		// from an earlier run are replaced.
		for (Task t : tasks) {
			List<DeployedNode> taskRoots = new ArrayList<>();

			Set<IDeploymentNode> taskChildren = taskChildrenMap.get(t);

			if (taskChildren != null && !taskChildren.isEmpty()) {

				// Root nodes are shared by all tasks; one becomes a DeployedNode for this task
				// only if this task's set holds it, and the whole set is handed to that
				// DeployedNode.
				for (DeployableItemNode rootNode : deployableRootNodes) {
					if (taskChildren.contains(rootNode)) {
						DeployedNode childNode = new DeployedNode(rootNode, null, taskChildren, t);

						taskRoots.add(childNode);
					}
				}

			}

			DeployedNode[] deployedNodes = taskRoots.toArray(new DeployedNode[taskRoots.size()]);

			t.setDeployedNodes(deployedNodes);

			NodeUtils.collectAllLeaves(deployedNodes);
		}
	}

	protected static void setupRuntimeInformation(IPasProject pasProject, DeployableItemNode[] rootNodes, Collection<AbstractDeploymentTarget> deploymentTargets,
			Collection<IDeployment2> deployments, Collection<Task> tasks) {
		// order is important
		populateDeploymentInfo(pasProject, rootNodes, deployments);
		// Must follow populateDeploymentInfo, since endpoints are found and grouped through the
		// deployments it sets on the nodes.
		buildDeployedNodeTrees(rootNodes, tasks);
		organiseTasksIntoResources(deploymentTargets, tasks);
	}
}
