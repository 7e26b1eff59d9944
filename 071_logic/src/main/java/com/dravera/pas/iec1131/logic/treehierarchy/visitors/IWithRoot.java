package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;

/**
 * Property interface for {@link Visitor}s that are only doing 
 * anything if a fixed root is specified.
 * 
 */
public interface IWithRoot
{
	/**
	 * Getter for the root node of the created PIT.
	 * @return the root of the PIT should be created
	 */
	public IEC1131InstanceTreeNode getPITRoot();
}
