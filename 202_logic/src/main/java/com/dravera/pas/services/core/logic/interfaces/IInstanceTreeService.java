package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

import org.eclipse.jface.viewers.ViewerFilter;

/**
 * The instance tree of the Multi program: the instances of blocks and their interfaces, as the
 * variable selection dialogs show them.
 */
public interface IInstanceTreeService {

	/**
	 * @param context what the tree is shown for: a project, a task, a block instance, an
	 *            interface, a POU...; null for the active project
	 * @return the root of the instance tree below the context, or null
	 */
	public IPlatformInstanceTreeNode getRoot(Object context);

	/**
	 * @return true if the element the link points to is part of the tree below the root
	 */
	public boolean isNodeInInstanceTree(IPlatformInstanceTreeNode root, Link link);

	/**
	 * @param ipath the instance path of a variable, e.g. "Page1.Block.Var"
	 * @return the variable, or null
	 */
	public IMVariable getIMVariable(String ipath);

	/**
	 * @return the filters the tree below the root is shown with in the context
	 */
	public List<ViewerFilter> getFilters(IPlatformInstanceTreeNode rootNode, Object context);

	/**
	 * Whether the node is an instance of the block (POU) of the given name, case ignored.
	 */
	public boolean isBlockInstanceOfName(IPlatformInstanceTreeNode node, String name);
}
