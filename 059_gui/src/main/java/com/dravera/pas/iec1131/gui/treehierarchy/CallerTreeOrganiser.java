/*
 * Builds a caller tree by reading the project's call tree backwards. Every node below the root's
 * first level whose name matches the POU is a call, and the parent of each such call is a caller.
 * The root view node is built from the first call found, or from the POU's first-level entry when
 * it is never called, and addCallers then recurses on each caller's name. Names are compared
 * without regard to case, and a path set of upper-cased names stops the recursion from looping on
 * cycles.
 */
package com.dravera.pas.iec1131.gui.treehierarchy;

import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.CallTreeFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.CallTreeManager;
import com.dravera.pas.iec1131.logic.treehierarchy.CallTreeNodeSorter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131CallsTreeNode;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.treeview.ITreeOrganiser;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Builds the caller tree view's tree: the POUs that call a POU, the POUs that call those, and so
 * on, from the project's call tree read backwards.
 */
public class CallerTreeOrganiser implements ITreeOrganiser {

	private static CallerTreeOrganiser _instance;

	public static CallerTreeOrganiser getInstance() {
		if (_instance == null) {
			_instance = new CallerTreeOrganiser();
		}
		return _instance;
	}

	/**
	 * The caller tree of the POU, null if the project's call tree does not hold it.
	 */
	public IPlatformInstanceTreeNode getCallerTree(POU pou) {
		Project project = pou.getProject();
		ICallTreeNode callTree = CallTreeManager.getInstance().requestTreeInfo(project);
		if (callTree == null) {
			return null;
		}
		List<ICallTreeNode> calls = new ArrayList<ICallTreeNode>();
		collectCalls(callTree, pou.getName(), calls);
		// Example: a POU called from two places uses the first call node found as the root; a
		// program that is never called uses its entry directly under the root.
		ICallTreeNode rootCall = calls.isEmpty() ? findPou(callTree, pou.getName()) : calls.get(0);
		if (rootCall == null) {
			return null;
		}
		IEC1131CallsTreeNode root = new IEC1131CallsTreeNode(rootCall, pou);
		Set<String> path = new HashSet<String>();
		// Names are upper-cased so that cycle detection matches the case-insensitive comparison in
		// collectCalls.
		path.add(pou.getName().toUpperCase());
		addCallers(root, callTree, pou.getName(), project, path);
		return root;
	}

	/** Adds the POUs calling the named POU below the node, and their callers below them. */
	private void addCallers(IEC1131CallsTreeNode node, ICallTreeNode callTree, String name, Project project,
			Set<String> path) {
		List<ICallTreeNode> calls = new ArrayList<ICallTreeNode>();
		collectCalls(callTree, name, calls);
		Set<String> added = new HashSet<String>();
		for (ICallTreeNode call : calls) {
			ICallTreeNode caller = call.getParent();
			// Calls without a parent, callers that are the tree root, and callers without a name
			// are skipped.
			if (caller == null || caller.getParent() == null || caller.getNodeName() == null) {
				continue;
			}
			String callerName = caller.getNodeName().toUpperCase();
			// Each caller appears once per level, even when it calls the POU from several places.
			if (!added.add(callerName)) {
				continue;
			}
			POU callerPou = ProjectNavigation.getPOUByID(project, caller.getID());
			IEC1131CallsTreeNode child = new IEC1131CallsTreeNode(caller, callerPou);
			node.addChild(child);
			// A caller already on the current path is still shown but not expanded again. Example:
			// if A calls B and B calls A, the tree is A, B, A, with the last A a leaf.
			if (path.add(callerName)) {
				addCallers(child, callTree, caller.getNodeName(), project, path);
				// The name is removed after the branch, so the same caller can expand again in a
				// sibling branch; only ancestors block expansion.
				path.remove(callerName);
			}
		}
	}

	/** The calls of the named POU in the tree (nodes below the root's first level). */
	private static void collectCalls(ICallTreeNode node, String name, List<ICallTreeNode> calls) {
		if (node.getChildren() == null) {
			return;
		}
		for (ICallTreeNode child : node.getChildren()) {
			// Direct children of the root are top-level entries, not calls, so matches there are
			// ignored, while deeper levels are searched in full.
			if (node.getParent() != null && name.equalsIgnoreCase(child.getNodeName())) {
				calls.add(child);
			}
			collectCalls(child, name, calls);
		}
	}

	/** The node of the named POU among the root's programs, null if none. */
	private static ICallTreeNode findPou(ICallTreeNode root, String name) {
		if (root.getChildren() != null) {
			for (ICallTreeNode child : root.getChildren()) {
				if (name.equalsIgnoreCase(child.getNodeName())) {
					return child;
				}
			}
		}
		return null;
	}

	public IPlatformInstanceTreeNode getRefreshedTree(Object context) {
		return context instanceof POU ? getCallerTree((POU) context) : null;
	}

	public ViewerSorter getSorter(IPlatformInstanceTreeNode rootNode) {
		return new CallTreeNodeSorter(rootNode);
	}

	public List<ViewerFilter> getFilters(IPlatformInstanceTreeNode rootNode, Object context) {
		List<ViewerFilter> filters = new ArrayList<ViewerFilter>();
		filters.add(new CallTreeFilter());
		return filters;
	}
}
