/*
 * Represents a system variable in the node tree with a VariableType built from its name. Walkers
 * reach it through traverseSystemVariableNode, and clone rebuilds the type.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.VariableType;

public class LnsSystemVariableNode extends ALnsVariableNode {

	private static final long serialVersionUID = -3516132816101362528L;

	public LnsSystemVariableNode(String name,
			IAccessInformation accessInformation) {
		super(new VariableType(name), accessInformation);
	}
	
	@Override
	public void acceptWalker(ILnsWalker walker) {
		walker.traverseSystemVariableNode(this);
	}
	
	/**
	 * Passes the offset unchanged to the parent implementation and adds no behavior of its own.
	 */
	@Override
	public void setOffset(long offset)
	{
		super.setOffset(offset);
	}
	
	@Override
	public LnsSystemVariableNode clone()
	{
		LnsSystemVariableNode result = (LnsSystemVariableNode) super.clone();
		// The copy gets a new VariableType of the same name instead of the type object super.clone
		// carried over.
		result.setInstanceType(new VariableType(getName()));	
		return result;
	}
}
