/*
 * Builds the pmulti tree for a single component block type by wrapping the node from
 * createCBTypeTree in a fresh pmulti root. The static method is shared with
 * CBTypeNodeOrganizerStrategy, which calls it once per type.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;

/**
 * The instance tree of a component block type: its node with the instance tree of its page
 * below it, under the pmulti root.
 */
public class CBTypeOrganizerStrategy implements IInstanceTreeOrganizerStrategy<ComponentBlockType> {

	private final ComponentBlockType _cbType;

	public CBTypeOrganizerStrategy(ComponentBlockType cbType) {
		_cbType = cbType;
	}

	@Override
	public IPlatformInstanceTreeNode getRoot() {
		IPlatformInstanceTreeNode root = new ProjectOrganizerStrategy().createMultiRoot();
		root.addChild(createCBTypeTree(_cbType));
		return root;
	}

	/**
	 * @return the node of the component block type with the instance tree of its page below it
	 */
	static IPlatformInstanceTreeNode createCBTypeTree(ComponentBlockType cbType) {
		IPlatformInstanceTreeNode cbNode = cbType.getInstanceTreeNodeNoChildren();
		IPlatformInstanceTreeNode pageTree = (IPlatformInstanceTreeNode) cbType.getWrappedObject().getPage().getInstanceTree();
		// A page with no instance tree, or one whose child list is null, leaves the type node
		// without children instead of failing. Only the page tree's children are added, not its
		// own top node.
		if (pageTree != null && pageTree.getChildren() != null) {
			cbNode.addChildren(pageTree.getChildren());
		}
		return cbNode;
	}

}
