/*
 * Represents a global variable in the node tree, typed by a GlobalVariableType built from its
 * name. Walkers reach it through traverseGlobalVariableNode, and clone rebuilds the type for the
 * copy.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.GlobalVariableType;

public class LnsGlobalVariableNode extends ALnsVariableNode {
	
	private static final long serialVersionUID = 1563681449749833038L;

	public LnsGlobalVariableNode(String name, IAccessInformation accessInformation) {
		super(new GlobalVariableType(name), accessInformation);
	}
	
	@Override
	public void acceptWalker(ILnsWalker walker) {
		walker.traverseGlobalVariableNode(this);
	}
	
	@Override
	public LnsGlobalVariableNode clone()
	{
		LnsGlobalVariableNode result = (LnsGlobalVariableNode) super.clone();
		// Gives the copy a new GlobalVariableType made from the same name, so it does not hold the
		// type object taken over by super.clone.
		result.setInstanceType(new GlobalVariableType(getName()));	
		return result;
	}
}
