/*
 * Builds one pmulti tree for a whole component block types container: a fresh pmulti root from
 * ProjectOrganizerStrategy, then one subtree per ComponentBlockType child, each built by
 * CBTypeOrganizerStrategy.createCBTypeTree.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;

/**
 * The instance trees of all component block types of the container, under the pmulti root.
 */
public class CBTypeNodeOrganizerStrategy implements IInstanceTreeOrganizerStrategy<ComponentBlockTypesContainer> {

	private final ComponentBlockTypesContainer _container;

	public CBTypeNodeOrganizerStrategy(ComponentBlockTypesContainer container) {
		_container = container;
	}

	@Override
	public IPlatformInstanceTreeNode getRoot() {
		IPlatformInstanceTreeNode root = new ProjectOrganizerStrategy().createMultiRoot();
		for (PBaseObject child : _container.getChildren()) {
			// Children of other kinds are skipped, so an empty container, or one with no types,
			// yields a root with no children.
			if (child instanceof ComponentBlockType) {
				root.addChild(CBTypeOrganizerStrategy.createCBTypeTree((ComponentBlockType) child));
			}
		}
		return root;
	}

}
