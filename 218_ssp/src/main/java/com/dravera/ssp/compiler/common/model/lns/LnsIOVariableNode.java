/*
 * Represents an I/O variable in the node tree with a plain VariableType built from its name. Local
 * and system variable nodes use the same type, so only the walker callback,
 * traverseIOVariableNode, sets this node apart.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.VariableType;

public class LnsIOVariableNode extends ALnsVariableNode
{
	
	private static final long serialVersionUID = 2929876549609348510L;

	public LnsIOVariableNode(String name, IAccessInformation accessInformation) {
		super(new VariableType(name), accessInformation);
	}
	
	@Override
	public void acceptWalker(ILnsWalker walker) {
		walker.traverseIOVariableNode(this);
	}
	
	@Override
	public LnsIOVariableNode clone()
	{
		LnsIOVariableNode result = (LnsIOVariableNode) super.clone();
		// The clone gets a new VariableType of the same name instead of the type object
		// super.clone carried over.
		result.setInstanceType(new VariableType(getName()));	
		return result;
	}
}
