/*
 * Builds the pmulti tree for one block instance by placing MultiInstanceTreeHelper's tree of that
 * instance under a fresh pmulti root.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeHelper;

/**
 * The instance tree of one block instance and everything below it, under the pmulti root.
 */
public class TBlockInstanceOrganizerStrategy implements IInstanceTreeOrganizerStrategy<TBlockInstance> {

	private final TBlockInstance _instance;

	public TBlockInstanceOrganizerStrategy(TBlockInstance instance) {
		_instance = instance;
	}

	@Override
	public IPlatformInstanceTreeNode getRoot() {
		IPlatformInstanceTreeNode root = new ProjectOrganizerStrategy().createMultiRoot();
		// A null instance yields the bare root, so callers still get a non-null tree.
		if (_instance != null) {
			root.addChild(MultiInstanceTreeHelper.getInstanceTree(_instance));
		}
		return root;
	}

}
