/*
 * A task node that keeps LnsTaskNode's TaskType and clone and only redirects walkers to
 * traversePseudoTaskNode.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;

/**
 * Overrides the parent's dispatch so that walkers treat this task differently from a plain
 * LnsTaskNode.
 */
public class LnsPseudoTaskNode extends LnsTaskNode
{

	private static final long serialVersionUID = 9053904407282524348L;

	public LnsPseudoTaskNode(String name, IAccessInformation accessInformation)
	{
		super(name, accessInformation);
	}

	@Override
	public void acceptWalker(ILnsWalker walker)
	{
		walker.traversePseudoTaskNode(this);
	}
}
