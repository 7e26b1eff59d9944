/*
 * Static helpers that walk and query trees of deployment nodes: collecting deployable leaves and
 * deployed endpoints, filtering a viewer selection by class, reducing a selection to its topmost
 * members, and finding a node by link. Downward walks recurse through getChildren, and upward
 * walks follow getParent while the parent is deployable. Node lookup compares typeless lowercase
 * link strings, so case and tail types are ignored.
 */
package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class NodeUtils {

	public static String getNodeInstanceName(IPasProject pasProject, Link elementAddress) {
		return LinkResolverService.getInstance().getDisplayableFormat( pasProject, ILinkResolver.DisplayFormat.INSTANCE_PATH, elementAddress );
	}

	public static <T extends IDeploymentNode> Set<T> collectAllLeaves(T[] children) {
		Set<T> leaves = new HashSet<>();

		collectAllLeaves(children, leaves);

		return leaves;
	}

	@SuppressWarnings("unchecked")
	public static <T extends IDeploymentNode> void collectAllLeaves(T[] nodes, Set<T> deployedLeaves) {

		// Children are searched even when the node itself was not added, so deployable leaves
		// below other nodes are still found.
		for (T node : nodes) {		
			if (node.isLeaf() && node.isDeployable()) {
				deployedLeaves.add(node);
			} 
			
			if (node.hasChildren() ) {
				collectAllLeaves((T[]) node.getChildren(), deployedLeaves);
			}
		}
	}

	/**
	 * Keeps objects whose runtime class is c or a subtype, in selection order. A null or
	 * unstructured selection yields an empty array whose component type is c, which makes the cast
	 * to T[] hold.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends IDeploymentNode> T[] getSelectedDeploymentNodes(ISelection selection, Class<T> c) {
		Collection<IDeploymentNode> deploymentNodes = new ArrayList<>();
		if (selection instanceof IStructuredSelection && null != selection) {

			Object[] objects = ((IStructuredSelection) selection).toArray();

			for (Object o : objects) {
				if (c.isAssignableFrom(o.getClass())) {
					deploymentNodes.add((IDeploymentNode) o);
				}
			}
		}
		IDeploymentNode[] arr = (IDeploymentNode[]) Array.newInstance(c, deploymentNodes.size());
		return (T[]) deploymentNodes.toArray(arr);
	}

	public static boolean doesSelectionUndeployedNodes(DeployableItemNode node, boolean isFS) {
		return doesSelectionUndeployedNodes(node, node, isFS);
	}

	private static boolean doesSelectionUndeployedNodes(DeployableItemNode rootNode, DeployableItemNode node, boolean isFS) {

		// A leaf counts when it has the requested FS kind, is not disabled, and has no deployment
		// or the same deployment as the starting node.
		if (node.isLeaf()) {
			if (node.isFS() == isFS && !node.isDisabled() && (node.getDeployment() == null || node.getDeployment() == rootNode.getDeployment())) {
				return true;
			}
		} else if (node.hasChildren()) {
			// Stops at the first matching leaf; a non-leaf without children gives false.
			for (DeployableItemNode child : node.getChildren()) {
				if (doesSelectionUndeployedNodes(rootNode, child, isFS)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Given an array of deployment nodes identifies the highest level selected nodes.
	 * If the selection contains both a node and one of its deployable descendants, only
	 * the ancestor is returned.
	 * @param nodes an array of {@link IDeploymentNode}s
	 * @return an array of {@link IDeploymentNode}s.
	 */
	public static IDeploymentNode[] getMostSignificantNodes(IDeploymentNode[] nodes) {
		Set<IDeploymentNode> nodesSet = new HashSet<>(Arrays.asList(nodes));
		Set<IDeploymentNode> significantParents = new HashSet<>();

		for (IDeploymentNode node : nodes) {
			IDeploymentNode parent = node.getParent();

			IDeploymentNode mostSignificantNode = node;
			// The walk continues to the top and keeps the highest selected ancestor. Example: with
			// A, A/B and A/B/C selected, each of them resolves to A, so the result is {A}.
			while (parent != null && parent.isDeployable()) {
				if (nodesSet.contains(parent)) {
					mostSignificantNode = parent;
				}
				parent = parent.getParent();
			}

			if (mostSignificantNode != null) {
				significantParents.add(mostSignificantNode);
			}
		}
		return significantParents.toArray(new IDeploymentNode[significantParents.size()]);
	}

	public static boolean doesSelectionHaveParentAndChild(IDeploymentNode[] nodes) {
		Set<IDeploymentNode> nodesSet = new HashSet<>(Arrays.asList(nodes));

		for (IDeploymentNode node : nodes) {
			IDeploymentNode parent = node.getParent();

			// Uses the same upward walk as getMostSignificantNodes but returns at the first
			// selected ancestor; an empty array gives false.
			while (parent != null && parent.isDeployable()) {
				if (nodesSet.contains(parent)) {
					return true;
				}
				parent = parent.getParent();
			}

		}
		return false;
	}

	public static Set<DeployableItemNode> collectDeployedEndpoints(DeployableItemNode[] children) {
		Set<DeployableItemNode> deployedEndpoints = new HashSet<>();

		collectDeployedEndpoints(children, deployedEndpoints);

		return deployedEndpoints;
	}

	public static void collectDeployedEndpoints(DeployableItemNode[] children, Set<DeployableItemNode> deployedEndpoints) {

		for (DeployableItemNode node : children) {
			if (null != node.getDeployment()) {
				if (!node.isDisabled()) {
					// A non-leaf counts only when its deployment is not inferred. The search
					// descends whether or not the node was added, so nested endpoints are found as
					// well.
					if (node.isLeaf() || !node.isDeploymentInferred()) {
						deployedEndpoints.add(node);
					}
				}
			}

			if (node.hasChildren()) {
				collectDeployedEndpoints(node.getChildren(), deployedEndpoints);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public static <T extends IDeploymentNode> void getLeavesPostOrder(T node, List<T> nodes) {
		IDeploymentNode[] children = node.getChildren();

		if (children != null) {
			// Children are visited first, so each added node follows all its descendants. A node
			// is added only when it has a non-null child array and reports itself a leaf.
			for (T child : (T[]) children) {
				getLeavesPostOrder(child, nodes);
			}

			if (node.isLeaf()) {
				nodes.add(node);
			}
		}
	}

	public static IDeploymentNode findNode(Link link, IDeploymentNode[] nodes) {
		// For a compound link, only the first part from splitByDomain is matched.
		link = getFirstLink( link );
		String path = getTypelessLowercaseLink(link);
		return findNode(path, nodes);

	}
	public static String getTypelessLowercaseLink(Link link){
		return link.removeTailTypes().toString().toLowerCase();
	}

	private static Link getFirstLink(Link link) {
		if ( link.isCompound() ) {
			Link[] splits = link.splitByDomain();
			// use only the first part of a compound link
			link = splits[0];	
		} 
		return link;
	}



	public static IDeploymentNode findNode(String path, IDeploymentNode[] nodes) {
		return NodeUtils.findNodeLowerCase(path.toLowerCase(), nodes);	
	}




	/**
	 * Enters only nodes whose link is a textual prefix of the path and returns the first exact
	 * match, depth first. Example: for path "a/b", node "a" is entered and its child "a/b"
	 * matches; a node "a/bc" is never entered.
	 */
	private static IDeploymentNode findNodeLowerCase(String path, IDeploymentNode[] nodes) {
		for (IDeploymentNode node : nodes) {
			if (path.equals(node.getTypelessLowercaseLink())) {
				return node;
			} else if (path.startsWith(node.getTypelessLowercaseLink())) {
				IDeploymentNode foundNode = findNodeLowerCase(path, node.getChildren());
				if (foundNode != null) {
					return foundNode;
				}
			}
		}

		return null;
	}

}
