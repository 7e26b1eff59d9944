/*
 * Represents a named task in the node tree, typed by a TaskType built from its name. Walkers reach
 * it through traverseTaskNode.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.TaskType;

public class LnsTaskNode extends ALnsNode
{
	private static final long serialVersionUID = -4999406544603235171L;

	public LnsTaskNode(String name, IAccessInformation accessInformation)
	{
		super(new TaskType(name), accessInformation);
	}
	
	@Override
	public void acceptWalker(ILnsWalker walker)
	{
		walker.traverseTaskNode(this);
	}
	
	@Override
	public LnsTaskNode clone()
	{
		LnsTaskNode result = (LnsTaskNode) super.clone();
		// The clone gets a new TaskType of the same name. LnsPseudoTaskNode inherits this method.
		result.setInstanceType(new TaskType(getName()));	
		return result;
	}
}
