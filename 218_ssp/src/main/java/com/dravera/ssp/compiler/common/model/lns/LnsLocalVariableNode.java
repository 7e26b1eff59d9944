/*
 * Represents a local variable in the node tree with a VariableType built from its name. Walkers
 * reach it through traverseLocalVariableNode, which is what tells it apart from the I/O and system
 * variable nodes that share this type.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.VariableType;

public class LnsLocalVariableNode extends ALnsVariableNode {

	private static final long serialVersionUID = -6275448341702945592L;

	public LnsLocalVariableNode(String name,
			IAccessInformation accessInformation) {
		super(new VariableType(name), accessInformation);
	}
	
	@Override
	public void acceptWalker(ILnsWalker walker) {
		walker.traverseLocalVariableNode(this);
	}
	
	@Override
	public LnsLocalVariableNode clone()
	{
		LnsLocalVariableNode result = (LnsLocalVariableNode) super.clone();
		// Rebuilds the type from the name so the copy has its own VariableType object.
		result.setInstanceType(new VariableType(getName()));	
		return result;
	}
}
