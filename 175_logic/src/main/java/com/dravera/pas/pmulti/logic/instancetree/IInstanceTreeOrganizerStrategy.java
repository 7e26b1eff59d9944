package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

/**
 * Builds the pmulti instance tree for one kind of context (the project, a component block type,
 * a task, a block instance, ...).
 *
 * @param <T> the kind of context
 */
public interface IInstanceTreeOrganizerStrategy<T> {

	/**
	 * @return the root of the instance tree of the context, or null if it has none
	 */
	IPlatformInstanceTreeNode getRoot();

}
