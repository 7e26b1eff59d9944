/*
 * Shared tree organiser for the call tree view. It asks CallTreeManager for the call tree of a
 * project or a POU and turns that tree into view nodes by applying a CallTreeGuiModelCreator to
 * it. It also supplies a CallTreeNodeSorter and a CallTreeFilter. getRefreshedTree picks the
 * project or POU variant from the runtime type of the context.
 */
package com.dravera.pas.iec1131.gui.treehierarchy;

import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.CallTreeFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.CallTreeGuiModelCreator;
import com.dravera.pas.iec1131.logic.treehierarchy.CallTreeManager;
import com.dravera.pas.iec1131.logic.treehierarchy.CallTreeNodeSorter;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.treeview.ITreeOrganiser;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Builds the call tree view's tree: the POUs a POU calls (or the project's programs call), and
 * their calls, as the AST gives them; sorted, with the calls into protected and library POUs
 * hidden.
 */
public class CallTreeOrganiser implements ITreeOrganiser {

	private static CallTreeOrganiser _instance;

	public static CallTreeOrganiser getInstance() {
		if (_instance == null) {
			_instance = new CallTreeOrganiser();
		}
		return _instance;
	}

	private static IPlatformInstanceTreeNode toModel(ICallTreeNode callTree) {
		// When there is no call tree information, the result is a null root rather than an empty
		// tree.
		if (callTree == null) {
			return null;
		}
		CallTreeGuiModelCreator creator = new CallTreeGuiModelCreator(callTree);
		// The creator visits the whole call tree, and its root is ready only after apply returns.
		callTree.apply(creator);
		return creator.getModelRoot();
	}

	public IPlatformInstanceTreeNode getCallTree(Project project) {
		return toModel(CallTreeManager.getInstance().requestTreeInfo(project));
	}

	public IPlatformInstanceTreeNode getCallTree(POU pou) {
		return toModel(CallTreeManager.getInstance().requestTreeInfo(pou));
	}

	public IPlatformInstanceTreeNode getRefreshedTree(Object context) {
		// A POU context is checked first; any context that is neither a POU nor a Project gives
		// null.
		if (context instanceof POU) {
			return getCallTree((POU) context);
		}
		if (context instanceof Project) {
			return getCallTree((Project) context);
		}
		return null;
	}

	public ViewerSorter getSorter(IPlatformInstanceTreeNode rootNode) {
		return new CallTreeNodeSorter(rootNode);
	}

	public List<ViewerFilter> getFilters(IPlatformInstanceTreeNode rootNode, Object context) {
		// A new list is built on each call and always holds just the call tree filter; the root
		// node and context are not used.
		List<ViewerFilter> filters = new ArrayList<ViewerFilter>();
		filters.add(new CallTreeFilter());
		return filters;
	}
}
