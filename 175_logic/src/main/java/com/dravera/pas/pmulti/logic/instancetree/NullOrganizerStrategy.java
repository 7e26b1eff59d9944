/*
 * Ignores its context and always answers null, unlike the other strategies, which return at least
 * an empty pmulti root.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

/**
 * The strategy of a context that has no pmulti instance tree.
 */
public class NullOrganizerStrategy implements IInstanceTreeOrganizerStrategy<Object> {

	public NullOrganizerStrategy(Object context) {
	}

	@Override
	public IPlatformInstanceTreeNode getRoot() {
		return null;
	}

}
